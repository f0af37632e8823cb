/*
 * A Dagger module that binds WriteService to the injected WriteServiceImpl, so anything asking for
 * the interface gets that class.
 */
package com.zenridor.reads.write.injection.module

import com.zenridor.reads.write.service.WriteService
import com.zenridor.reads.write.service.impl.WriteServiceImpl
import dagger.Module
import dagger.Provides

@Module
class WriteModule {

    @Provides
    fun provideWriteService(writeService: WriteServiceImpl): WriteService = writeService
}
