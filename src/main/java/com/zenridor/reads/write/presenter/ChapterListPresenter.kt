/*
 * A presenter with no methods of its own; Dagger constructs it and then fills mService with the
 * bound WriteService.
 */
package com.zenridor.reads.write.presenter

import com.zenridor.reads.baselibrary.presenter.BasePresenter
import com.zenridor.reads.baselibrary.presenter.view.BaseView
import com.zenridor.reads.write.service.WriteService
import javax.inject.Inject

class ChapterListPresenter @Inject constructor() : BasePresenter<BaseView>() {

    @Inject
    lateinit var mService: WriteService
}
