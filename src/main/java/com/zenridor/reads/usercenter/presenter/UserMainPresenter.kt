/*
 * Presenter for a plain BaseView whose only member is a UserService, which Dagger sets by field
 * injection after construction.
 */
package com.zenridor.reads.usercenter.presenter

import com.zenridor.reads.baselibrary.presenter.BasePresenter
import com.zenridor.reads.baselibrary.presenter.view.BaseView
import com.zenridor.reads.usercenter.service.UserService
import javax.inject.Inject

class UserMainPresenter @Inject constructor() : BasePresenter<BaseView>() {

    @Inject
    lateinit var mService: UserService
}
