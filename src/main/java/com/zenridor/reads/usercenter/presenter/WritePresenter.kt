package com.zenridor.reads.usercenter.presenter

import com.zenridor.reads.baselibrary.presenter.BasePresenter
import com.zenridor.reads.usercenter.presenter.view.WriteView
import com.zenridor.reads.usercenter.service.UserService
import javax.inject.Inject

class WritePresenter @Inject constructor() : BasePresenter<WriteView>() {

    @Inject
    lateinit var mService: UserService
}
