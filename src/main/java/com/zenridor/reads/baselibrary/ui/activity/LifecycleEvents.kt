/*
 * Turns lifecycle callbacks into an Rx stream: each event the owner reports goes into a
 * BehaviorSubject, which also replays the latest event to new subscribers. It receives events only
 * once an owner registers it as an observer, as BaseMvpActivity and BaseMvpFragment do.
 * bindToLifecycle always binds until ON_DESTROY, so bound work continues through pause and stop.
 */
package com.zenridor.reads.baselibrary.ui.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.trello.rxlifecycle.LifecycleProvider
import com.trello.rxlifecycle.LifecycleTransformer
import com.trello.rxlifecycle.RxLifecycle
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * The lifecycle of an activity or fragment as RxLifecycle sees it: bound work ends when the owner is destroyed.
 */
class LifecycleEvents : LifecycleProvider<Lifecycle.Event>, LifecycleEventObserver {
    private val subject = BehaviorSubject.create<Lifecycle.Event>()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) = subject.onNext(event)

    override fun lifecycle(): Observable<Lifecycle.Event> = subject.asObservable()

    override fun <T> bindUntilEvent(event: Lifecycle.Event): LifecycleTransformer<T> = RxLifecycle.bindUntilEvent(subject, event)

    override fun <T> bindToLifecycle(): LifecycleTransformer<T> = bindUntilEvent(Lifecycle.Event.ON_DESTROY)
}
