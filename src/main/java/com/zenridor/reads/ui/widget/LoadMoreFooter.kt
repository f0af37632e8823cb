package com.zenridor.reads.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * SmartRefreshLayout's footer, declared in layouts with its children as the look: without a footer the kernel
 * never starts a load more.
 */
class LoadMoreFooter(context: Context, attrs: AttributeSet?) : SimpleComponent(context, attrs, 0), RefreshFooter
