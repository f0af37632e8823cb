/*
 * Shows one child category of a novel category as a refreshable, pageable book list, plus a row of
 * tag chips and two drop-down panels: one for filters (word count, serialisation progress, reading
 * state) and one for sort order. The category comes from the fragment arguments. onViewCreated
 * derives the tag list, and initView wires every control to the injected presenter. The presenter
 * stores the chosen filter and order positions and later calls getNovelCategoryListResult, which
 * fills or extends the list. The isShowingFilter and isShowingOrder flags are the only record of
 * which panel is open, and the toggle handlers read them to keep at most one panel showing.
 */
package com.zenridor.reads.ui.fragment

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenridor.reads.R
import com.zenridor.reads.baselibrary.ui.adapter.BaseRecyclerViewAdapter
import com.zenridor.reads.baselibrary.ui.fragment.BaseMvpFragment
import com.zenridor.reads.baselibrary.utils.LanguageUtils
import com.zenridor.reads.baselibrary.utils.ScreenUtils
import com.zenridor.reads.data.protocol.read.FilterItemBean
import com.zenridor.reads.data.protocol.read.NovelCategoryBean
import com.zenridor.reads.data.protocol.read.NovelCategoryChildBean
import com.zenridor.reads.injection.component.DaggerNovelReadComponent
import com.zenridor.reads.injection.module.NovelReadModule
import com.zenridor.reads.presenter.NovelCategoryPresenter
import com.zenridor.reads.presenter.view.INovelCategoryView
import com.zenridor.reads.ui.adapter.FilterItemAdapter
import com.zenridor.reads.ui.adapter.NovelCategoryChildAdapter
import com.zenridor.reads.ui.adapter.OrderItemAdapter

/**
 * 小说书籍分类筛选页面
 */
class CategoryChildFragment : BaseMvpFragment<NovelCategoryPresenter>(), INovelCategoryView {

    /**
     * 作品字数
     */
    private val countList = mutableListOf<FilterItemBean>()

    /**
     * 连载进度
     */
    private val progressList = mutableListOf<FilterItemBean>()

    /**
     * 阅读状态
     */
    private val stateList = mutableListOf<FilterItemBean>()

    /**
     * 综合排序
     */
    private val orderList = mutableListOf<FilterItemBean>()

    companion object {

        /**
         * [classify1] 小说分类
         */
        fun newInstance(classify1: String, groupBean: NovelCategoryChildBean): CategoryChildFragment {
            // The argument keys "classify1" and "DATA" are the ones onViewCreated reads back, so
            // they must stay in step with it.
            val fragment = CategoryChildFragment()
            val bundle = Bundle()
            bundle.putString("classify1", classify1)
            bundle.putSerializable("DATA", groupBean)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Only the two-row branch of setTags uses this value: indices 0 to 4 go to the first row and
     * the rest to the second.
     */
    private val TAG_LINE_COUNT = 5

    /**
     * Holds the category's sub-tags with "全部" prepended. It is null when the bean has no sub_tags.
     */
    private var tags: MutableList<String>? = mutableListOf()

    /**
     * Assigned in initView before autoRefresh starts the first load, so getNovelCategoryListResult
     * can rely on it.
     */
    lateinit var adapter: NovelCategoryChildAdapter
    var bean: NovelCategoryChildBean? = null
    var classify1: String = ""

    override fun injectComponent() {
        DaggerNovelReadComponent
                .builder()
                .activityComponent(mActivityComponent)
                .novelReadModule(NovelReadModule())
                .build()
                .inject(this)
        // Must run after inject(this), because inject is what assigns mPresenter. Setting mView
        // routes the presenter's results back to this fragment.
        mPresenter.mView = this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class's returned view is ignored; only the inflated layout below is used.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_category_child, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bean = arguments?.getSerializable("DATA") as NovelCategoryChildBean
        classify1 = arguments?.getString("classify1").toString()
        // bean is a named copy of the category bean that was passed in.
        bean?.apply {
            // A copy, so "全部" never goes into the bean's own list.
            tags = this.sub_tags?.toMutableList()
            // "全部" is added only when there is at least one real sub-tag. An empty sub_tags list
            // therefore stays empty and gets no tag row. For example, ["A","B"] becomes
            // ["全部","A","B"].
            if (tags!!.size > 0) {
                tags!!.add(0, "全部")
            }
        }
        // initView reads tags, bean and classify1, so it has to run after they are set above.
        initView()
    }

    /**
     * Returns 1 when there is at least one tag, and 0 when tags is empty or null. setTags uses
     * this count to pick its layout.
     */
    private fun getTagLines(): Int {
        tags?.apply {
            if (this.size > 0) {
                return 1
            }
            return 0
        }
        return 0
    }

    /**
     * Builds one clickable chip for a tag.
     */
    private fun createTagView(tag: String): TextView {
        var txt = TextView(context)
        txt.textSize = 14F
        txt.setPadding(ScreenUtils.dip2px(requireContext(), 15F), ScreenUtils.dip2px(requireContext(), 3F),
                ScreenUtils.dip2px(requireContext(), 15F), ScreenUtils.dip2px(requireContext(), 10F))
        txt.text = tag
        // "全部" starts highlighted because the first load, started by autoRefresh, requests no tag.
        if (tag == "全部") {
            txt.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_57))
        } else {
            txt.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_7))
        }
        // Reloads the child category narrowed to the tapped tag ("全部" = no tag).
        txt.setOnClickListener {
            setTagUi(tag)
            // The first argument is true, the same value the pull-to-refresh path passes.
            mPresenter.getNovelCategoryList(true, classify1, bean?.title ?: "", if (tag == "全部") "" else tag)
        }
        return txt
    }

    /**
     * Recolours the chips in the first two rows of layTagContent so that only chips whose text
     * equals tag are highlighted. It assumes each row is a LinearLayout of TextViews, which is the
     * structure setTags builds; a chip in any other child type would make the cast fail.
     */
    private fun setTagUi(tag: String) {
        if (requireView().findViewById<LinearLayout>(R.id.layTagContent).childCount > 0) {
            val rootView = requireView().findViewById<LinearLayout>(R.id.layTagContent)
                    .getChildAt(0) as LinearLayout
            if (rootView.childCount > 0) {
                for (i in 0 until rootView.childCount) {
                    val txt = rootView.getChildAt(i) as TextView
                    if (tag == txt.text) {
                        txt.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_57))
                    } else {
                        txt.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_7))
                    }
                }
            }
        }
        if (requireView().findViewById<LinearLayout>(R.id.layTagContent).childCount > 1) {
            val rootView = requireView().findViewById<LinearLayout>(R.id.layTagContent)
                    .getChildAt(1) as LinearLayout
            if (rootView.childCount > 0) {
                for (i in 0 until rootView.childCount) {
                    val txt = rootView.getChildAt(i) as TextView
                    if (tag == txt.text) {
                        txt.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_57))
                    } else {
                        txt.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color_7))
                    }
                }
            }
        }
    }

    /**
     * Adds the tag rows to layTagContent according to getTagLines.
     */
    fun setTags() {
        var lineCount = getTagLines()
        // With no tags there is no chip row, so the sort bar gets 10dp of padding above and below
        // in its place.
        if (lineCount == 0) {
            val layoutSort = requireView().findViewById<RelativeLayout>(R.id.laySort)
            layoutSort.setPadding(0, ScreenUtils.dip2px(requireContext(), 10f), 0,
                    ScreenUtils.dip2px(requireContext(), 10f))
        }
        when (lineCount) {
            1 -> {
                // A single horizontal row holding every tag, with "全部" first.
                val layoutContainer = LinearLayout(context)
                tags!!.forEach {
                    layoutContainer.addView(createTagView(it))
                }
                requireView().findViewById<LinearLayout>(R.id.layTagContent).addView(layoutContainer)
            }
            2 -> {
                val layout1 = LinearLayout(context)
                val layout2 = LinearLayout(context)
                tags!!.forEachIndexed { index, s ->
                    if (index <= TAG_LINE_COUNT - 1) {
                        layout1.addView(createTagView(s))
                    } else {
                        layout2.addView(createTagView(s))
                    }
                }
                requireView().findViewById<LinearLayout>(R.id.layTagContent).addView(layout1)
                requireView().findViewById<LinearLayout>(R.id.layTagContent).addView(layout2)
            }
            else -> {
                // Tags are split by index parity: even indices go to the first row and odd indices
                // to the second.
                val layout1 = LinearLayout(context)
                val layout2 = LinearLayout(context)
                tags!!.forEachIndexed { index, s ->
                    if (index % 2 == 0) {
                        layout1.addView(createTagView(s))
                    } else {
                        layout2.addView(createTagView(s))
                    }
                }
                requireView().findViewById<LinearLayout>(R.id.layTagContent).addView(layout1)
                requireView().findViewById<LinearLayout>(R.id.layTagContent).addView(layout2)
            }
        }

    }

    /**
     * Wires the list, refresh callbacks, panels and filter adapters. It must run after the view
     * exists, since every step calls requireView.
     */
    fun initView() {

        setTags()

        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).layoutManager = LinearLayoutManager(context)
        adapter = NovelCategoryChildAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.mRecyclerView).adapter = adapter

        //刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnRefreshListener {
            // Refresh needs a bean with a non-null url and title. It always sends an empty tag and
            // true.
            if (bean != null && bean?.url != null) {
                bean?.title?.apply {
                    mPresenter.getNovelCategoryList(true, classify1, this, "")
                }
            }
        }

        //加载更多
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).setOnLoadMoreListener {
            // Uses the same guard as refresh, but only classify1 and false reach the presenter.
            // The title check is just a precondition.
            if (bean != null && bean?.url != null) {
                bean?.title?.apply {
                    mPresenter.getNovelCategoryList(classify1, false)
                }
            }
        }
        // Triggers the refresh listener above, which performs the first load.
        requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).autoRefresh()

        requireView().findViewById<LinearLayout>(R.id.layFilterBar).setOnClickListener {
            // Tapping the filter bar toggles that panel. If the order panel is open, it is closed
            // first, so the two never show together.
            if (isShowingFilter) {
                hideFilterDialog()
            } else {
                if (isShowingOrder) {
                    hideOrderDialog()
                }
                showFilterDialog()
            }
        }

        // Mirror of the filter bar handler, with the two panels swapped.
        requireView().findViewById<LinearLayout>(R.id.layOrderBar).setOnClickListener {
            if (isShowingOrder) {
                hideOrderDialog()
            } else {
                if (isShowingFilter) {
                    hideFilterDialog()
                }
                showOrderDialog()
            }
        }

        //过滤弹出框
        countList.clear()
        countList.add(FilterItemBean("不限", true))
        countList.add(FilterItemBean("20万以下"))
        countList.add(FilterItemBean("20~50万"))
        countList.add(FilterItemBean("50~100万"))

        progressList.clear()
        progressList.add(FilterItemBean("不限", true))
        progressList.add(FilterItemBean("连载"))
        progressList.add(FilterItemBean("完结"))

        stateList.clear()
        stateList.add(FilterItemBean("不限", true))
        stateList.add(FilterItemBean("收费"))
        stateList.add(FilterItemBean("免费"))

        //排序
        orderList.clear()
        orderList.add(FilterItemBean(getString(R.string.comprehensive_sorting), true))
        orderList.add(FilterItemBean(getString(R.string.collection_volume)))
        orderList.add(FilterItemBean(getString(R.string.update)))

        //字数
        val countAdapter = FilterItemAdapter(requireContext())
        // A tap stores the tapped position in the presenter and marks only same-named items as
        // selected. For example, tapping "20~50万" stores position 2 and deselects "不限". The list
        // is not reloaded until tvSure is pressed.
        countAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<FilterItemBean> {
            override fun onItemClick(item: FilterItemBean, position: Int) {
                mPresenter.setCountPosition(position)
                countAdapter.dataList.forEach {
                    it.select = item.name == it.name
                }
                countAdapter.notifyDataSetChanged()
            }
        })
        countAdapter.setData(countList)
        requireView().findViewById<RecyclerView>(R.id.rvCount).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.rvCount).adapter = countAdapter

        //连载进度
        val progressAdapter = FilterItemAdapter(requireContext())
        progressAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<FilterItemBean> {
            override fun onItemClick(item: FilterItemBean, position: Int) {
                mPresenter.setProgressPosition(position)
                progressAdapter.dataList.forEach {
                    it.select = item.name == it.name
                }
                progressAdapter.notifyDataSetChanged()
            }
        })
        progressAdapter.setData(progressList)
        requireView().findViewById<RecyclerView>(R.id.rvProgress).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.rvProgress).adapter = progressAdapter

        //阅读状态
        val stateAdapter = FilterItemAdapter(requireContext())
        stateAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<FilterItemBean> {
            override fun onItemClick(item: FilterItemBean, position: Int) {
                mPresenter.setStatePosition(position)
                stateAdapter.dataList.forEach {
                    it.select = item.name == it.name
                }
                stateAdapter.notifyDataSetChanged()
            }
        })
        stateAdapter.setData(stateList)
        requireView().findViewById<RecyclerView>(R.id.rvState).layoutManager = GridLayoutManager(context, 3)
        requireView().findViewById<RecyclerView>(R.id.rvState).adapter = stateAdapter

        //Order
        val orderAdapter = OrderItemAdapter(requireContext())
        // Unlike the filter chips, an order tap reloads at once (when bean and url are present)
        // and then closes the order panel.
        orderAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<FilterItemBean> {
            override fun onItemClick(item: FilterItemBean, position: Int) {
                mPresenter.setOrderPosition(position)
                if (bean != null && bean?.url != null) {
                    mPresenter.getNovelCategoryList(classify1, true)
                }
                orderAdapter.dataList.forEach {
                    it.select = item.name == it.name
                }
                orderAdapter.notifyDataSetChanged()
                hideOrderDialog()
            }
        })
        orderAdapter.setData(orderList)
        requireView().findViewById<RecyclerView>(R.id.rvOrder).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rvOrder).adapter = orderAdapter

        //重置
        requireView().findViewById<TextView>(R.id.tvReset).setOnClickListener {
            mPresenter.setCountPosition(0)
            mPresenter.setProgressPosition(0)
            mPresenter.setStatePosition(0)
            countAdapter.dataList.forEachIndexed { index, filterItemBean ->
                filterItemBean.select = index == 0
            }
            countAdapter.notifyDataSetChanged()
            progressAdapter.dataList.forEachIndexed { index, filterItemBean ->
                filterItemBean.select = index == 0
            }
            progressAdapter.notifyDataSetChanged()
            stateAdapter.dataList.forEachIndexed { index, filterItemBean ->
                filterItemBean.select = index == 0
            }
            stateAdapter.notifyDataSetChanged()
        }

        // Confirm reloads with the stored filter positions when bean and url are present. It
        // closes the filter panel in every case.
        requireView().findViewById<TextView>(R.id.tvSure).setOnClickListener {
            if (bean != null && bean?.url != null) {
                mPresenter.getNovelCategoryList(classify1, true)
            }
            hideFilterDialog()
        }

        requireView().findViewById<View>(R.id.layDialogBg).visibility = View.GONE
        // INVISIBLE rather than GONE, so the panel is still measured and has a height for the
        // posted step below to read.
        requireView().findViewById<LinearLayout>(R.id.layFilter).visibility = View.INVISIBLE
        // Posting defers the work until after layout, when height is known. The panel is then
        // moved up by its own height, out of view; a 300px panel gets a translationY of -300.
        requireView().findViewById<LinearLayout>(R.id.layFilterBar).post {
            if (requireView().findViewById<LinearLayout>(R.id.layFilter) != null) {
                requireView().findViewById<LinearLayout>(R.id.layFilter)
                        .translationY = -requireView().findViewById<LinearLayout>(R.id.layFilter).height.toFloat()
            }
        }
        // The order list uses the same hide-by-offset setup as the filter panel above.
        requireView().findViewById<RecyclerView>(R.id.rvOrder).visibility = View.INVISIBLE
        requireView().findViewById<RecyclerView>(R.id.rvOrder).post {
            requireView().findViewById<RecyclerView>(R.id.rvOrder)
                    .translationY = -requireView().findViewById<RecyclerView>(R.id.rvOrder).height.toFloat()
        }

        // Tapping the dimmed background closes whichever panel is open.
        requireView().findViewById<View>(R.id.layDialogBg).setOnClickListener {
            if (isShowingFilter) {
                hideFilterDialog()
            }
            if (isShowingOrder) {
                hideOrderDialog()
            }
        }

    }

    /**
     * True while the order list is shown. The toggle and background click handlers read it.
     */
    private var isShowingOrder = false

    /**
     * Shows the order list by clearing its upward offset, turns on the background, and rotates the
     * order arrow half a turn.
     */
    private fun showOrderDialog() {
        isShowingOrder = true
        requireView().findViewById<RecyclerView>(R.id.rvOrder).visibility = View.VISIBLE
        ObjectAnimator.ofFloat(
                requireView().findViewById<RecyclerView>(R.id.rvOrder),
                "translationY",
                -requireView().findViewById<RecyclerView>(R.id.rvOrder).height.toFloat(),
                0F)
                .start()
        // The background appears at once, while the list is still animating down.
        requireView().findViewById<View>(R.id.layDialogBg).visibility = View.VISIBLE

        ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.ivOrderArrow),
                "rotation",
                0F,
                180F)
                .start()

    }

    /**
     * Slides the list back up by its own height and rotates the arrow back to 0. The list itself
     * stays VISIBLE; only the offset hides it, while the background is removed straight away.
     */
    private fun hideOrderDialog() {
        isShowingOrder = false
        ObjectAnimator.ofFloat(
                requireView().findViewById<RecyclerView>(R.id.rvOrder),
                "translationY",
                0F,
                -requireView().findViewById<RecyclerView>(R.id.rvOrder).height.toFloat())
                .start()
        requireView().findViewById<View>(R.id.layDialogBg).visibility = View.GONE

        ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.ivOrderArrow),
                "rotation",
                180F,
                0F)
                .start()
    }

    /**
     * True while the filter panel is shown. It is the only record of that state.
     */
    private var isShowingFilter = false

    /**
     * Works like showOrderDialog, applied to layFilter and ivFilterArrow.
     */
    private fun showFilterDialog() {
        isShowingFilter = true
        requireView().findViewById<LinearLayout>(R.id.layFilter).visibility = View.VISIBLE
        ObjectAnimator.ofFloat(
                requireView().findViewById<LinearLayout>(R.id.layFilter),
                "translationY",
                -requireView().findViewById<LinearLayout>(R.id.layFilter).height.toFloat(),
                0F)
                .start()
        requireView().findViewById<View>(R.id.layDialogBg).visibility = View.VISIBLE

        ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.ivFilterArrow),
                "rotation",
                0F,
                180F)
                .start()

    }

    /**
     * Works like hideOrderDialog. The panel is hidden only by translation, and the background goes
     * GONE immediately.
     */
    private fun hideFilterDialog() {
        isShowingFilter = false
        ObjectAnimator.ofFloat(
                requireView().findViewById<LinearLayout>(R.id.layFilter),
                "translationY",
                0F,
                -requireView().findViewById<LinearLayout>(R.id.layFilter).height.toFloat())
                .start()
        requireView().findViewById<View>(R.id.layDialogBg).visibility = View.GONE

        ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.ivFilterArrow),
                "rotation",
                180F,
                0F)
                .start()
    }

    /**
     * Presenter callback. A refresh replaces the list, updates the total-count label and the empty
     * view, and ends the refresh spinner after 500 ms. A load-more appends any rows and ends the
     * footer the same way.
     */
    override fun getNovelCategoryListResult(isRefresh: Boolean, list: List<NovelCategoryBean>) {
        try {
            if (isRefresh) {
                // The label is built in code for English, and otherwise in Chinese, rather than
                // taken from string resources. Both texts use the presenter's getTotal().
                if (LanguageUtils.getLocale() == LanguageUtils.LOCAL_ENGLISH) {
                    requireView().findViewById<TextView>(R.id.tvCount).text = "A total of ${mPresenter.getTotal()} content"
                } else {
                    requireView().findViewById<TextView>(R.id.tvCount).text = "共${mPresenter.getTotal()}个内容"
                }
                // An empty first page shows layNone. A later non-empty refresh hides it again.
                if (list.size == 0) {
                    requireView().findViewById<RelativeLayout>(R.id.layNone).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.layNone).visibility = View.GONE
                }
                adapter.setData(list)
                requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh(500)
            } else {
                // An empty page appends nothing, but the load-more footer is still finished.
                if (list.size > 0) {
                    adapter.addDatas(list)
                }
                requireView().findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore(500)
            }
        } catch (e: Exception) {
            // Any exception here is printed and then dropped, for example the
            // IllegalStateException that requireView throws when the fragment has no view.
            e.printStackTrace()
        }


    }


}
