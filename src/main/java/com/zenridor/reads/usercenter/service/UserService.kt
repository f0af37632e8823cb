package com.zenridor.reads.usercenter.service

interface UserService
