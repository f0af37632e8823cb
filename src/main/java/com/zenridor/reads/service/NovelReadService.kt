package com.zenridor.reads.service

interface NovelReadService
