/*
 * Presenter for a plain BaseView holding only a MainService, which Dagger fills in by field
 * injection after construction.
 */
package com.zenridor.reads.presenter

import com.zenridor.reads.baselibrary.presenter.BasePresenter
import com.zenridor.reads.baselibrary.presenter.view.BaseView
import com.zenridor.reads.service.MainService
import javax.inject.Inject

class MainPresenter @Inject constructor() : BasePresenter<BaseView>() {

    @Inject
    lateinit var mainService: MainService
}
