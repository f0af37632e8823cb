/*
 * Holds the context and lifecycle that a screen passes in and hands them back unchanged whenever
 * DaggerActivityComponent asks.
 */
package com.zenridor.reads.baselibrary.injection.module

import android.content.Context
import com.trello.rxlifecycle.LifecycleProvider
import dagger.Module
import dagger.Provides

@Module
class ActivityModule(private val context: Context, private val lifecycleProvider: LifecycleProvider<*>) {

    @Provides
    fun provideContext(): Context = context

    @Provides
    fun provideLifecycleProvider(): LifecycleProvider<*> = lifecycleProvider
}
