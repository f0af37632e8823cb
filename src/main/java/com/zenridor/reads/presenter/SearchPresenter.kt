/*
 * Presenter for a plain BaseView whose only member is a SearchService, set by Dagger's field
 * injection after construction.
 */
package com.zenridor.reads.presenter

import com.zenridor.reads.baselibrary.presenter.BasePresenter
import com.zenridor.reads.baselibrary.presenter.view.BaseView
import com.zenridor.reads.service.SearchService
import javax.inject.Inject

class SearchPresenter @Inject constructor() : BasePresenter<BaseView>() {

    @Inject
    lateinit var service: SearchService
}
