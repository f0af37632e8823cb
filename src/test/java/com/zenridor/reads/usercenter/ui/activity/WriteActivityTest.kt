/*
 * Robolectric tests of WriteActivity, the write home, run against TestServer. Each test signs in,
 * or not, before the activity is created, then waits with TestServer.idleUntil for server replies.
 * It then checks which layouts are visible, what the novel gallery's adapter holds and where taps
 * route. Results are also fed in directly, through getNovelListResult, getNoticeResult and Bus
 * events, to check how the screen handles empty lists, edits, deletes, night mode and sign-out.
 * The helpers read views through controller each time, so they follow whichever activity start()
 * built last.
 */
package com.zenridor.reads.usercenter.ui.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Gallery
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.eightbitlab.rxbus.Bus
import com.hzn.lib.EasyPullLayout
import com.zenridor.reads.TestServer
import com.zenridor.reads.baselibrary.common.isLogin
import com.zenridor.reads.baselibrary.data.protocol.NormalNovel
import com.zenridor.reads.baselibrary.event.*
import com.zenridor.reads.baselibrary.widgets.AutoScrollView
import com.zenridor.reads.baselibrary.widgets.WriteHomeHeadView
import com.zenridor.reads.usercenter.R
import com.zenridor.reads.usercenter.ui.adapter.WriteViewPagerAdapter
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WriteActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<WriteActivity>
    private val act get() = controller.get()
    /**
     * The novel list is a Gallery with id mViewPager. The cast to a nullable adapter lets count
     * read 0 before any list has been set.
     */
    private val gallery get() = act.requireViewById<Gallery>(R.id.mViewPager)
    private val adapter get() = gallery.adapter as WriteViewPagerAdapter?
    private val count get() = adapter?.count ?: 0

    @Before
    fun setUp() {
        // Started before each test so that signIn in start() and the activity's first requests
        // have a server to reach.
        TestServer.start()
        ARouter.openDebug() // a lost route then toasts its path
    }

    @After
    fun tearDown() {
        // Ends whichever activity controller holds at the end; a test that replaces controller
        // destroys the earlier activity itself.
        controller.pause().stop().destroy()
    }

    private fun start(account: String? = null, password: String = "") {
        // Signing in before the activity is built means it is created already logged in; with no
        // account it starts logged out.
        if (account != null) TestServer.signIn(account, password)
        // setup() takes the activity through create, start and resume, so its first requests are
        // sent here.
        controller = Robolectric.buildActivity(WriteActivity::class.java, Intent(app, WriteActivity::class.java)).setup()
    }

    private fun vis(id: Int) = act.requireViewById<View>(id).visibility

    /** The title the gallery shows for a position. */
    private fun shown(position: Int) =
            adapter!!.getView(position, null, gallery).requireViewById<TextView>(R.id.tvTitle).text.toString()

    /**
     * The finished state the tests wait for: the loading layout hidden and the publish card shown.
     */
    private fun loaded() = vis(R.id.layLoading) == View.GONE && vis(R.id.layPublish) == View.VISIBLE

    /**
     * Gives an empty string when no toast was shown, so comparisons and contains checks need no
     * null test.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString() ?: ""

    @Test
    fun writerSeesNovelsAndNotices() {
        start("writer", "write123")
        // Also waits for the novel list, since loaded() alone does not cover it.
        TestServer.idleUntil { loaded() && count > 0 }
        assertEquals(View.GONE, vis(R.id.layLogin))
        assertEquals(View.GONE, vis(R.id.layNone))
        assertEquals(3, count)
        // A fresh card view built by the adapter, independent of which items the Gallery has laid
        // out.
        val card = adapter!!.getView(0, null, gallery)
        assertEquals("山河入梦", card.requireViewById<TextView>(R.id.tvTitle).text)
        assertEquals("32000字 · 12章 · 连载", card.requireViewById<TextView>(R.id.tvInfo).text)
        val notices = act.requireViewById<AutoScrollView>(R.id.layNotice)
        assertEquals(3, notices.childCount)
        assertEquals("新人作者签约指南", (notices.currentView as TextView).text)
    }

    @Test
    fun loggedOutShowsPromptAndNoticesAndPlusGoesToLogin() {
        start()
        assertEquals(View.VISIBLE, vis(R.id.layLogin))
        // Checked before idling: when logged out, the loading layout is hidden at once even though
        // the notices are still to come.
        assertEquals(View.GONE, vis(R.id.layLoading))
        TestServer.idleUntil { loaded() }
        assertEquals(View.VISIBLE, vis(R.id.layPublish))
        // No novel list is loaded while logged out, so no adapter is set.
        assertNull(gallery.adapter)
        act.requireViewById<View>(R.id.ivAddNovel).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun signInRefusesThenKeepsTokenAndWriteHomeLoads() {
        start()
        act.requireViewById<View>(R.id.tvLogin).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        fun submit(account: String, password: String) {
            login.requireViewById<EditText>(R.id.etAccount).setText(account)
            login.requireViewById<EditText>(R.id.etPassword).setText(password)
            login.requireViewById<View>(R.id.btnLogin).performClick()
        }
        // An empty password is refused without a server call, so its toast is checked without
        // idling.
        submit("writer", "")
        assertEquals("请输入账号和密码", toast())
        submit("writer", "bad")
        // A wrong password goes to the server, and the server's error message is what gets
        // toasted.
        TestServer.idleUntil { toast() == "wrong account or password" }
        assertEquals("wrong account or password", toast())
        assertFalse(login.isFinishing)
        assertFalse(isLogin())
        submit("writer", "write123")
        // Waits for the login screen to close and for the write home to reload its three works.
        TestServer.idleUntil { login.isFinishing && count == 3 }
        assertTrue(login.isFinishing)
        assertTrue(isLogin())
        assertEquals(3, count) // LoginStateEvent(true) made the write home load
        assertEquals(View.GONE, vis(R.id.layLogin))
    }

    @Test
    fun emptyListShowsNoneUnlessNovelsAreKept() {
        start("reader", "read123")
        TestServer.idleUntil { loaded() }
        assertEquals(View.VISIBLE, vis(R.id.layNone))
        assertEquals(0, count)
        // Fed straight to the activity rather than through the server.
        act.getNovelListResult(mutableListOf(NormalNovel(1, "A")))
        assertEquals(View.GONE, vis(R.id.layNone))
        // An empty result keeps the novels already shown: layNone stays hidden and "A" is still at
        // position 0.
        act.getNovelListResult(mutableListOf())
        assertEquals(View.GONE, vis(R.id.layNone))
        assertEquals("A", shown(0))
    }

    @Test
    fun plusRoutesByCompetitionAndEmptyNoticesHideCard() {
        start("writer", "write123")
        TestServer.idleUntil { loaded() }
        // With ARouter debug on, a route with no registered target toasts its path, so the toast
        // names the destination.
        act.requireViewById<View>(R.id.tvAddNovel).performClick() // competition 1 from the server
        assertTrue(toast(), toast().contains("[/write/CompetitionActivity]"))
        // Notices with competition 0 and no items hide the publish card (INVISIBLE) and send the
        // plus to novel creation instead.
        act.getNoticeResult(mutableListOf(), 0)
        assertEquals(View.INVISIBLE, vis(R.id.layPublish))
        act.requireViewById<View>(R.id.ivAddNovel).performClick()
        assertTrue(toast(), toast().contains("[/write/CreateNovelStepOneActivity]"))
    }

    @Test
    fun busEvents() {
        start("writer", "write123")
        TestServer.idleUntil { loaded() && count == 3 }
        // Checked without idling, so a setting for position 1 renames that card during send.
        Bus.send(NovelSettingEvent(NormalNovel(102, "新名"), 1))
        assertEquals("新名", shown(1))
        Bus.send(NovelSettingEvent(NormalNovel(101, "x"), 0)) // position 0 reloads
        TestServer.idleUntil { shown(1) == "剑起青锋" }
        assertEquals("剑起青锋", shown(1))
        // Deleting position 1 removes it at once, leaving the other two works in order.
        Bus.send(NovelDeleteEvent(102, 1))
        assertEquals(listOf("山河入梦", "长夜将明"), (0 until count).map { shown(it) })
        // Creating a novel reloads the list from the server, back to three.
        Bus.send(CreateNovelSuccessEvent())
        TestServer.idleUntil { count == 3 }
        assertEquals(3, count)
        // The background is read once; both night-mode events recolour this same drawable.
        val card = act.requireViewById<View>(R.id.layPublish).background as GradientDrawable
        Bus.send(NightModeEvent(true))
        assertEquals(ContextCompat.getColor(act, R.color.fg_dark), card.color!!.defaultColor)
        Bus.send(NightModeEvent(false))
        assertEquals(ContextCompat.getColor(act, R.color.white), card.color!!.defaultColor)
        // Signing out shows the login prompt and clears the list without showing layNone.
        Bus.send(LoginStateEvent(false))
        TestServer.idleUntil { vis(R.id.layLogin) == View.VISIBLE }
        assertEquals(View.VISIBLE, vis(R.id.layLogin))
        assertEquals(View.GONE, vis(R.id.layNone))
        assertEquals(0, count)
    }

    @Test
    fun aDestroyedWriteHomeNoLongerHearsTheBus() {
        start("writer", "write123")
        TestServer.idleUntil { loaded() && count == 3 }
        // Kept because start() below replaces controller. tearDown then ends the new activity, and
        // this one is destroyed only here.
        val destroyed = controller
        start()
        destroyed.pause().stop().destroy()
        // Once destroyed, the activity must not receive the event, so its adapter still holds
        // three works.
        Bus.send(NovelDeleteEvent(102, 1))
        assertEquals(3, (destroyed.get().requireViewById<Gallery>(R.id.mViewPager).adapter as WriteViewPagerAdapter).count)
    }

    @Test
    fun pullAndReleaseReloadsBoth() {
        start("writer", "write123")
        TestServer.idleUntil { loaded() && count == 3 }
        // Hiding the card and replacing the novels first means the later checks pass only if the
        // release reloads both.
        act.getNoticeResult(mutableListOf(), 0)
        adapter!!.datas = mutableListOf(NormalNovel(1, "A"))
        val epl = act.requireViewById<EasyPullLayout>(R.id.layEpl)
        val head = act.requireViewById<WriteHomeHeadView>(R.id.layHeadView)
        // Touches at x 5 with the given y; the first two arguments of obtain are the down and
        // event times.
        fun touch(action: Int, y: Float) = epl.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 5f)
        // A move well past touch slop, so the pull layout can intercept the gesture from its
        // content.
        touch(MotionEvent.ACTION_MOVE, 40f)
        // With the down at y 5, the pull is (2000 - 5) / 2 = 997.5 px, capped at twice the trigger
        // distance, so it is past the trigger point.
        touch(MotionEvent.ACTION_MOVE, 2000f)
        assertEquals("释放立即刷新", head.text)
        // Letting go past the trigger point starts the refresh and holds the head open.
        touch(MotionEvent.ACTION_UP, 2000f)
        assertEquals("正在刷新…", head.text)
        TestServer.idleUntil { loaded() && count == 3 }
        assertEquals(View.VISIBLE, vis(R.id.layPublish))
        assertEquals("山河入梦", shown(0))
        // Once both replies are in, the head text resets and the content, the second child, is
        // back at translation 0.
        assertEquals("下拉刷新", head.text)
        assertEquals(0f, epl.getChildAt(1).translationY)
    }
}
