package com.zenridor.reads.usercenter.presenter

import com.zenridor.reads.baselibrary.presenter.BasePresenter
import com.zenridor.reads.usercenter.presenter.view.WriteView
import com.zenridor.reads.usercenter.service.UserService
import javax.inject.Inject

class WritePresenter @Inject constructor() : BasePresenter<WriteView>() {

    @Inject
    lateinit var mService: UserService

    /** The author's novels; an error gives an empty list so the pull and loading states close. */
    fun getNovelList() {
        // Both callbacks reach getNovelListResult, so the view cannot tell an error from an empty
        // list.
        mService.getNovelList().execute({ mView.getNovelListResult(ArrayList()) }) { mView.getNovelListResult(it) }
    }

    /** The notices and the competition flag; an error gives no notices and competition 0. */
    fun getNotice() {
        mService.getNotice().execute({ mView.getNoticeResult(ArrayList(), 0) }) { mView.getNoticeResult(it.first, it.second) }
    }
}
