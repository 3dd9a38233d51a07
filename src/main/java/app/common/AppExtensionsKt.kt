/*
 * Top-level helpers for image loading, fragment navigation, sharing, dialogs, the soft keyboard,
 * the clipboard and app information, gathered into one JVM class named AppExtensionsKt so Java
 * code can call them. Images go through Glide, with request options built from the rounding and
 * crop flags; the two mask-taking functions at the end turn a bitmask into arguments for those
 * same two loaders. The fragment helpers work on the R.id.fragment_container view and tag each
 * fragment with its class's canonical name, which is the tag hasFragment looks up. Many of the
 * intent and system-service helpers catch exceptions and do nothing, so a failure there is silent.
 * Helpers that read BaseApplication.instance return null or a fallback value when it is not set.
 */
@file:JvmName("AppExtensionsKt")

package app.common

import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.sg.melvono.base.BaseApplication
import com.socialgood_foundation.sg_app_android.R

import it.sephiroth.android.library.xtooltip.Tooltip

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

/**
 * When both rounding and cropping are asked for, the options are rebuilt as CenterCrop followed by
 * RoundedCorners, so the corners are cut after the crop. For example, roundCorner 16 with
 * centerCrop true gives transforms(CenterCrop, RoundedCorners(16)), while roundCorner 0 gives no
 * rounding at all. Glide.with(context) ties the request to the lifecycle of the view's context.
 */
fun ImageView.loadImage(model: Any?, crossFade: Boolean = false, roundCorner: Int = 0, centerCrop:Boolean=false) {
    var opts: RequestOptions = if (roundCorner > 0) {
        RequestOptions().transform(RoundedCorners(roundCorner))
    } else {
        RequestOptions()
    }
    if (centerCrop) {
        opts.centerCrop()
    }
    if (roundCorner > 0 && centerCrop) {
        opts = opts.transforms(CenterCrop(), RoundedCorners(roundCorner))
    }
    val glide = Glide.with(context).load(model)
    if (crossFade) {
        glide.transition(DrawableTransitionOptions().crossFade())
    }
    glide.apply(opts).into(this)
}

/**
 * Builds the same options as loadImage, and also hides the view when the load fails and shows it
 * when a drawable arrives.
 */
fun ImageView.loadImageToggleVisibility(model: Any?, crossFade: Boolean = false, roundCorner: Int = 0, centerCrop:Boolean=false) {
    // The view is captured here because inside the listener object, this refers to the listener.
    val target = this
    var opts: RequestOptions = if (roundCorner > 0) {
        RequestOptions().transform(RoundedCorners(roundCorner))
    } else {
        RequestOptions()
    }
    if (centerCrop) {
        opts.centerCrop()
    }
    if (roundCorner > 0 && centerCrop) {
        opts = opts.transforms(CenterCrop(), RoundedCorners(roundCorner))
    }
    val glide = Glide.with(context).load(model)
    if (crossFade) {
        glide.transition(DrawableTransitionOptions().crossFade())
    }
    glide
        .apply(opts)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                requestModel: Any?,
                glideTarget: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                target.visibility = View.GONE
                // Returning false lets Glide go on with its usual failure handling for the target.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                requestModel: Any?,
                glideTarget: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                target.visibility = View.VISIBLE
                // Returning false lets Glide still set the drawable on the view itself.
                return false
            }

        })
        .into(this)
}

/**
 * Opens appBrowserLink with the URL-encoded message appended, for example link + "hi+there" for
 * the message "hi there". Errors such as no activity being able to handle the URI are logged, not
 * thrown.
 */
fun Fragment.openShareLink(message: String, appBrowserLink: String) {
    try {
        val sendIntent = Intent()
        sendIntent.putExtra(Intent.EXTRA_TEXT, message)
        sendIntent.action = Intent.ACTION_VIEW
        sendIntent.data = Uri.parse(appBrowserLink + urlEncode(message))
        startActivity(sendIntent)
    } catch (e: Exception) {
        val errorMessage = e.message
        Log.e("error", errorMessage?:"")
    }
}

/**
 * Any exception from building or starting the view intent, such as no app being able to open the
 * URL, is swallowed.
 */
fun Fragment.openUrl(url: String?) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: Exception) {
    }
}

/**
 * The app's notification settings screen takes different extras depending on the Android version.
 * There is no try block, so a missing settings activity, or a fragment that is not attached,
 * throws to the caller.
 */
fun Fragment.openNotificationSettings() {
        var intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        // Before Android O the screen reads the package name and uid; from O on it reads only the
        // package name.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            intent.putExtra("app_package",requireActivity().packageName)
            intent.putExtra("app_uid",requireActivity().applicationInfo.uid)
        }
        else {
            intent.putExtra("android.provider.extra.APP_PACKAGE",requireActivity().packageName)
        }
        startActivity(intent)
}

/**
 * Adds the fragment on top of whatever is already in the container, so the previous fragment stays
 * in place underneath. The fragment's canonical class name is used both as its tag and as its
 * back-stack name.
 */
fun FragmentActivity.replaceFragment(
    fragment: Fragment,
    addToBackStack: Boolean = true,
    animate: Boolean = true,
    bottomSlide: Boolean = false,
    cutionAnim: Boolean = false
) {
    val backStateName = fragment.javaClass.canonicalName
    val fragmentManager = this.supportFragmentManager
    val transaction = fragmentManager.beginTransaction()

    if (animate) {
        if (bottomSlide) {
            // The four animations are enter, exit, pop-enter and pop-exit, so a back press plays
            // the reverse slide.
            transaction.setCustomAnimations(
                R.anim.slide_in_bottom,
                R.anim.slide_out_top,
                R.anim.slide_in_top,
                R.anim.slide_out_bottom
            )
        } else if (cutionAnim) {
            transaction.setCustomAnimations(
                R.anim.animate_shopping_cation_enter,
                R.anim.animate_shopping_caution_exit,
                R.anim.animate_shopping_cation_enter,
                R.anim.animate_shopping_caution_exit
            )
        } else {
            transaction.setCustomAnimations(
                R.anim.slide_in_right,
                R.anim.slide_out_left,
                R.anim.slide_in_left,
                R.anim.slide_out_right
            )
        }
    }
    transaction.add(R.id.fragment_container, fragment, backStateName)

    if (addToBackStack) {
        transaction.addToBackStack(backStateName)
    }
    // A plain commit after the state has been saved throws IllegalStateException. Below RESUMED
    // the transaction is committed allowing state loss instead, which means it can be lost if the
    // activity's state is later restored.
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        transaction.commit()
    } else {
        transaction.commitAllowingStateLoss()
    }
}

/**
 * Pops the back stack immediately, one entry at a time, until the fragment in the container has
 * the same canonical class name as the argument. It stops early when popBackStackImmediate reports
 * that nothing was left to pop. Only the argument's class is compared, not the instance itself.
 */
fun FragmentActivity.popToFragment(fragment: Fragment) {
    val fragmentManager = this.supportFragmentManager
    var top = fragmentManager.findFragmentById(R.id.fragment_container)
    var topClass = top
    while (fragment.javaClass.canonicalName != topClass?.javaClass?.canonicalName) {
        if (!fragmentManager.popBackStackImmediate()) break
        top = fragmentManager.findFragmentById(R.id.fragment_container)
        topClass = top
    }
}

/**
 * Divides by the display density; for example, 48 px at density 2.0 gives 24 dp.
 */
fun Context.pxToDp(px: Float): Float {
    return px / this.resources.displayMetrics.density
}

/**
 * Unlike replaceFragment, this one replaces the container's contents, so the fragments already
 * there are removed. By default it neither animates nor adds to the back stack. The commit rule is
 * the same as in replaceFragment.
 */
fun FragmentActivity.addFragment(fragment: Fragment, addToBackStack: Boolean = false, animate: Boolean = false) {
    val backStateName = fragment.javaClass.canonicalName
    val fragmentManager = this.supportFragmentManager
    val transaction = fragmentManager.beginTransaction()
    if (animate) {
        transaction.setCustomAnimations(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )
    }
    transaction.replace(R.id.fragment_container, fragment, backStateName)

    if (addToBackStack) {
        transaction.addToBackStack(backStateName)
    }
    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
        transaction.commit()
    } else {
        transaction.commitAllowingStateLoss()
    }
}

fun Context.getScreenWidth(): Int {
    return this.resources.displayMetrics.widthPixels
}

@SuppressLint("ClickableViewAccessibility")
fun TextView.setDrawableEndClickListener(onClick: (view: TextView) -> Unit) {
    // On ACTION_UP, a touch counts as a click when its x position lies within the width of the
    // right-hand drawable, measured from the view's right edge. For example, with a view 300 px
    // wide and a drawable 48 px wide, any x of 252 or more calls onClick. Setting this listener
    // replaces any touch listener the view already had.
    this.setOnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            (v as TextView).let {
                val drawableEnd = it.compoundDrawables[2] // 2 = right
                if (drawableEnd != null) {
                    if (event.x >= v.width - drawableEnd.bounds.width()) {
                        onClick(v)
                        // Consuming the event here stops the tap from also moving the cursor or
                        // focusing the view.
                        return@setOnTouchListener true
                    }
                }
            }
        }
        // Every other event, and any view without a right-hand drawable, falls through to the
        // view's normal touch handling.
        false
    }
}

/**
 * Passing null removes the navigation icon; any non-null callback also sets the back-arrow icon.
 */
fun Toolbar.setNavigationBackClick(onClick: ((view: View) -> Unit)?) {
    if (onClick != null) {
        val icBack = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back_24)
        navigationIcon = icBack
        setNavigationOnClickListener {
            onClick.invoke(it)
        }
    } else {
        navigationIcon = null
    }
}

fun Toolbar.setToolbarTitleRes(@StringRes stringRes: Int) {
    // This calls String.capitalize from the standard library on the resource string, not the
    // top-level capitalize function declared below.
    setToolbarTitle(context.getString(stringRes).capitalize())
}

fun Toolbar.setToolbarTitle(title: String) {
    // mutate() gives the navigation icon its own drawable state, so later changes to it do not
    // carry over to other users of the same resource.
    navigationIcon?.mutate()
    // The title goes into the toolbar's own TextView, which gets the bold Roboto font.
    findViewById<TextView>(R.id.tvToolbarTitle)?.text = title
    findViewById<TextView>(R.id.tvToolbarTitle)?.typeface =
        Typeface.create(ResourcesCompat.getFont(context, R.font.roboto), Typeface.BOLD)
}

/**
 * On a dark background the light-status-bar flag is cleared, so the status-bar icons are drawn
 * light; otherwise the flag is set, so they are drawn dark. The flag does not exist before Android
 * M, so nothing changes on older versions.
 */
fun setLightStatusBar(pActivity: Activity, isDarkBackground: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val decorView = pActivity.window.decorView
        var flags = decorView.systemUiVisibility;
        if (isDarkBackground) flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        else flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        pActivity.window.decorView.systemUiVisibility = flags
    }
}

fun Context.shareText(title: String, body: String) {
    try {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, title)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        this.startActivity(sendIntent)
    } catch (error: Exception) {
        // Do nothing
    }
}


/**
 * Aims a plain-text share at one app. It queries the activities that match the package and picks
 * the first one whose package name contains appId, making the intent explicit. If no activity
 * matches, for example because the app is not installed, it opens appBrowserLink with the message
 * instead.
 */
fun Fragment.shareToPackage(appId: String, appBrowserLink: String, message: String) {
    val shareIntent = Intent(Intent.ACTION_SEND)
    shareIntent.addCategory(Intent.CATEGORY_DEFAULT)
    shareIntent.`package` = appId
    shareIntent.putExtra(Intent.EXTRA_TEXT, message)
    shareIntent.type = "text/plain"
    val packM: PackageManager = requireContext().packageManager
    val resInfos = packM.queryIntentActivities(
        shareIntent,
        PackageManager.MATCH_DEFAULT_ONLY
    )
    var found = false
    for (info in resInfos) {
        if (info.activityInfo.packageName.contains(appId)) {
            shareIntent.setClassName(info.activityInfo.packageName, info.activityInfo.name)
            found = true
            break
        }
    }
    if (found) {
        startActivity(shareIntent)
    } else {
        // Fall back to opening the share link in a browser
        openShareLink(message, appBrowserLink)
    }
}

/**
 * The mailto URI has an empty address, so the user fills in the recipient. The chooser lets them
 * pick an email app, and any exception is ignored.
 */
fun Fragment.sendEmail(subject: String, body:String)   {
    try {
        val emailIntent = Intent(
            Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "", null
            )
        )
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.putExtra(Intent.EXTRA_TEXT, body)
        startActivity(Intent.createChooser(emailIntent, "Send email..."))
    } catch (error:Exception)   {

    }
}

/**
 * The default title is read with getString at the time of the call, so the fragment must be
 * attached. A null posText or negText leaves that button out.
 */
fun Fragment.showAlertDialog(title: CharSequence? = getString(R.string.common_notice), message: String? = null, posText: String? = null, onPositive: (() -> Unit)? = null, negText: String? = null, onNegative: (() -> Unit)? = null) {
    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setOnKeyListener { dialog, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
            }
            // Every key event is consumed, so the only key that does anything is back, which
            // dismisses the dialog.
            return@setOnKeyListener true
        }
        .setPositiveButton(posText) { _, _ ->
            onPositive?.invoke()
        }
        .setNegativeButton(negText) { _, _ ->
            onNegative?.invoke()
        }
        .create()
        .show()
}

/**
 * Shows a clear icon in the right-hand slot while the field has text and clears the text when that
 * icon is tapped. The tap detection goes through setDrawableEndClickListener.
 */
fun EditText.addClearButton(){
    val imgClearButton = ContextCompat.getDrawable(context, R.drawable.ic_clear)
    // setCompoundDrawables uses the drawable's bounds as they are, and the tap test reads
    // bounds.width(), so the bounds are set to the icon's intrinsic size first.
    imgClearButton?.setBounds(0, 0, imgClearButton.intrinsicWidth, imgClearButton.intrinsicHeight)
    // The left drawable is captured once, when this is called. Each text change rebuilds the
    // drawables from it, so top and bottom drawables are dropped.
    val leftDrawable = compoundDrawables[0]
    addTextChangedListener(object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (TextUtils.isEmpty(s)) {
                setCompoundDrawables(leftDrawable ,null, null, null)
            } else {
                setCompoundDrawables(leftDrawable ,null, imgClearButton, null)
            }
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable?) {}
    })
    setDrawableEndClickListener {
        text.clear()
    }
}

/**
 * From Android O on, this is false when notifications are off for the app, or when any single
 * channel has importance NONE; an app with no channels counts as enabled. Older versions use
 * NotificationManagerCompat. Any exception makes it return true.
 */
fun areNotificationsEnabled(context: Context): Boolean {
    return try {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            if (!notificationManager.areNotificationsEnabled()) {
                return false
            }

            val channels = notificationManager.notificationChannels
            for (channel in channels) {
                if (channel.importance == NotificationManager.IMPORTANCE_NONE) {
                    return false
                }
            }

            return true
        } else {

            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
    } catch (e: Exception) {
        true
    }
}

/**
 * Null or empty input gives "". Only the first character is upper-cased, so "samsung" becomes
 * "Samsung", while "Abc" comes back unchanged.
 */
fun capitalize(str: String?): String {
    if (str == null || str.isEmpty()) return ""
    val first = str[0]
    return if (Character.isUpperCase(first)) {
        str
    } else {
        Character.toUpperCase(first) + str.substring(1)
    }
}

/**
 * popBackStack is queued rather than run at once, so the count is read up front and that many pops
 * are queued. Together they remove every entry that was on the stack when this was called.
 */
fun FragmentActivity.popAllBackStack() {
    try {
        val count = supportFragmentManager.backStackEntryCount
         if (count > 0) {
            for (x in 0 until count) {
                supportFragmentManager.popBackStack()
            }
        }
    } catch (error:Exception)   {

    }
}

/**
 * Anchors the tooltip to the view with no offset and shows it above the view for 1600 ms, with no
 * overlay. Any exception, such as one from a view that is not laid out, is ignored.
 */
fun Context.showTooltip(view: View, text: String) {
    try {
        val tooltip =
            Tooltip.Builder(this) // <-- context
                .anchor(view, 0, 0, false)
                .text(text)
                .styleId(R.style.tooltip_copy)
                .arrow(true)
                .showDuration(1600)
                .fadeDuration(50)
                .overlay(false) // disable overlay!
                .create()
        tooltip.show(view, Tooltip.Gravity.TOP)
    } catch (error: Exception) {
        // Do nothing
    }
}

/**
 * Sets the shared BaseApplication.appIdentifier to an empty string; the appIdentifier getter below
 * reads that same field.
 */
fun clearApplication() {
    // Forgets the captcha token (appIdentifier) of an earlier sign-in.
    BaseApplication.appIdentifier = ""
}

/**
 * Returns null when BaseApplication.instance has not been set.
 */
fun getAppString(resourceId: Int): String? {
    return BaseApplication.instance?.getString(resourceId)
}

@SuppressLint("ClickableViewAccessibility")
fun View.blockTouchEvents() {
    // Every touch that reaches this view's own handling is consumed, so its click and long-click
    // listeners never fire.
    this.setOnTouchListener { v, event -> true }
}

fun getFormattedAppString(resourceId: Int, vararg formatArgs:Any?): String? {
    return BaseApplication.instance?.getString(resourceId, *formatArgs)
}

/**
 * Uses form encoding, so a space becomes "+", as in "a b" giving "a+b". An
 * UnsupportedEncodingException gives "".
 */
fun urlEncode(s: String):String  {
    return try {
        URLEncoder.encode(s, "UTF-8")
    } catch (e: UnsupportedEncodingException) {
        ""
    }
}

/**
 * Finds the fragment by tag, which matches only fragments added through replaceFragment or
 * addFragment, since those use the canonical class name as the tag.
 */
fun FragmentActivity.hasFragment(fragment: Fragment): Boolean {
    val className = fragment.javaClass.canonicalName
    return supportFragmentManager.findFragmentByTag(className) != null
}

fun Context.copyToClipboard(label: String, text: String){
    try {
        val clipAdId = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val clip = ClipData.newPlainText(label, text)
        clipAdId.setPrimaryClip(clip)
    } catch (error: Exception) {
        // Do nothing
    }
}

fun FragmentActivity.getCurrentFragment(): Fragment? {
    return supportFragmentManager.findFragmentById(R.id.fragment_container)
}

/**
 * Multiplies by the display density; for example, 16 dp at density 3.0 gives 48.0 px.
 */
fun Context.dpToPx(dp: Int): Float {
    return dp * resources.displayMetrics.density
}

fun ImageView.setBackgroundResourceSafe(@DrawableRes drawableResId: Int) {
    try {
        setBackgroundResource(drawableResId)
    } catch (error: Exception) {
        // Do nothing
    }
}

/**
 * Reads the installed package's version code as a Long through PackageInfoCompat. It falls back to
 * 1 when the package is not found.
 */
val versionCode: Long
    get() = try {
        val packageInfo = BaseApplication.instance?.packageManager?.getPackageInfo("com.socialgood_foundation.sg_app_android", 0)
        PackageInfoCompat.getLongVersionCode(packageInfo!!)
    } catch (e: PackageManager.NameNotFoundException) {
        1
    }

/**
 * Falls back to an empty string when the package is not found.
 */
val versionName:String
    get() = try {
        val packageInfo = BaseApplication.instance?.packageManager?.getPackageInfo("com.socialgood_foundation.sg_app_android", 0)
        packageInfo!!.versionName
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

val appIdentifier: String
    get() {
        return BaseApplication.appIdentifier
    }

/**
 * Avoids repeating the maker's name when the model already contains it, ignoring case. For
 * example, maker "acme" with model "Acme X1" gives "Acme X1", while maker "acme" with model "Z5"
 * gives "Acme Z5".
 */
fun getDeviceName(): String? {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    return if (model.lowercase(Locale.ROOT).contains(manufacturer.lowercase(Locale.ROOT))) {
        capitalize(model)
    } else {
        capitalize(manufacturer) + " " + model
    }
}

fun Context.getClipboardText(): String {
    return try {
        val clipboard: ClipboardManager =
            this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Only the first item of the primary clip is read. The result is "" when there is no clip,
        // the item has no text, or an exception is thrown.
        clipboard.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
    } catch (error: Exception) {
        ""
    }
}

/**
 * Clearing focus first stops the field from bringing the keyboard straight back. The view's own
 * window token is used to hide it.
 */
fun TextView.hideKeyboardFromView() {
    this.clearFocus()
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

fun Activity.hideKeyboard() {
    val imm: InputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    //Find the currently focused view, so we can grab the correct window token from it.
    var view: View? = currentFocus
    // With no focused view there is no window token to pass, so the keyboard is left as it is.
    if (view != null) {
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}

/**
 * Gives null when the fragment is not attached to an activity.
 */
fun Fragment.hideKeyboardFromFragment() = activity?.hideKeyboard()

// The default-arguments form in which the decompiled Java models call the two loaders above: a set
// bit of mask (2 crossFade, 4 roundCorner, 8 centerCrop) leaves that argument at its default.
fun loadImage(view: ImageView, model: Any?, crossFade: Boolean, roundCorner: Int, centerCrop: Boolean, mask: Int, marker: Any?) =
    view.loadImage(model, crossFade && (mask and 2) == 0, if ((mask and 4) != 0) 0 else roundCorner, centerCrop && (mask and 8) == 0)

/**
 * Maps the mask the same way as loadImage above. For example, mask 6 (bits 2 and 4) with
 * roundCorner 12 passes crossFade false and roundCorner 0, and keeps centerCrop as given.
 */
fun loadImageToggleVisibility(view: ImageView, model: Any?, crossFade: Boolean, roundCorner: Int, centerCrop: Boolean, mask: Int, marker: Any?) =
    view.loadImageToggleVisibility(model, crossFade && (mask and 2) == 0, if ((mask and 4) != 0) 0 else roundCorner, centerCrop && (mask and 8) == 0)
