/*
 * Fetches the author's novel list and the notice list over HTTP. Each call is wrapped in
 * Observable.fromCallable, so the request runs only on subscription. Both read the array under
 * "list" from the response data and parse it with GsonUtils into a mutable list. The notice call
 * also pairs that list with the integer under "competition".
 */
package com.zenridor.reads.usercenter.data.repository

import com.zenridor.reads.baselibrary.data.http.TFHttpUtil
import com.zenridor.reads.baselibrary.data.protocol.NormalNovel
import com.zenridor.reads.baselibrary.data.protocol.NoticeBean
import com.zenridor.reads.baselibrary.utils.GsonUtils
import rx.Observable
import javax.inject.Inject

class UserRepository @Inject constructor() {

    fun getNovelList(): Observable<MutableList<NormalNovel>> = Observable.fromCallable {
        val data = TFHttpUtil.data(TFHttpUtil.get("${TFHttpUtil.API_HOST}/write/novel/list"))
        GsonUtils.jsonToList(data.getJSONArray("list").toJSONString(), Array<NormalNovel>::class.java).toMutableList()
    }

    fun getNotice(): Observable<Pair<MutableList<NoticeBean>, Int>> = Observable.fromCallable {
        val data = TFHttpUtil.data(TFHttpUtil.get("${TFHttpUtil.API_HOST}/write/notice/list"))
        GsonUtils.jsonToList(data.getJSONArray("list").toJSONString(), Array<NoticeBean>::class.java)
                .toMutableList() to data.getIntValue("competition")
    }
}
