/*
 * Declares no methods; MainPresenter receives it through field injection.
 */
package com.zenridor.reads.service

interface MainService
