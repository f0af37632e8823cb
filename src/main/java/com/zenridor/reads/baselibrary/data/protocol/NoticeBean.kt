/*
 * A notice, of which AutoScrollView shows only the title.
 */
package com.zenridor.reads.baselibrary.data.protocol

data class NoticeBean(val id: Int = 0, val title: String = "")
