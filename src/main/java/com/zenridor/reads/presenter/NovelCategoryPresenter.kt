package com.zenridor.reads.presenter

import com.zenridor.reads.baselibrary.presenter.BasePresenter
import com.zenridor.reads.presenter.view.INovelCategoryView
import com.zenridor.reads.service.NovelReadService
import javax.inject.Inject

class NovelCategoryPresenter @Inject constructor() : BasePresenter<INovelCategoryView>() {

    @Inject
    lateinit var mService: NovelReadService

    private var page = 1
    private var total = 0
    private var title = ""
    private var tag = ""
    /**
     * Filter positions are sent unchanged with every request. A setter only takes effect on the
     * next load.
     */
    private var count = 0
    private var progress = 0
    private var state = 0
    private var order = 0

    /**
     * Page 1 on refresh, else the next page; the page only advances when it arrives. An error hands back an empty
     * list so the refresh or load-more state still closes.
     */
    fun getNovelCategoryList(isRefresh: Boolean, classify1: String, title: String, tag: String) {
        // Kept even if the request fails, so the short overload repeats these filters.
        this.title = title
        this.tag = tag
        // Example: with page 3 loaded, load-more asks for 4. A failure leaves page at 3, so a
        // retry asks for 4 again.
        val next = if (isRefresh) 1 else page + 1
        mService.getNovelCategoryList(classify1, title, tag, count, progress, state, order, next)
                .execute({ mView.getNovelCategoryListResult(isRefresh, listOf()) }) {
                    page = next
                    total = it.first
                    mView.getNovelCategoryListResult(isRefresh, it.second)
                }
    }

    /** Loads again with the last title and tag. */
    fun getNovelCategoryList(classify1: String, isRefresh: Boolean) = getNovelCategoryList(isRefresh, classify1, title, tag)

    fun setCountPosition(position: Int) {
        count = position
    }

    fun setProgressPosition(position: Int) {
        progress = position
    }

    fun setStatePosition(position: Int) {
        state = position
    }

    fun setOrderPosition(position: Int) {
        order = position
    }

    fun getTotal() = total
}
