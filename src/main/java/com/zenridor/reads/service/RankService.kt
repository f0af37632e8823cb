/*
 * Declares no methods; RankPresenter receives it through field injection.
 */
package com.zenridor.reads.service

interface RankService
