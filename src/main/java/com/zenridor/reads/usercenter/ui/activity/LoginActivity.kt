/*
 * Reads the account and password fields and, on a tap, posts them to the login endpoint off the
 * main thread, then handles the answer back on the main thread. Empty input stops at a toast, and
 * no request is sent.
 */
package com.zenridor.reads.usercenter.ui.activity

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import com.eightbitlab.rxbus.Bus
import com.zenridor.reads.baselibrary.common.AndroidScheduler
import com.zenridor.reads.baselibrary.common.loginToken
import com.zenridor.reads.baselibrary.data.http.TFHttpUtil
import com.zenridor.reads.baselibrary.event.LoginStateEvent
import com.zenridor.reads.baselibrary.ext.appToast
import com.zenridor.reads.usercenter.R
import rx.Observable
import rx.schedulers.Schedulers

/** Sign in: keeps the server's token, tells the app through LoginStateEvent(true) and closes. */
class LoginActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val etAccount = findViewById<EditText>(R.id.etAccount)
        val etPassword = findViewById<EditText>(R.id.etPassword)
        findViewById<Button>(R.id.btnLogin).setOnClickListener {
            // Only the account is trimmed; the password goes out as typed, so leading or trailing
            // spaces are part of it.
            val account = etAccount.text.toString().trim()
            val password = etPassword.text.toString()
            if (account.isEmpty() || password.isEmpty()) {
                appToast(getString(R.string.login_empty))
                return@setOnClickListener
            }
            // The blocking post and the token lookup run inside fromCallable on the IO scheduler.
            // Anything they throw ends in the error callback, which toasts the exception's
            // message, or the generic failure text when there is none.
            Observable.fromCallable {
                TFHttpUtil.data(TFHttpUtil.post("${TFHttpUtil.API_HOST}/user/login",
                        mapOf("account" to account, "password" to password))).getString("token")
            }.subscribeOn(Schedulers.io()).observeOn(AndroidScheduler.mainThread()).subscribe({ token ->
                loginToken = token
                Bus.send(LoginStateEvent(true))
                finish()
            }, { e -> appToast(e.message ?: getString(R.string.login_failed)) })
        }
    }
}
