package com.zenridor.reads.usercenter.service

import com.zenridor.reads.baselibrary.data.protocol.NormalNovel
import com.zenridor.reads.baselibrary.data.protocol.NoticeBean
import rx.Observable

/**
 * Both Observables run their request only when subscribed, since UserRepository builds them with
 * fromCallable.
 */
interface UserService {
    /** The signed-in author's novels. */
    fun getNovelList(): Observable<MutableList<NormalNovel>>

    /** The write-home notices and the competition flag. */
    fun getNotice(): Observable<Pair<MutableList<NoticeBean>, Int>>
}
