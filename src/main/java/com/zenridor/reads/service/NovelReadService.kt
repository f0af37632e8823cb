package com.zenridor.reads.service

import com.zenridor.reads.data.protocol.read.NovelCategoryBean
import rx.Observable

/**
 * Pages count from 1; the presenter asks for page 1 on refresh.
 */
interface NovelReadService {
    /** One page of a child category's novels, narrowed by tag and the filter positions: the total and the page. */
    fun getNovelCategoryList(classify1: String, title: String, tag: String, count: Int, progress: Int,
                             state: Int, order: Int, page: Int): Observable<Pair<Int, List<NovelCategoryBean>>>
}
