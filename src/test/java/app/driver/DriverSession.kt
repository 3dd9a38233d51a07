package app.driver

import com.sg.melvono.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.server.StubServer
import java.io.File

/**
 * Not a test (its name does not end in Test): the app session of the start command. It reads
 * UiDriver commands from -Ddriver.script=FILE or standard input.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DriverSession {
    @Test
    fun session() {
        // Run by surefire (-Dtest=DriverSession) there is no Driver.main: start the server here.
        val server = if (System.getProperty("api.base.url") == null) StubServer.start(0) else null
        server?.let { System.setProperty("api.base.url", it.baseUrl()) }
        val input = System.getProperty("driver.script")?.let { File(it).bufferedReader() } ?: System.`in`.bufferedReader()
        System.getProperty("driver.qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) }
        try {
            UiDriver(System.out).apply { start(MainActivity::class.java) }.run(input)
        } finally {
            server?.stop()
        }
    }
}
