package app.common;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.icu.text.NumberFormat;
import android.icu.util.Currency;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.ClickableSpan;

import app.repository.UserRepository;
import com.sg.melvono.base.BaseApplication;
import com.sg.melvono.model.ResponseRegionCodeResult;
import com.sg.melvono.model.UserInfo;
import com.socialgood_foundation.sg_app_android.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Static helpers for number and currency formatting, input validation, region lookup and clickable
 * text. Text and error lookups go through AppExtensionsKt or the application resources.
 */
public final class CommonUtilsKt {

    /**
     * Formats the given [BigDecimal] as a localized decimal string.
     *
     * Up to 15 fractional digits are displayed, with a minimum of 1 fractional digit.
     *
     * @param value Decimal value to format.
     * @return Localized decimal string.
     */
    public static final String formatBigDecimal(BigDecimal value) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        DecimalFormat df = new DecimalFormat();
        df.setDecimalFormatSymbols(symbols);
        df.setMaximumFractionDigits(15);
        // A minimum of one fractional digit makes whole numbers keep a trailing digit. For
        // example, 5 formats as "5.0" in an English locale.
        df.setMinimumFractionDigits(1);
        // The value is converted to double before formatting, so digits beyond double precision
        // are lost. A null value throws NullPointerException.
        String str = df.format(value.doubleValue());
        return str;
    }

    /**
     * Formats the value as a compact string using a pattern of up to
     * 2 fractional digits with the default locale's grouping and decimal separators.
     *
     * @param value A [BigDecimal] to format.
     * @return [String] containing the compact representation of the value.
     */
    public static final String formatCompact(BigDecimal value) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        // The pattern allows at most two fractional digits and drops trailing zeros. For example,
        // 1234.567 gives "1,234.57" and 1234.5 gives "1,234.5" in an English locale.
        DecimalFormat df = new DecimalFormat("#,###.##", symbols);
        String ret = df.format(value.doubleValue());
        return ret;
    }

    /**
     * Formats a [BigDecimal] value as currency using [NumberFormat] for the specified locale and currency code
     * and returns the formatted string, or an empty string if the value can not be formatted.
     *
     * @param value        Value to format.
     * @param currencyCode ISO-4217 currency code, for example "USD".
     * @param locale         Locale used for formatting the currency value.
     * @return   Formatted currency string, or an empty string if formatting fails.
     */
    public static final String formatCurrency(BigDecimal value, String currencyCode, Locale locale) {
        try {
            // android.icu is only available from API 24, so older devices fall back to java.text.
            if (Build.VERSION.SDK_INT >= 24) {
                NumberFormat format = NumberFormat.getInstance(locale, 7);
                // The currency is set explicitly so it does not follow the locale's default
                // currency. An unknown or null code throws, and the catch below turns that into
                // "".
                format.setCurrency(Currency.getInstance(currencyCode));
                // A null value yields "" rather than an exception.
                String formatted = value == null ? null : format.format(value);
                return formatted != null ? formatted : "";
            }
            java.text.NumberFormat format2 = java.text.NumberFormat.getCurrencyInstance(locale);
            format2.setCurrency(java.util.Currency.getInstance(currencyCode));
            String formatted2 = value == null ? null : format2.format(value);
            return formatted2 != null ? formatted2 : "";
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * When bit 2 of mask is set, the locale argument is ignored and the default display locale is
     * used instead.
     */
    public static String formatCurrency(BigDecimal value, String currencyCode, Locale locale, int mask, Object marker) {
        if ((mask & 2) != 0) {
            if (Build.VERSION.SDK_INT >= 24) {
                locale = Locale.getDefault(Locale.Category.DISPLAY);
            } else {
                locale = Locale.getDefault();
            }
        }
        return formatCurrency(value, currencyCode, locale);
    }

    /**
     * Validates an email address and returns an error message if invalid,
     * or an empty string if valid.
     *
     * @param email An email address.
     * @return Error message to display for the given email.
     */
    public static final String getEmailError(String email) {
        String appString;
        // Checks run in order: missing, longer than 320, then format. The first failure is the one
        // reported.
        if (email == null || email.length() == 0) {
            appString = AppExtensionsKt.getAppString(R.string.error_message_email_missing);
        } else if (email.length() > 320) {
            appString = AppExtensionsKt.getFormattedAppString(R.string.error_message_email_too_long, 320);
        } else {
            appString = isValidEmail(email) ? "" : AppExtensionsKt.getAppString(R.string.error_message_email_format);
        }
        String str = appString;
        return str != null ? str : "";
    }

    /**
     * Validates a password and returns an error message
     * for the first validation failure found, or an empty string if valid.
     *
     * @param password A viable password.
     * @return Error message to display for the given password.
     */
    public static final String getPasswordError(String password) {
        String appString;
        String str;
        String password2 = password;
        try {
            boolean hasUpperCase = true ^ kotlin.text.StringsKt.equals(password2, password2 == null ? null : password2.toLowerCase(Locale.ROOT), false);
            boolean hasLowerCase = true ^ kotlin.text.StringsKt.equals(password2, password2 == null ? null : password2.toUpperCase(Locale.ROOT), false);
            // Checks run in order: missing, length, lowercase, uppercase, digit, allowed
            // characters. Only the first failure is reported.
            if (password2 == null || password.length() == 0) {
                appString = AppExtensionsKt.getAppString(R.string.error_message_password_missing);
            } else if (password.length() < 6) {
                appString = AppExtensionsKt.getFormattedAppString(R.string.error_message_password_too_short, 6);
            } else if (password.length() > 32) {
                appString = AppExtensionsKt.getFormattedAppString(R.string.error_message_password_too_long, 32);
            } else if (!hasLowerCase) {
                appString = AppExtensionsKt.getAppString(R.string.error_message_password_no_lowercase);
            } else if (!hasUpperCase) {
                appString = AppExtensionsKt.getAppString(R.string.error_message_password_no_uppercase);
            } else {
                StringBuilder digits = new StringBuilder();
                for (int i = 0; i < password2.length(); i++) {
                    char ch = password2.charAt(i);
                    // Character.isDigit also accepts non-ASCII digits, and the allowed-character
                    // check below accepts the same set.
                    if (Character.isDigit(ch)) {
                        digits.append(ch);
                    }
                }
                String hasNumber = digits.toString();
                // Despite its name, this is true when no digit was found.
                boolean containsValidNumberCharacter = hasNumber.length() == 0;
                if (containsValidNumberCharacter) {
                    appString = AppExtensionsKt.getAppString(R.string.error_message_password_no_numeric);
                } else {
                    // Collects every character that is not a letter, digit or allowed symbol
                    StringBuilder invalidChars = new StringBuilder();
                    for (int i2 = 0; i2 < password2.length(); i2++) {
                        char ch = password2.charAt(i2);
                        // Only ASCII letters count, so accented or other non-ASCII letters are
                        // collected here.
                        if (!('a' <= ch && ch <= 'z') && !('A' <= ch && ch <= 'Z') && !Character.isDigit(ch) && !kotlin.text.StringsKt.contains("!@#$%^&*-?", ch, false)) {
                            invalidChars.append(ch);
                        }
                    }
                    boolean hasInvalidCharacter = invalidChars.toString().length() > 0;
                    if (hasInvalidCharacter) {
                        appString = AppExtensionsKt.getAppString(R.string.error_message_password_invalid_chararacter);
                    } else {
                        appString = "";
                    }
                }
            }
            String str2 = appString;
            str = str2 != null ? str2 : "";
            return str;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    /**
     * Validates a search keyword and returns an error message
     * for the first validation failure found, or an empty string if valid.
     *
     * @param keyword Search keyword.
     * @return Error message to display for the given search keyword.
     */
    public static final String getSearchKeywordError(String keyword) {
        String str = "";
        // keyword must be non-null. Lengths up to 128 inclusive pass.
        if (keyword.length() > 128) {
            Application application = BaseApplication.Companion.getApplication();
            Resources resources = application == null ? null : application.getResources();
            String string = resources == null ? null : resources.getString(R.string.error_message_search_keyword_too_long, "128");
            if (string != null) {
                str = string;
            }
        }
        return str;
    }

    /**
     * Retrieves the logged-in user's region code, falling back to the device's country.
     *
     * @param context Application context.
     * @return Region code. If the value can not be retrieved, an empty string.
     */
    public static final String getRegionCode(Context context) {
        // Logged in means a stored, non-blank token. A stored region code wins. A logged-out user,
        // a missing user or a null code falls back to the device locale.
        if (( SessionStore.instance).isLoggedIn()) {
            UserInfo userInfo = SessionStore.instance.getUserInfo();
            String regionCode = userInfo == null ? null : userInfo.getRegionCode();
            return regionCode == null ? getDeviceCountry(context) : regionCode;
        }
        return getDeviceCountry(context);

    }

    /**
     * Retrieves the device's 2-letter ISO country code.
     *
     * @param context Application context.
     * @return Device's 2-letter ISO country code. If the value can not be accessed, an empty string.
     */
    public static final String getDeviceCountry(Context context) {
        String country;
        // On API 24+ the first entry of the locale list is the top preference. Locale.getCountry
        // returns "" when the locale has no country.
        if (Build.VERSION.SDK_INT >= 24) {
            country = context
                    .getResources()
                    .getConfiguration()
                    .getLocales()
                    .get(0)
                    .getCountry();
        } else {
            country = context
                    .getResources()
                    .getConfiguration()
                    .locale
                    .getCountry();
        }
        return country;
    }

    /**
     * Saves the region code of the given [ResponseRegionCodeResult] to storage and
     * passes the value to the given [UserRepository].
     *
     * @param response   Server response containing the region code.
     * @param userRepository Repository receiving the region code.
     */
    public static final void saveRegionCode(ResponseRegionCodeResult response, UserRepository userRepository) {
        // A null response stores null under "CURRENT_REGION_CODE". The repository call receives
        // the whole response, not just the code.
        PreferencesStore.INSTANCE.put("CURRENT_REGION_CODE", response == null ? null : response.getCode());
        userRepository.getRegionCode().postValue(response);
    }

    /**
     * Checks that the given string is a valid email address.
     *
     * @param email [String] to check.
     * @return True if the given string is an email address, false otherwise.
     */
    public static final boolean isValidEmail(String email) {
        boolean noMatch = !Pattern.compile(
                "^([A-Z0-9a-z][._+-]{0,1})+[A-Z0-9a-z]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$").matcher(email).matches();
        boolean isValid = !noMatch && !kotlin.text.StringsKt.contains(email, " ", false);
        return isValid;
    }

    /**
     * Creates a version of the given unstyled [String] that supports a [ClickableSpan].
     *
     * @param text Source unstyled [String].
     * @param spannableClickable [ClickableSpan] to apply.
     * @return Same text, but with clickable text applied from the clickable span.
     */
    public static final SpannableString makeClickable(String text, ClickableSpan spannableClickable) {
        SpannableString spannableSpan = new SpannableString(text);
        // The span covers the whole text, from 0 to its length.
        spannableSpan.setSpan(spannableClickable, 0, spannableSpan.length(), 33);
        return spannableSpan;
    }

    /**
     * If this string is null or blank, replaces it with an empty string.
     *
     * @param value String to check.
     * @return Same input string, or the empty string if it's blank.
     */
    public static final String emptyIfBlank(String value) {
        return value == null || kotlin.text.StringsKt.isBlank(value) ? "" : value;
    }
}
