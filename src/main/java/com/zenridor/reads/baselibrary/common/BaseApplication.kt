package com.zenridor.reads.baselibrary.common

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app: keeps its context for the app-wide helpers and starts ARouter, which the screens route through.
 */
class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // This is set first in onCreate. Reading context before this throws, because it is
        // lateinit.
        context = this
        ARouter.init(this)
    }

    companion object {
        lateinit var context: Context
    }
}
