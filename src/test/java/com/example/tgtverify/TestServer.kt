package com.example.tgtverify

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import stubs.StubServer

/** Runs the stand-in server (stubs/) on a free loopback port that the app is pointed at. */
object TestServer {

    private val port = ServerSocket(0).use { it.localPort }
    private var server: StubServer? = null

    /** A fresh stand-in, seeded anew, on the same port. */
    fun restart() {
        stop()
        System.setProperty("tgtverify.baseUrl", "http://127.0.0.1:$port/")
        server = StubServer(port)
    }

    fun stop() {
        server?.stop()
        server = null
    }

    /** Runs the main looper until [condition] holds, as Retrofit answers on other threads. */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "Timed out waiting" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
