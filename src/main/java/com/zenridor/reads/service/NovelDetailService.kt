/*
 * Declares no methods; NovelDetailPresenter receives it through field injection.
 */
package com.zenridor.reads.service

interface NovelDetailService
