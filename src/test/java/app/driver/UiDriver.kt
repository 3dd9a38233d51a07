package app.driver

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Gravity
import android.view.WindowManager
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowUiAutomation
import java.io.BufferedReader
import java.io.File
import java.io.PrintStream
import java.time.Duration

/**
 * Drives the app inside the Robolectric sandbox from text commands, one a line:
 *   screen | tap <sel> | type <sel> <text> | enter <sel> | back | rotate | shot <file.png> | wait <ms> | log | quit
 * <sel> is an id name (`load`, `android:id/button1`) or `text=Visible text`.
 * Robolectric has no activity stack: started activities are launched here, and finished ones popped;
 * an intent for another app is printed. A view below the fold is scrolled into view first.
 */
class UiDriver(private val out: PrintStream) {
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val top: Activity? get() = stack.lastOrNull()?.get()
    private var lastToast: CharSequence? = null
    private var logSeen = 0

    fun <T : Activity> start(cls: Class<T>, intent: Intent? = null) {
        val c = if (intent == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, intent)
        stack.lastOrNull()?.pause()
        c.setup()
        stack.lastOrNull()?.let { it.stop(); it.get().window.decorView.visibility = View.INVISIBLE } // as ActivityThread does
        stack.add(c)
        settle()
    }

    fun run(input: BufferedReader) {
        printScreen()
        while (true) {
            val line = input.readLine() ?: break
            val cmd = line.trim()
            if (cmd.isEmpty() || cmd.startsWith("#")) continue
            out.println("> $cmd")
            val t0 = System.nanoTime()
            try {
                if (!execute(cmd)) break
            } catch (e: Throwable) {
                out.println("! ${e.javaClass.simpleName}: ${e.message}")
            }
            out.println("  (%d ms)".format((System.nanoTime() - t0) / 1_000_000))
            if (stack.isEmpty()) { out.println("(no activity left)"); break }
        }
        while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).pause().stop().destroy()
    }

    /** Returns false on quit. */
    private fun execute(cmd: String): Boolean {
        val verb = cmd.substringBefore(' ')
        val rest = cmd.substringAfter(' ', "")
        when (verb) {
            "screen" -> settle(quietMs = 0)
            "tap" -> { tap(find(rest)); settle() }
            "type" -> {
                val sel = rest.substringBefore(' ')
                val v = find(sel) as? EditText ?: error("$sel is not an EditText")
                v.requestFocus()
                v.setText(rest.substringAfter(' ', ""))
                settle()
            }
            "enter" -> { // the keyboard's action key (search, done...) in a field
                val v = find(rest) as? EditText ?: error("$rest is not an EditText")
                v.onEditorAction(v.imeOptions and android.view.inputmethod.EditorInfo.IME_MASK_ACTION)
                settle()
            }
            "back" -> { back(); settle() }
            "rotate" -> { stack.last().recreate(); settle() } // the system rebuilds the activity, as on a turn of the device
            "shot" -> { shot(File(rest.ifEmpty { "screen.png" })); return true }
            "wait" -> { settle(minMs = rest.toLong()) }
            "log" -> { // logcat lines since the last `log`
                val logs = ShadowLog.getLogs()
                logs.drop(logSeen).forEach { out.println("  ${"VDIWEA"[maxOf(0, it.type - 2)]}/${it.tag}: ${it.msg}" + (it.throwable?.let { t -> " ($t)" } ?: "")) }
                logSeen = logs.size
                return true
            }
            "quit" -> return false
            else -> error("unknown command $verb")
        }
        printScreen()
        return true
    }

    // ---- looper ---------------------------------------------------------------------------

    private var lastSync = System.nanoTime()

    /**
     * PAUSED looper mode: nothing runs on the main thread unless we idle it, and SystemClock only
     * moves when we move it. So the fake clock follows real time (delayed posts, coroutine delay(),
     * animations), capped at 60 s per step.
     */
    private fun syncClock() {
        val now = System.nanoTime()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(minOf(now - lastSync, 60_000_000_000L)))
        lastSync = now
    }

    /** Background work that will post back to the main thread: a pool thread that is running. */
    private fun backgroundBusy(): Boolean = Thread.getAllStackTraces().keys.any { t ->
        t.state == Thread.State.RUNNABLE && BUSY_PREFIXES.any { t.name.startsWith(it) }
    }

    /**
     * Runs the main looper until the screen text has not changed for quietMs, no pool thread
     * (OkHttp, Dispatchers.IO, AsyncTask, executors) is running, and at least minMs have passed.
     */
    fun settle(minMs: Long = 0, quietMs: Long = 300, maxMs: Long = 10_000) {
        val start = System.nanoTime()
        var lastScreen = ""
        var quietSince = start
        while (true) {
            syncClock()
            launchStartedActivities()
            popFinishedActivities()
            val now = System.nanoTime()
            val screen = screenText()
            if (screen != lastScreen || backgroundBusy()) { lastScreen = screen; quietSince = now }
            val elapsed = (now - start) / 1_000_000
            if (elapsed >= maxMs) { out.println("  (still busy after $maxMs ms)"); break }
            if (elapsed >= minMs && (now - quietSince) / 1_000_000 >= quietMs) break
            Thread.sleep(10)
        }
    }

    companion object {
        val BUSY_PREFIXES = listOf("OkHttp", "DefaultDispatcher-worker", "AsyncTask", "arch_disk_io", "pool-")

        /** A touch at the view's centre, injected like a real one (top-most touchable window gets it); tests use it too. */
        fun tap(v: View) {
            val loc = IntArray(2)
            v.getLocationOnScreen(loc)
            val x = loc[0] + v.width / 2f
            val y = loc[1] + v.height / 2f
            val t = SystemClock.uptimeMillis()
            for ((action, time) in listOf(MotionEvent.ACTION_DOWN to t, MotionEvent.ACTION_UP to t + 10)) {
                val e = MotionEvent.obtain(t, time, action, x, y, 0)
                ShadowUiAutomation.injectInputEvent(e)
                e.recycle()
            }
        }
    }

    /**
     * Started intents: one for an activity of this app launches it (a singleTop one on top gets
     * onNewIntent); one for another app is printed.
     */
    private fun launchStartedActivities() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return
            val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.takeIf { it.packageName == app.packageName }
            val name = info?.name ?: intent.component?.takeIf { it.packageName == app.packageName }?.className
            if (name == null) { out.println("  (to another app: ${describe(intent)})"); continue }
            val cls = Class.forName(name).asSubclass(Activity::class.java)
            if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
                while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).pause().stop().destroy()
            } else if (top?.javaClass == cls && (info?.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || intent.flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)) {
                out.println("  (new intent to ${cls.simpleName})")
                stack.last().newIntent(intent)
                continue
            }
            out.println("  (starting ${cls.simpleName})")
            start(cls, intent)
        }
    }

    /** Action, data and the extras' texts (a chooser's intent within). */
    private fun describe(i: Intent): String = listOfNotNull(i.action, i.dataString).joinToString(" ") +
        (i.extras?.let { b -> b.keySet().joinToString("") { k -> b.get(k).let { v -> if (v is Intent) " [${describe(v)}]" else if (v is CharSequence) " \"$v\"" else "" } } } ?: "")

    /**
     * Finished activities leave the stack; the one below comes back (onRestart/onStart/onResume),
     * after getting the result (startActivityForResult / registerForActivityResult).
     */
    private fun popFinishedActivities() {
        for (c in stack.dropLast(1).filter { it.get().isFinishing }) { // e.g. a splash that finished
            out.println("  (finished ${c.get().javaClass.simpleName})")
            stack.remove(c)
            c.destroy()
        }
        while (stack.isNotEmpty() && top!!.isFinishing) {
            val finished = stack.removeAt(stack.size - 1)
            out.println("  (finished ${finished.get().javaClass.simpleName})")
            finished.pause()
            stack.lastOrNull()?.let {
                val done = shadowOf(finished.get())
                val caller = shadowOf(it.get())
                it.get().window.decorView.visibility = View.VISIBLE
                try {
                    caller.receiveResult(finished.get().intent, done.resultCode, done.resultIntent)
                } catch (e: RuntimeException) {
                    // not started for a result
                }
                it.restart().resume() // restart() runs onRestart + onStart (API 29+)
            }
            finished.stop().destroy()
        }
    }

    // ---- input --------------------------------------------------------------------------------

    private fun back() = key(KeyEvent.KEYCODE_BACK)

    /** A key press, to the focused window (BACK dismisses a dialog first, then finishes the activity). */
    private fun key(code: Int) {
        require(code != KeyEvent.KEYCODE_UNKNOWN) { "unknown key" }
        val t = SystemClock.uptimeMillis()
        ShadowUiAutomation.injectInputEvent(KeyEvent(t, t, KeyEvent.ACTION_DOWN, code, 0))
        ShadowUiAutomation.injectInputEvent(KeyEvent(t, t + 10, KeyEvent.ACTION_UP, code, 0))
    }

    // ---- views --------------------------------------------------------------------------------

    /** Root views of all windows (activity, dialogs, popups), bottom first. */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val f = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        return (f.get(WindowManagerGlobal.getInstance()) as List<View>).filter { it.isShown }
    }

    /** A view on screen, else one below the fold (a list's rows too); either is scrolled wholly into view. */
    private fun find(sel: String): View {
        var dir = 1 // down the topmost list to its end, then up
        while (true) {
            val shown = roots().reversed().flatMap { all(it).reversed() }.filter { it.isShown }
            val (visible, hidden) = shown.partition { it.getGlobalVisibleRect(android.graphics.Rect()) }
            (match(sel, visible) ?: match(sel, hidden))?.let { // scrolled wholly on screen
                it.requestRectangleOnScreen(android.graphics.Rect(0, 0, it.width, it.height), true)
                syncClock()
                return it
            }
            val list = shown.firstOrNull { it is RecyclerView && (it.canScrollVertically(1) || it.canScrollVertically(-1)) }
                ?: error("no visible view $sel")
            if (!list.canScrollVertically(dir)) { if (dir < 0) error("no visible view $sel"); dir = -1 }
            list.scrollBy(0, dir * list.height / 2)
            syncClock()
        }
    }

    private fun match(sel: String, candidates: List<View>): View? =
        if (sel.startsWith("text=")) {
            val text = sel.removePrefix("text=")
            candidates.firstOrNull { it is TextView && it.text.toString() == text }
        } else {
            val res = RuntimeEnvironment.getApplication().resources
            val id = if (':' in sel) res.getIdentifier(sel, null, null)
            else res.getIdentifier(sel, "id", RuntimeEnvironment.getApplication().packageName)
                .takeIf { it != 0 } ?: res.getIdentifier(sel, "id", "android")
            if (id == 0) error("no id named $sel")
            candidates.firstOrNull { it.id == id }
        }

    private fun all(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)

    private fun idName(v: View): String =
        if (v.id == View.NO_ID) "" else try { "#" + v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" }

    fun screenText(): String {
        val sb = StringBuilder()
        val a = top
        sb.append("== ").append(a?.javaClass?.simpleName ?: "-")
        a?.title?.let { sb.append(" \"").append(it).append('"') }
        sb.append('\n')
        (a as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull { it.isVisible }?.let {
            sb.append("fragment: ").append(it.javaClass.simpleName).append('\n')
        }
        val rs = roots()
        for ((i, root) in rs.withIndex()) {
            if (rs.size > 1) sb.append("-- window ${i + 1}/${rs.size}: ${root.layoutParams.let { (it as? android.view.WindowManager.LayoutParams)?.title }}\n")
            for (v in all(root)) {
                if (!v.isShown || !v.getGlobalVisibleRect(android.graphics.Rect())) continue
                val line = when {
                    v is EditText -> "${v.javaClass.simpleName} ${idName(v)} \"${v.text}\"" +
                        (v.hint?.let { " hint=\"$it\"" } ?: "") + (if (v.isFocused) " [focused]" else "")
                    v is TextView && v.text.isNotEmpty() -> "${v.javaClass.simpleName} ${idName(v)} \"${v.text}\"" +
                        (if (v.isClickable) " [clickable]" else "")
                    v is ViewGroup && (v.canScrollVertically(1) || v.canScrollVertically(-1)) -> "${v.javaClass.simpleName} ${idName(v)} [more " +
                        listOf(-1 to "above", 1 to "below").filter { v.canScrollVertically(it.first) }.joinToString(" and ") { it.second } + "]"
                    v.isClickable && v.id != View.NO_ID -> "${v.javaClass.simpleName} ${idName(v)} [clickable]"
                    else -> null
                } ?: continue
                sb.append("  ").append(line.replace("  ", " ")).append('\n')
            }
        }
        val toast = ShadowToast.getTextOfLatestToast()
        if (toast != null && toast !== lastToast) sb.append("  toast: \"$toast\"\n")
        return sb.toString()
    }

    fun printScreen() {
        out.print(screenText())
        ShadowToast.getTextOfLatestToast()?.let { lastToast = it }
        out.flush()
    }

    /**
     * A screenshot of all windows, composed roughly as on a device: each window rendered with
     * Robolectric's hardware-renderer path (NATIVE graphics; elevation shadows) or View.draw,
     * placed by its gravity (Robolectric puts every window at 0,0), with the dim behind dialogs.
     * (Robolectric's own UiAutomation.takeScreenshot() calls List.getFirst(): Java 21 only.)
     */
    fun shot(file: File, software: Boolean = false) {
        val dm = RuntimeEnvironment.getApplication().resources.displayMetrics
        val screen = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(screen)
        canvas.drawColor(Color.BLACK)
        for (root in roots()) {
            if (root.width == 0 || root.height == 0) continue
            val lp = root.layoutParams as WindowManager.LayoutParams
            if (lp.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((lp.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            if (software || !hardwareScreenshot(root, bmp)) root.draw(Canvas(bmp))
            val loc = IntArray(2).also { root.getLocationOnScreen(it) }
            val h = lp.gravity and Gravity.HORIZONTAL_GRAVITY_MASK
            val v = lp.gravity and Gravity.VERTICAL_GRAVITY_MASK
            val x = if (h == Gravity.CENTER_HORIZONTAL) (screen.width - root.width) / 2 + lp.x else loc[0]
            val y = when (v) {
                Gravity.CENTER_VERTICAL -> (screen.height - root.height) / 2 + lp.y
                Gravity.BOTTOM -> screen.height - root.height - lp.y
                else -> loc[1]
            }
            canvas.drawBitmap(bmp, x.toFloat(), y.toFloat(), null)
            bmp.recycle()
        }
        file.absoluteFile.parentFile.mkdirs()
        file.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        out.println("  wrote ${file.absolutePath} (${screen.width}x${screen.height})")
    }

    /** Robolectric's package-private HardwareRenderingScreenshot (what PixelCopy uses), if usable. */
    private fun hardwareScreenshot(root: View, bmp: Bitmap): Boolean = try {
        val c = Class.forName("org.robolectric.shadows.HardwareRenderingScreenshot")
        val can = c.getDeclaredMethod("canTakeScreenshot", View::class.java).apply { isAccessible = true }
        if (can.invoke(null, root) as Boolean) {
            c.getDeclaredMethod("takeScreenshot", View::class.java, Bitmap::class.java)
                .apply { isAccessible = true }.invoke(null, root, bmp)
            true
        } else false
    } catch (e: ReflectiveOperationException) {
        out.println("  (hardware rendering unavailable: $e)")
        false
    }
}
