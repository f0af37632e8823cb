/*
 * Fetches one page of a category's novels over HTTP, sending every filter position and the page
 * number as query values, and splits the response data into its total and its parsed list. The
 * request sits inside Observable.fromCallable, so nothing is sent until something subscribes, and
 * anything thrown reaches the subscriber's error path.
 */
package com.zenridor.reads.service.impl

import com.zenridor.reads.baselibrary.data.http.TFHttpUtil
import com.zenridor.reads.baselibrary.utils.GsonUtils
import com.zenridor.reads.data.protocol.read.NovelCategoryBean
import com.zenridor.reads.service.NovelReadService
import rx.Observable
import javax.inject.Inject

class NovelReadServiceImpl @Inject constructor() : NovelReadService {

    override fun getNovelCategoryList(classify1: String, title: String, tag: String, count: Int, progress: Int,
                                      state: Int, order: Int, page: Int): Observable<Pair<Int, List<NovelCategoryBean>>> =
            Observable.fromCallable {
                val data = TFHttpUtil.data(TFHttpUtil.get("${TFHttpUtil.API_HOST}/novel/category/list", mapOf(
                        "classify1" to classify1, "title" to title, "tag" to tag, "count" to count,
                        "progress" to progress, "state" to state, "order" to order, "page" to page)))
                // The total goes first in the pair because NovelCategoryPresenter reads it as
                // it.first and the list as it.second.
                data.getIntValue("total") to
                        GsonUtils.jsonToList(data.getJSONArray("list").toJSONString(), Array<NovelCategoryBean>::class.java)
            }
}
