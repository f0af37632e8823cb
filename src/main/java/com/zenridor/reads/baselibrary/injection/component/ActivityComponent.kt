package com.zenridor.reads.baselibrary.injection.component

import android.content.Context
import com.trello.rxlifecycle.LifecycleProvider
import com.zenridor.reads.baselibrary.injection.module.ActivityModule
import dagger.Component

/**
 * What a screen hands to the components of its presenters: its context and its lifecycle.
 */
@Component(modules = [ActivityModule::class])
interface ActivityComponent {
    /**
     * These are exposed so that dependent components, such as NovelReadComponent, can take them
     * from here.
     */
    fun context(): Context
    fun lifecycleProvider(): LifecycleProvider<*>
}
