package com.zenridor.reads.usercenter.data.repository

import javax.inject.Inject

class UserRepository @Inject constructor()
