/*
 * Presenter for a plain BaseView holding only a RankService, which Dagger fills in by field
 * injection after construction.
 */
package com.zenridor.reads.presenter

import com.zenridor.reads.baselibrary.presenter.BasePresenter
import com.zenridor.reads.baselibrary.presenter.view.BaseView
import com.zenridor.reads.service.RankService
import javax.inject.Inject

class RankPresenter @Inject constructor() : BasePresenter<BaseView>() {

    @Inject
    lateinit var rankService: RankService
}
