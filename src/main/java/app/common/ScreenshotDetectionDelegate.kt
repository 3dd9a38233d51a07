/*
 * Watches the device's external image store and reports changed images whose file path contains
 * "screenshot". startScreenshotDetection collects a flow built from a ContentObserver and samples
 * it every 500 ms. For each URI it checks the storage permission, looks up the file path and calls
 * the listener. The activity is held only weakly, so once it is gone no observer is registered and
 * no events are handled. stopScreenshotDetection cancels the job, which unregisters the observer;
 * start keeps only the latest job, so each start should be followed by a stop before the next
 * start.
 */
package app.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.database.ContentObserver
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.launch

class ScreenshotDetectionDelegate(
    private val activityReference: WeakReference<Activity>,
    private val listener: Listener
){
    companion object

    interface Listener {
        fun onScreenshot(fileName : String)
        fun onPermissionDenied()
    }

    private var screenshotJob: Job? = null

    constructor(
        activity : Activity, listener: Listener
    ) : this(WeakReference(activity), listener)

    /**
     * The observer runs on the main looper and also watches URIs below the images URI. Each
     * non-null URI is offered to the flow with trySend, and closing the flow unregisters the
     * observer if the activity still exists.
     */
    fun createContentObserverFlow(): Flow<Uri> = callbackFlow {
        val handler = Handler(Looper.getMainLooper())
        val handle = object : ContentObserver(handler) {
            override fun onChange(selfChange: Boolean, uri: Uri?) {
                uri?.let { trySend(it) }
            }
        }
        activityReference.get()?.contentResolver?.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, handle
        )
        awaitClose { activityReference.get()?.contentResolver?.unregisterContentObserver(handle) }
    }

    private fun queryImagePath(context: Context, uri: Uri): String? {
        try {
            val cursor = context.contentResolver.query(
                uri,
                arrayOf(
                    MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATA
                ), null, null, null
            )
            if (cursor != null) {
                // The row may already be gone, e.g. when the image was deleted
                val path = cursor.use {
                    if (cursor.moveToFirst()) {
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                    } else {
                        null
                    }
                }
                return path
            }
        } catch (e: Exception) {
            // Failures such as a revoked permission are logged and treated as no path.
            Log.w("ScreenshotDetection", e.message ?: "")
        }
        return null
    }

    private fun hasStoragePermission(): Boolean {
        // A cleared activity reference counts as no permission.
        return activityReference.get()?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }?: false
    }

    private fun isScreenshotPath(path: String?): Boolean {
        if (path == null) {
            return false
        }
        // The match ignores case, so "/Pictures/Screenshots/Screenshot_1.png" matches on both the
        // folder and the file name.
        return path.lowercase(Locale.getDefault()).contains("screenshot")
    }

    private fun handleMediaUri(context: Context, uri: Uri) {
        if (hasStoragePermission()) {
            queryImagePath(context, uri)?.let { path ->
                if (isScreenshotPath(path)) {
                    notifyScreenshot(path)
                }
            }
        } else {
            // This runs on every sampled change while the permission is missing, so the listener
            // can be called many times.
            notifyPermissionDenied()
        }
    }

    private fun notifyScreenshot(path: String) {
        listener.onScreenshot(path)
    }

    private fun notifyPermissionDenied() {
        listener.onPermissionDenied()
    }

    fun startScreenshotDetection() {
        // The flow is collected in GlobalScope on the IO dispatcher, so the listener callbacks
        // arrive on a background thread, not the main thread. sample passes only the latest URI in
        // each 500 ms window, so a burst of changes yields one check.
        screenshotJob = GlobalScope.launch(Dispatchers.IO) {
            createContentObserverFlow()
                .sample(500)
                .collect { uri ->
                    activityReference.get()?.let {
                        handleMediaUri(it, uri)
                    }
                }
        }
    }

    fun stopScreenshotDetection() {
        screenshotJob?.cancel()
    }
}
