package com.zenridor.reads.presenter

import com.zenridor.reads.baselibrary.presenter.BasePresenter
import com.zenridor.reads.presenter.view.INovelCategoryView
import com.zenridor.reads.service.NovelReadService
import javax.inject.Inject

class NovelCategoryPresenter @Inject constructor() : BasePresenter<INovelCategoryView>() {

    @Inject
    lateinit var mService: NovelReadService
}
