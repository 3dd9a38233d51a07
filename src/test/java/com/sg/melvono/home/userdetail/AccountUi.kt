package com.sg.melvono.home.userdetail

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import app.TestSession
import app.common.PreferencesStore
import app.common.SessionStore
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sg.melvono.MainActivity
import com.socialgood_foundation.sg_app_android.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The account screens as MainActivity shows them, a signed-in user of the stand-in server, and the calls a test makes to it. */
class AccountUi(private val server: StubServer) {
    private val controller = run {
        PreferencesStore.put("TRACKING_ONBOARDING_COMPLETION", true) // the tour was taken at first start
        Robolectric.buildActivity(MainActivity::class.java).setup()
    }
    val activity: MainActivity get() = controller.get()

    init { settle() }

    /** Opens the account menu with Home's user icon. */
    fun openAccount(): AccountUi {
        find<View>(R.id.imgUser).performClick()
        settle()
        return this
    }

    /** Rebuilds the activity as the system does (a turn of the device), with the screens it had. */
    fun recreate() {
        controller.recreate()
        settle()
    }

    /** Types [text] into the field with [id]. */
    fun type(id: Int, text: String) {
        find<android.widget.EditText>(id).setText(text)
        settle()
    }

    /** Runs the main looper until no network or IO thread is busy and the screen stops changing. */
    fun settle(maxMs: Long = 10_000) {
        val start = System.currentTimeMillis()
        var last = ""
        var quiet = 0
        while (System.currentTimeMillis() - start < maxMs && quiet < 5) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val now = texts().joinToString("|")
            val busy = Thread.getAllStackTraces().keys.any { t ->
                t.state == Thread.State.RUNNABLE && listOf("OkHttp", "DefaultDispatcher-worker", "pool-").any { t.name.startsWith(it) }
            }
            quiet = if (now == last && !busy) quiet + 1 else 0
            last = now
            Thread.sleep(20)
        }
    }

    /** Lets up to [maxMs] of app time pass until [done] holds (snackbar animations, the phone code's callbacks). */
    fun waitFor(maxMs: Long = 5_000, done: () -> Boolean) {
        var left = maxMs
        while (!done() && left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
            left -= 100
        }
        settle()
    }

    /** Scrolls the list with [id] to its last row. */
    fun scrollToEnd(id: Int) {
        val list = find<androidx.recyclerview.widget.RecyclerView>(id)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle()
    }

    /** Scrolls the list with [id] down until [text] shows, then taps it. */
    fun tapInList(id: Int, text: String) {
        val list = find<androidx.recyclerview.widget.RecyclerView>(id)
        var steps = 0
        while (text !in texts() && steps++ < 30) {
            list.scrollBy(0, 200)
            settle()
        }
        tap(text)
    }

    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val f = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
        return (f.get(WindowManagerGlobal.getInstance()) as List<View>).filter { it.isShown }
    }

    private fun all(v: View): List<View> =
        if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)

    private fun views(): List<View> = roots().reversed().flatMap { all(it) }.filter { it.isShown }

    /** The visible texts of every window, the top one first. */
    fun texts(): List<String> = views().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }

    fun view(text: String): TextView = views().filterIsInstance<TextView>().firstOrNull { it.text.toString() == text }
        ?: error("no visible \"$text\" in ${texts()}")

    /** Taps the view showing [text] (or the row that holds it). */
    fun tap(text: String) {
        // A user's pause: DebouncedClickListener drops taps on one view closer than 800 ms (wall clock).
        Thread.sleep(850)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        var v: View = view(text)
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        settle()
    }

    fun <T : View> find(id: Int): T = views().firstOrNull { it.id == id } as T? ?: error("no visible view with id $id")

    val top get() = activity.supportFragmentManager.findFragmentById(R.id.fragment_container)

    companion object {
        private var users = 0

        fun body(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
            pairs.forEach { (k, v) -> if (v is Number) addProperty(k, v) else addProperty(k, v as String?) }
        }

        /** Registers, verifies and activates a new user on the server and signs in with it; returns the email. */
        fun signIn(server: StubServer, password: String = "Reader123"): String {
            val email = "user${++users}.${System.nanoTime()}@example.com"
            val active = TestSession.activate(server, email, password)
            SessionStore.instance.saveToken(active.accessToken, false)
            SessionStore.instance.saveUserInfo(active.user)
            return email
        }

        /** A call to the stand-in server with the session token, as the app's services make it. */
        fun call(server: StubServer, method: String, path: String, json: JsonObject? = null): JsonObject {
            val c = URL(if (path.startsWith("http")) path else server.baseUrl() + path).openConnection() as HttpURLConnection
            c.requestMethod = method
            c.setRequestProperty("Authorization", "Bearer " + SessionStore.instance.token)
            if (json != null) {
                c.doOutput = true
                c.setRequestProperty("Content-Type", "application/json")
                c.outputStream.use { it.write(json.toString().toByteArray()) }
            }
            val text = (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
            return if (text.trimStart().startsWith("{")) JsonParser.parseString(text).asJsonObject else JsonObject().apply { addProperty("page", text) }
        }
    }
}
