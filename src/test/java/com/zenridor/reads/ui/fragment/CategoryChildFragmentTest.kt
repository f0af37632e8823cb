/*
 * Runs CategoryChildFragment inside a bare FragmentActivity against the local book server and
 * checks the tag row, the total line, the paged list, and the filter and order panels. Every test
 * opens the fragment and then idles the main looper in 200 ms steps until a condition on the views
 * holds, because answers arrive on other threads and the refresh layout works on delays. The
 * server's data fixes the totals checked here: 13 for the default child, 6 under one tag, 4 after
 * the filter.
 */
package com.zenridor.reads.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zenridor.reads.R
import com.zenridor.reads.TestServer
import com.zenridor.reads.data.protocol.read.NovelCategoryChildBean
import com.zenridor.reads.ui.adapter.NovelCategoryChildAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CategoryChildFragmentTest {

    private lateinit var activity: FragmentActivity
    private lateinit var fragment: CategoryChildFragment

    /**
     * Keeps the locale from before the test so tearDown can restore it, since setUp switches to
     * Simplified Chinese.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        TestServer.start()
        // The expected texts are Chinese, so the locale is fixed before any view is built.
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
    }

    @After
    fun tearDown() = Locale.setDefault(locale)

    /** Opens the fragment as the app does and waits for the first page (autoRefresh). */
    private fun open(title: String = "玄幻", tags: MutableList<String> = mutableListOf("热血", "系统", "穿越"),
                     classify1: String = "男生") {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The child is built from a title, a url string and the tags the fragment lays out after
        // its 全部 tag.
        fragment = CategoryChildFragment.newInstance(classify1, NovelCategoryChildBean(title, "some url", tags))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The first page is in when the total line has text and the refresh state is back to None,
        // so the refresh animation has ended too.
        waitFor { count().isNotEmpty() && refreshLayout().state == RefreshState.None }
    }

    /** Idles the main looper, letting looper time pass (autoRefresh, finishRefresh delays), until [cond] holds. */
    private fun waitFor(cond: () -> Boolean) = TestServer.idleUntil {
        // Each poll also moves looper time 200 ms forward, so delayed posts such as the automatic
        // refresh get their turn; the outer idleUntil still stops after 10 s of real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        cond()
    }

    /** Lets about 4 s of looper time pass, with the answers of any requests. */
    private fun settle() {
        var n = 0
        // n counts polls; twenty of them at 200 ms each make up the time, whatever the views show.
        waitFor { ++n >= 20 }
    }

    private fun <T : View> view(id: Int): T = fragment.requireView().findViewById<T>(id)!!
    private fun count() = view<TextView>(R.id.tvCount).text.toString()
    private fun titles() = (view<RecyclerView>(R.id.mRecyclerView).adapter as NovelCategoryChildAdapter).dataList.map { it.title }
    private fun refreshLayout() = view<SmartRefreshLayout>(R.id.mRefreshLayout)
    /**
     * Tags are read from the first row only; the test without tags sums every row instead.
     */
    private fun tagViews() = (view<LinearLayout>(R.id.layTagContent).getChildAt(0) as LinearLayout).let { row ->
        (0 until row.childCount).map { row.getChildAt(it) as TextView }
    }
    private fun tag(name: String) = tagViews().first { it.text == name }
    private fun color(id: Int) = ContextCompat.getColor(activity, id)
    /**
     * Assumes the item at position is laid out; a null view holder fails the test here.
     */
    private fun tap(listId: Int, position: Int) =
            view<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    private fun itemText(listId: Int, position: Int) =
            view<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tvName)!!

    @Test
    fun opensWithTagsFirstPageAndTotal() {
        open()
        assertEquals(listOf("全部", "热血", "系统", "穿越"), tagViews().map { it.text.toString() })
        // 13 is the server's count for this child, and the first page holds 10 of them.
        assertEquals("共13个内容", count())
        assertEquals(10, titles().size)
        val first = view<RecyclerView>(R.id.mRecyclerView).getChildAt(0)
        assertEquals("龙神战记", first.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        assertEquals("风起", first.findViewById<TextView>(R.id.tvAuthor)!!.text.toString())
        // The info line joins the word count, the status and the favourite count with middle dots;
        // here that gives 150000字, 连载 and 320收藏.
        assertEquals("150000字 · 连载 · 320收藏", first.findViewById<TextView>(R.id.tvInfo)!!.text.toString())
        assertEquals(View.GONE, view<RelativeLayout>(R.id.layNone).visibility)
    }

    @Test
    fun loadMoreAppendsTheNextPageAndCloses() {
        open()
        refreshLayout().autoLoadMore()
        // Page 2 brings the last 3 of the 13, appended after the first 10.
        waitFor { titles().size == 13 && refreshLayout().state == RefreshState.None }
        assertEquals(13, titles().size)
        assertEquals(listOf("玄黄道祖", "无上丹尊", "荒古圣体"), titles().drop(10))
        assertEquals(RefreshState.None, refreshLayout().state)

        // Past the last page nothing is added, and the load-more state still closes.
        refreshLayout().autoLoadMore()
        // There is no further page to wait for, so the test just lets time pass rather than
        // waiting on a change.
        settle()
        assertEquals(13, titles().size)
        assertEquals(RefreshState.None, refreshLayout().state)

        // Pull down: page 1 again.
        refreshLayout().autoRefresh()
        waitFor { titles().size == 10 }
        assertEquals(10, titles().size)

        // Load more keeps the tapped tag: 系统 has one page only.
        tag("系统").performClick()
        // The new total confirms that the tag's reload has landed before load more starts.
        waitFor { count() == "共6个内容" }
        refreshLayout().autoLoadMore()
        settle()
        // Six titles and no more after load more show that the request kept the tag.
        assertEquals(6, titles().size)
        assertEquals(RefreshState.None, refreshLayout().state)
    }

    @Test
    fun tappingATagNarrowsAndHighlightsAllReloadsEverything() {
        open()
        tag("热血").performClick()
        waitFor { count() == "共6个内容" }
        assertEquals("共6个内容", count())
        assertEquals(listOf("龙神战记", "万古剑尊", "九霄神王", "太古符皇", "吞天魔主", "无上丹尊"), titles())
        // text_color_57 marks the chosen tag and text_color_7 the others.
        assertEquals(color(R.color.text_color_57), tag("热血").currentTextColor)
        assertEquals(color(R.color.text_color_7), tag("全部").currentTextColor)

        tag("全部").performClick()
        waitFor { count() == "共13个内容" }
        assertEquals(10, titles().size)
        assertEquals(color(R.color.text_color_57), tag("全部").currentTextColor)
        assertEquals(color(R.color.text_color_7), tag("热血").currentTextColor)
    }

    @Test
    fun filterSureReloadsResetWaitsForSure() {
        open()
        view<LinearLayout>(R.id.layFilterBar).performClick()
        assertEquals(View.VISIBLE, view<LinearLayout>(R.id.layFilter).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.layDialogBg).visibility)
        // Position 1 in the count list is the first choice after 不限 at position 0.
        tap(R.id.rvCount, 1)
        settle()
        assertEquals(color(R.color.text_color_57), itemText(R.id.rvCount, 1).currentTextColor)
        assertEquals(color(R.color.text_color_7), itemText(R.id.rvCount, 0).currentTextColor)

        view<TextView>(R.id.tvSure).performClick()
        assertEquals(View.GONE, view<View>(R.id.layDialogBg).visibility)
        waitFor { count() == "共4个内容" }
        assertEquals(listOf("龙神战记", "混沌天帝", "吞天魔主", "无上丹尊"), titles())

        // Reset puts every choice back on "不限" without reloading; Sure reloads.
        view<LinearLayout>(R.id.layFilterBar).performClick()
        view<TextView>(R.id.tvReset).performClick()
        settle()
        assertEquals(color(R.color.text_color_57), itemText(R.id.rvCount, 0).currentTextColor)
        assertEquals(color(R.color.text_color_7), itemText(R.id.rvCount, 1).currentTextColor)
        assertEquals("共4个内容", count())
        view<TextView>(R.id.tvSure).performClick()
        waitFor { count() == "共13个内容" }
        assertEquals("共13个内容", count())
        assertEquals(10, titles().size)
    }

    @Test
    fun anOrderChoiceReloadsAtOnceAndClosesTheList() {
        open()
        view<LinearLayout>(R.id.layOrderBar).performClick()
        assertEquals(View.VISIBLE, view<RecyclerView>(R.id.rvOrder).visibility)
        assertEquals("收藏量", itemText(R.id.rvOrder, 1).text.toString())
        tap(R.id.rvOrder, 1)
        // Choosing an order hides the dim background at once and starts a reload with no Sure
        // step.
        assertEquals(View.GONE, view<View>(R.id.layDialogBg).visibility)
        waitFor { titles().firstOrNull() == "逆天邪神" }
        assertEquals(listOf("逆天邪神", "九霄神王", "万古剑尊"), titles().take(3))

        view<LinearLayout>(R.id.layOrderBar).performClick()
        tap(R.id.rvOrder, 2)
        waitFor { titles().firstOrNull() == "无上丹尊" }
        assertEquals(listOf("无上丹尊", "玄黄道祖", "九霄神王"), titles().take(3))
    }

    @Test
    fun anEmptyChildShowsNone() {
        open(title = "仙侠", tags = mutableListOf("修真"))
        assertEquals("共0个内容", count())
        assertEquals(View.VISIBLE, view<RelativeLayout>(R.id.layNone).visibility)
        assertTrue(titles().isEmpty())
    }

    @Test
    fun theTotalIsInEnglishWhenTheAppIsEnglish() {
        Locale.setDefault(Locale.ENGLISH)
        open()
        // Setting the default locale before open is enough for the fragment to pick its English
        // text.
        assertEquals("A total of 13 content", count())
    }

    @Test
    fun aRecreatedViewHasOneAllAndOneSetOfFilters() {
        open()
        val fm = activity.supportFragmentManager
        // Detaching and then attaching destroys and rebuilds the fragment's view while the
        // fragment itself lives on, so its view-building code runs a second time.
        fm.beginTransaction().detach(fragment).commitNow()
        fm.beginTransaction().attach(fragment).commitNow()
        waitFor { count().isNotEmpty() }
        assertEquals(listOf("全部", "热血", "系统", "穿越"), tagViews().map { it.text.toString() })
        assertEquals("共13个内容", count())
        // The count, progress and state lists hold 4, 3 and 3 items, not twice that after the
        // second build.
        assertEquals(listOf(4, 3, 3), listOf(R.id.rvCount, R.id.rvProgress, R.id.rvState).map { view<RecyclerView>(it).adapter!!.itemCount })
    }

    @Test
    fun noTagsGivesTheSortBarThePadding() {
        open(title = "言情", tags = mutableListOf(), classify1 = "女生")
        val rows = view<LinearLayout>(R.id.layTagContent)
        assertEquals(0, (0 until rows.childCount).sumOf { (rows.getChildAt(it) as LinearLayout).childCount })
        // Without tag rows, the sort bar gets top padding instead.
        assertTrue(view<RelativeLayout>(R.id.laySort).paddingTop > 0)
        assertEquals("共3个内容", count())
    }
}
