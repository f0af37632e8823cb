package com.zenridor.reads.data.protocol.read

/** One choice of a filter or order list. */
data class FilterItemBean(val name: String, var select: Boolean = false)
