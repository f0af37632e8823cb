/*
 * Declares no methods; HomePresenter and MoreNovelPresenter receive it through field injection.
 */
package com.zenridor.reads.service

interface HomeService
