/*
 * Callbacks through which WritePresenter delivers the author's novels, and the notices with the
 * competition flag, including the empty values it passes on errors.
 */
package com.zenridor.reads.usercenter.presenter.view

import com.zenridor.reads.baselibrary.data.protocol.NormalNovel
import com.zenridor.reads.baselibrary.data.protocol.NoticeBean
import com.zenridor.reads.baselibrary.presenter.view.BaseView

interface WriteView : BaseView {
    fun getNovelListResult(list: MutableList<NormalNovel>)
    fun getNoticeResult(list: MutableList<NoticeBean>, competition: Int)
}
