/*
 * Parses and formats java.util.Date values with SimpleDateFormat and swallows failures. The
 * parsers fall back to the current time and the formatters to fixed placeholder strings. The
 * DateUtils object forwards to the extension functions with their default formats.
 */
package app.common

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.parseDate(format:String = "yyyy-MM-dd", parseStrictly: Boolean = false): Date {
    return try {
        // A string that does not match the format goes to the catch and yields the current time,
        // so callers cannot tell bad input from now.
        SimpleDateFormat(format, Locale.UK).parse(this) ?: Date()

    } catch (e: Exception) {
        return Date()
    }
}

fun Date?.formatDate(dateFormat: String = "dd MMM yyyy", locale: Locale? = Locale.getDefault()): String {
    return try {
        // A null receiver makes the !! throw, and the catch turns that into the placeholder.
        SimpleDateFormat(dateFormat, locale ?: Locale.getDefault()).format(this!!)
    } catch (e: Exception) {
        "00-000-0000"
    }
}

fun Date.formatDateJapan(): String {
    return try {
        val df = SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss",Locale.getDefault())
        // Formats in the Japan time zone whatever the device zone is, so an instant at 00:00 UTC
        // prints as 09:00.
        df.timeZone = TimeZone.getTimeZone("Japan")
        df.format(this)
    } catch (e: Exception) {
        "0000-00-00T00:00:00"
    }
}

fun String.parseIsoUtc(): Date {
    return try {
        // parse reads from the start and ignores trailing text, so "2021-03-05T10:20:30.123Z"
        // gives 10:20:30 UTC with the milliseconds and suffix dropped.
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        df.timeZone = TimeZone.getTimeZone("UTC")
        df.parse(this) ?: Date()
    } catch (e: Exception){
        Date()
    }
}

fun formatLocalizedDate(date: java.util.Date?, style: Int = java.text.DateFormat.MEDIUM): String {
    var formattedDate = "0000-00-00"
    // A null date skips formatting and returns the placeholder.
    if (date != null) {
        var pattern = java.text.SimpleDateFormat.getDateInstance(style, Locale.getDefault())
        val sdf: java.text.SimpleDateFormat =
            java.text.SimpleDateFormat.getDateInstance(style, Locale.getDefault()) as java.text.SimpleDateFormat
        sdf.applyPattern((pattern as java.text.SimpleDateFormat).toPattern())
        // Some locales give "d MMM, y" for the style, and removing the comma turns 5 March 2021
        // into "5 Mar 2021" instead of "5 Mar, 2021".
        if (sdf.toPattern() == "d MMM, y") sdf.applyPattern("d MMM y")
        formattedDate = sdf.format(date)
    }
    return formattedDate
}

/** formatLocalizedDate in the extension form the list rows and detail screens call. */
fun Date?.formatLocalizedDate(): String = formatLocalizedDate(this)

/** The helpers above as the callers that name DateUtils use them. */
object DateUtils {
    fun parseDate(date: String, format: String = "yyyy-MM-dd"): Date = date.parseDate(format)

    fun formatDate(date: Date?, dateFormat: String = "dd MMM yyyy"): String = date.formatDate(dateFormat)

    fun parseIsoUtc(date: String): Date = date.parseIsoUtc()

    fun formatLocalizedDate(date: Date?): String = app.common.formatLocalizedDate(date)

    @JvmStatic
    fun formatDateJapan(date: Date): String = date.formatDateJapan()
}
