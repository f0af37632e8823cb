/*
 * Presenter for a plain BaseView whose only member is a HomeService, which Dagger sets by field
 * injection after construction.
 */
package com.zenridor.reads.presenter

import com.zenridor.reads.baselibrary.presenter.BasePresenter
import com.zenridor.reads.baselibrary.presenter.view.BaseView
import com.zenridor.reads.service.HomeService
import javax.inject.Inject

class MoreNovelPresenter @Inject constructor() : BasePresenter<BaseView>() {

    @Inject
    lateinit var service: HomeService
}
