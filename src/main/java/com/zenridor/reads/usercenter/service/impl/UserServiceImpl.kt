/*
 * Passes both UserService calls straight to the injected UserRepository and returns its
 * Observables as they are. Dagger sets repository by field injection.
 */
package com.zenridor.reads.usercenter.service.impl

import com.zenridor.reads.usercenter.data.repository.UserRepository
import com.zenridor.reads.usercenter.service.UserService
import javax.inject.Inject

class UserServiceImpl @Inject constructor() : UserService {

    @Inject
    lateinit var repository: UserRepository

    override fun getNovelList() = repository.getNovelList()

    override fun getNotice() = repository.getNotice()
}
