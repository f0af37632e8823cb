package com.zenridor.reads.baselibrary.presenter.view

/**
 * What every screen driven by a presenter is.
 */
interface BaseView
