/*
 * Drives VersionCheckPresenter through its model and the network stack against a loopback server
 * whose single reply body is swapped between calls. check() attaches a fresh recording view, asks
 * about version 1.0.0 and waits until either callback fires. The test runs three answers in turn:
 * success data, an error errno with a message, and a dropped connection.
 */
package com.app.sportydy.presenter

import com.app.sportydy.AppDriver
import com.app.sportydy.api.VersionCheckRequest
import com.app.sportydy.function.home.bean.VersionCheckData
import com.app.sportydy.view.VersionView
import com.sun.net.httpserver.HttpServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

/** The base MVP and network layer as the app joins it (presenter, model, Retrofit, interceptors, BaseObserver),
 *  against a small HTTP server on loopback: what reaches the view for a good answer, an error answer, a drop. */
@RunWith(RobolectricTestRunner::class)
class VersionCheckPresenterTest {

    companion object {
        /**
         * Volatile because the server's handler thread reads what the test thread writes.
         */
        @Volatile private var answer: String? = null // null: the connection is dropped
        private lateinit var server: HttpServer

        @BeforeClass @JvmStatic fun startServer() {
            server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            server.createContext("/") { exchange ->
                val body = answer?.toByteArray()
                if (body == null) {
                    // Closing before any headers are sent cuts the exchange, so the client sees a
                    // transport failure rather than an HTTP status.
                    exchange.close()
                } else {
                    exchange.responseHeaders.add("Content-Type", "application/json")
                    exchange.sendResponseHeaders(200, body.size.toLong())
                    exchange.responseBody.use { it.write(body) }
                }
            }
            server.start()
            System.setProperty("sportydy.api.url", "http://127.0.0.1:${server.address.port}/")
        }

        @AfterClass @JvmStatic fun stopServer() = server.stop(0)
    }

    private class View : VersionView {
        var version: VersionCheckData? = null
        var error: String? = null
        override fun showVersion(data: VersionCheckData) { version = data }
        override fun onError(msg: String?) { error = msg }
    }

    private fun check(): View {
        val view = View()
        VersionCheckPresenter().apply { attach(VersionCheckRequest(), view) }.checkVersion("1.0.0")
        // Returns once either field is set; the caller checks which one it was.
        assertTrue(AppDriver.waitFor { view.version != null || view.error != null })
        return view
    }

    @Test
    fun answersReachTheView() {
        answer = """{"errno":0,"errmsg":"","data":{"isUpdate":1,"isForcedUpdate":false,"versionUrl":"u"}}"""
        val good = check()
        assertEquals(1, good.version!!.data.isUpdate)
        assertNull(good.error)

        answer = """{"errno":2,"errmsg":"版本号格式错误"}"""
        assertEquals("版本号格式错误", check().error)

        answer = null
        val dropped = check()
        assertNull(dropped.version)
        // A dropped connection carries no server text, so any non-blank message passes.
        assertTrue(dropped.error!!.isNotBlank())
    }
}
