// Stand-in for the RxBus library (com.eightbitlab.rxbus), which no registry serves: an event bus on RxJava 1
// with only the calls this app makes.
package com.eightbitlab.rxbus

import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription
import java.util.WeakHashMap

object Bus {
    private val subject = PublishSubject.create<Any>().toSerialized()
    private val owners = WeakHashMap<Any, CompositeSubscription>()

    /** Every event sent from now on. */
    val bus: Observable<Any> get() = subject

    fun send(event: Any) = subject.onNext(event)

    internal fun register(owner: Any, subscription: Subscription) = synchronized(owners) {
        owners.getOrPut(owner) { CompositeSubscription() }.add(subscription)
    }

    /** Ends the subscriptions registered for this owner. */
    fun unregister(owner: Any) = synchronized(owners) { owners.remove(owner)?.unsubscribe() }
}

/** Ties the subscription to the owner, so Bus.unregister(owner) ends it. */
fun Subscription.registerInBus(owner: Any): Subscription {
    Bus.register(owner, this)
    return this
}
