/*
 * Gives a presenter-driven activity its lifecycle stream and its presenter. The LifecycleEvents
 * made in the no-argument constructor observes this activity and backs every LifecycleProvider
 * method, so presenter work bound with bindToLifecycle ends at ON_DESTROY. onCreate builds an
 * ActivityComponent from the activity itself and then calls injectComponent, where a subclass sets
 * mPresenter.
 */
package com.zenridor.reads.baselibrary.ui.activity

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.eightbitlab.rxbus.Bus
import com.trello.rxlifecycle.LifecycleProvider
import com.zenridor.reads.baselibrary.injection.component.ActivityComponent
import com.zenridor.reads.baselibrary.injection.component.DaggerActivityComponent
import com.zenridor.reads.baselibrary.injection.module.ActivityModule
import com.zenridor.reads.baselibrary.presenter.BasePresenter
import com.zenridor.reads.baselibrary.presenter.view.BaseView
import javax.inject.Inject

/**
 * An activity driven by a presenter: builds its ActivityComponent and injects the presenter in onCreate.
 */
abstract class BaseMvpActivity<P : BasePresenter<*>> private constructor(events: LifecycleEvents) :
        FragmentActivity(), BaseView, LifecycleProvider<Lifecycle.Event> by events {

    /**
     * The private constructor exists so that one LifecycleEvents both receives the delegated
     * provider calls and is registered as the lifecycle observer in init.
     */
    constructor() : this(LifecycleEvents())

    init {
        lifecycle.addObserver(events)
    }

    @Inject
    lateinit var mPresenter: P

    lateinit var mActivityComponent: ActivityComponent

    abstract fun injectComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityComponent = DaggerActivityComponent.builder().activityModule(ActivityModule(this, this)).build()
        injectComponent()
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }
}
