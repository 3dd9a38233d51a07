package app.driver

import org.junit.runner.JUnitCore
import stubs.server.StubServer
import kotlin.system.exitProcess

/**
 * The start command: the stand-in server on this machine, then MainActivity under Robolectric
 * (DriverSession), driven by the commands of -Ddriver.script=FILE or standard input.
 */
object Driver {
    @JvmStatic
    fun main(args: Array<String>) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false")
        val server = StubServer.start(Integer.getInteger("stub.server.port", 0))
        System.setProperty("api.base.url", server.baseUrl())
        val result = try { JUnitCore().run(DriverSession::class.java) } finally { server.stop() }
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
