/*
 * Declares no methods; SearchPresenter receives it through field injection.
 */
package com.zenridor.reads.service

interface SearchService
