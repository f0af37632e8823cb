/*
 * Presenter for a plain BaseView holding only a NovelCommentService, which Dagger fills in by
 * field injection after construction.
 */
package com.zenridor.reads.presenter

import com.zenridor.reads.baselibrary.presenter.BasePresenter
import com.zenridor.reads.baselibrary.presenter.view.BaseView
import com.zenridor.reads.service.NovelCommentService
import javax.inject.Inject

class CommentPresenter @Inject constructor() : BasePresenter<BaseView>() {

    @Inject
    lateinit var service: NovelCommentService
}
