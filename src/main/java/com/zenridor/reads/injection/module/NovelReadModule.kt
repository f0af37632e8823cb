/*
 * Binds NovelReadService to NovelReadServiceImpl by returning the given implementation unchanged.
 */
package com.zenridor.reads.injection.module

import com.zenridor.reads.service.NovelReadService
import com.zenridor.reads.service.impl.NovelReadServiceImpl
import dagger.Module
import dagger.Provides

@Module
class NovelReadModule {

    @Provides
    fun provideNovelReadService(service: NovelReadServiceImpl): NovelReadService = service
}
