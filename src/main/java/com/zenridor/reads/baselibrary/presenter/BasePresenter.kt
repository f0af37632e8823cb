package com.zenridor.reads.baselibrary.presenter

import android.content.Context
import com.trello.rxlifecycle.LifecycleProvider
import com.zenridor.reads.baselibrary.common.AndroidScheduler
import com.zenridor.reads.baselibrary.presenter.view.BaseView
import rx.Observable
import rx.schedulers.Schedulers
import javax.inject.Inject

open class BasePresenter<V : BaseView> {

    /**
     * mView is lateinit, so reading it before it is set throws.
     */
    lateinit var mView: V

    @Inject
    lateinit var lifecycleProvider: LifecycleProvider<*>

    @Inject
    lateinit var context: Context

    /**
     * Runs the request off the main thread and hands its result (or error) to the main thread while the screen lives.
     */
    fun <T> Observable<T>.execute(onError: (Throwable) -> Unit, onNext: (T) -> Unit) {
        // The request runs on the io scheduler. bindToLifecycle ends delivery at the screen's
        // ON_DESTROY, so onNext and onError never run after that. Errors are printed before
        // onError runs.
        subscribeOn(Schedulers.io())
                .observeOn(AndroidScheduler.mainThread())
                .compose(lifecycleProvider.bindToLifecycle<T>())
                .subscribe({ onNext(it) }, { it.printStackTrace(); onError(it) })
    }
}
