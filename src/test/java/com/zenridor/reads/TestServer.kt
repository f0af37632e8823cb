package com.zenridor.reads

import android.os.Looper
import bookserver.BookServer
import com.zenridor.reads.baselibrary.common.loginToken
import com.zenridor.reads.baselibrary.data.http.TFHttpUtil
import org.robolectric.Shadows.shadowOf

/** The stand-in book server for the tests, started once on a loopback port; the app's server setting points at it. */
object TestServer {
    /**
     * Port 0 takes any free port; the lazy start happens on the first start() and is kept for
     * every later test.
     */
    private val server by lazy { BookServer.start(0) }

    fun start() {
        TFHttpUtil.serverUrl = server.url()
        // Clears the token so that each test begins signed out.
        loginToken = ""
    }

    /** Signs in through the server's sign-in and keeps the token as the sign-in screen does. */
    fun signIn(account: String, password: String) {
        loginToken = TFHttpUtil.data(TFHttpUtil.post("${TFHttpUtil.API_HOST}/user/login",
                mapOf("account" to account, "password" to password))).getString("token")
    }

    /** Runs the main looper until the condition holds (answers arrive from other threads), at most 10 s. */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // After the deadline it returns even if the condition never held, so callers still
            // have to assert.
            if (condition() || System.currentTimeMillis() > end) return
            Thread.sleep(20)
        }
    }
}
