/*
 * Presenter for a plain BaseView whose only member is a NovelReadService, which Dagger sets by
 * field injection after construction.
 */
package com.zenridor.reads.presenter

import com.zenridor.reads.baselibrary.presenter.BasePresenter
import com.zenridor.reads.baselibrary.presenter.view.BaseView
import com.zenridor.reads.service.NovelReadService
import javax.inject.Inject

class CategoryPresenter @Inject constructor() : BasePresenter<BaseView>() {

    @Inject
    lateinit var mService: NovelReadService
}
