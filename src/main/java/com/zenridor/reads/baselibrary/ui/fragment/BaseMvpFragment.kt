/*
 * Gives a presenter-driven fragment the same setup as BaseMvpActivity. A LifecycleEvents
 * registered on the fragment's lifecycle backs the LifecycleProvider methods, so bound work ends
 * at the fragment's ON_DESTROY. onCreateView builds an ActivityComponent from the attached context
 * and the fragment and calls injectComponent before returning the base view, so mPresenter is set
 * once a subclass's call to super returns.
 */
package com.zenridor.reads.baselibrary.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.trello.rxlifecycle.LifecycleProvider
import com.zenridor.reads.baselibrary.injection.component.ActivityComponent
import com.zenridor.reads.baselibrary.injection.component.DaggerActivityComponent
import com.zenridor.reads.baselibrary.injection.module.ActivityModule
import com.zenridor.reads.baselibrary.presenter.BasePresenter
import com.zenridor.reads.baselibrary.presenter.view.BaseView
import com.zenridor.reads.baselibrary.ui.activity.LifecycleEvents
import javax.inject.Inject

/**
 * A fragment driven by a presenter: builds its ActivityComponent and injects the presenter in onCreateView.
 */
abstract class BaseMvpFragment<P : BasePresenter<*>> private constructor(events: LifecycleEvents) :
        Fragment(), BaseView, LifecycleProvider<Lifecycle.Event> by events {

    constructor() : this(LifecycleEvents())

    init {
        lifecycle.addObserver(events)
    }

    @Inject
    lateinit var mPresenter: P

    lateinit var mActivityComponent: ActivityComponent

    abstract fun injectComponent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This runs on every view creation, so a recreated view gets a new component and a fresh
        // injection; requireContext holds because onCreateView comes only while attached.
        mActivityComponent = DaggerActivityComponent.builder().activityModule(ActivityModule(requireContext(), this)).build()
        injectComponent()
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
