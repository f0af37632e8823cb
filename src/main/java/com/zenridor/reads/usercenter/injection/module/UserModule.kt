/*
 * Binds UserService to UserServiceImpl: Dagger supplies the implementation and the provider
 * returns it as the interface.
 */
package com.zenridor.reads.usercenter.injection.module

import com.zenridor.reads.usercenter.service.UserService
import com.zenridor.reads.usercenter.service.impl.UserServiceImpl
import dagger.Module
import dagger.Provides

@Module
class UserModule {

    @Provides
    fun provideWriteService(impl: UserServiceImpl): UserService = impl
}
