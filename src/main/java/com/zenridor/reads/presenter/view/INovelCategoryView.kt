/*
 * Callback through which NovelCategoryPresenter hands back each loaded page, flagged as a refresh
 * or a load more.
 */
package com.zenridor.reads.presenter.view

import com.zenridor.reads.baselibrary.presenter.view.BaseView
import com.zenridor.reads.data.protocol.read.NovelCategoryBean

interface INovelCategoryView : BaseView {
    fun getNovelCategoryListResult(isRefresh: Boolean, list: List<NovelCategoryBean>)
}
