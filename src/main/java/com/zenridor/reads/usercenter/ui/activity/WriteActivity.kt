package com.zenridor.reads.usercenter.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.Gallery
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.hzn.lib.EasyPullLayout
import com.zenridor.reads.baselibrary.common.AndroidScheduler
import com.zenridor.reads.baselibrary.common.goLogin
import com.zenridor.reads.baselibrary.common.isLogin
import com.zenridor.reads.baselibrary.data.protocol.NormalNovel
import com.zenridor.reads.baselibrary.data.protocol.NoticeBean
import com.zenridor.reads.baselibrary.event.CreateNovelSuccessEvent
import com.zenridor.reads.baselibrary.event.LoginStateEvent
import com.zenridor.reads.baselibrary.event.NightModeEvent
import com.zenridor.reads.baselibrary.event.NovelDeleteEvent
import com.zenridor.reads.baselibrary.event.NovelSettingEvent
import com.zenridor.reads.baselibrary.ui.activity.BaseMvpActivity
import com.zenridor.reads.baselibrary.widgets.AutoScrollView
import com.zenridor.reads.baselibrary.widgets.LCardView
import com.zenridor.reads.baselibrary.widgets.WaitDialog
import com.zenridor.reads.baselibrary.widgets.WriteHomeHeadView
import com.zenridor.reads.usercenter.R
import com.zenridor.reads.usercenter.injection.component.DaggerUserComponent
import com.zenridor.reads.usercenter.injection.module.UserModule
import com.zenridor.reads.usercenter.presenter.WritePresenter
import com.zenridor.reads.usercenter.presenter.view.WriteView
import com.zenridor.reads.usercenter.ui.adapter.WriteViewPagerAdapter

import rx.schedulers.Schedulers

/**
 * Screen listing the user's novels in a Gallery. It is gated on login state, reloads its list
 * through presenter callbacks and bus events, and shows notices that also decide where the
 * add-novel action leads.
 */
class WriteActivity : BaseMvpActivity<WritePresenter>(), WriteView {
    lateinit var waitDialog: WaitDialog
    private lateinit var ivAddNovel: ImageView
    private lateinit var layLogin: View
    private lateinit var mViewPager: Gallery
    private lateinit var tvAddNovel: TextView
    private lateinit var tvLogin: TextView
    lateinit var layLoading: View
    private lateinit var mAdapter: WriteViewPagerAdapter
    /**
     * Set only by getNoticeResult. It starts at 0, so until notices arrive addNovel opens the
     * normal creation screen.
     */
    private var competition = 0

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        // The presenter reports its results back through mView, which ends in getNovelListResult
        // and getNoticeResult below.
        mPresenter.mView = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_write)
        mViewPager = findViewById(R.id.mViewPager)
        tvAddNovel = findViewById(R.id.tvAddNovel)
        ivAddNovel = findViewById(R.id.ivAddNovel)
        tvLogin = findViewById(R.id.tvLogin)
        layLogin = findViewById(R.id.layLogin)
        layLoading = findViewById(R.id.layLoading)
        mAdapter = WriteViewPagerAdapter(this)
        ivAddNovel.setOnClickListener {
            addNovel()
        }
        tvAddNovel.setOnClickListener {
            addNovel()
        }
        // When logged out, the novel list is never requested here and only the login prompt shows.
        // Notices are still fetched below in both cases.
        if (isLogin()) {
            init()
        } else {
            layLogin.visibility = View.VISIBLE
            tvLogin.setOnClickListener {
                goLogin()
            }
        }
        mPresenter.getNotice()
        initObserve()
    }

    /**
     * Both add controls share this route. For example, competition = 2 opens CompetitionActivity,
     * while 0 or any negative value opens the first creation step. A logged-out user is sent to
     * login instead.
     */
    private fun addNovel() {
        if (!isLogin()) {
            goLogin()
            return
        }
        if (competition > 0)
            ARouter.getInstance().build("/write/CompetitionActivity").navigation()
        else
            ARouter.getInstance().build("/write/CreateNovelStepOneActivity").navigation()
    }

    private fun init() {
        // The loading view stays up until getNovelListResult hides it. Both pull listeners are
        // attached again each time init runs, including after a later login event.
        layLoading.visibility = View.VISIBLE
        layLogin.visibility = View.GONE
        mPresenter.getNovelList()
        // The head view shows ready only when type is 0 (a pull from the top) and fraction is exactly
        // 1f; any other pull state of that type resets it to idle.
        findViewById<EasyPullLayout>(R.id.layEpl).setOnPullListener { type: Int?, fraction: Float?, crossed: Boolean ->
            if (type != null && type == 0) {
                // fraction is nullable here, so a null fraction is not equal to 1f and falls to
                // idle().
                if (fraction == 1f)
                    findViewById<WriteHomeHeadView>(R.id.layHeadView).ready()
                else findViewById<WriteHomeHeadView>(R.id.layHeadView).idle()
            }
        }
        // Every trigger reloads both the novel list and the notices, whatever type value is
        // passed.
        findViewById<EasyPullLayout>(R.id.layEpl).setOnTriggerListener { type: Int? ->
            if (type != null && type == 0)
                findViewById<WriteHomeHeadView>(R.id.layHeadView).triggered()
            mPresenter.getNovelList()
            mPresenter.getNotice()
        }
    }

    private fun initObserve() {
        Bus.bus.ofType(NovelSettingEvent::class.java).subscribe { event ->
            if (event.position > 0)
                mAdapter.updateItem(event.model, event.position)
            else
                mPresenter.getNovelList()
        }.registerInBus(this)
        Bus.bus.ofType(NovelDeleteEvent::class.java).subscribe { event ->
            if (event.position > -1)
                mAdapter.deleteItem(event.novelId, event.position)
        }.registerInBus(this)
        // Every subscription is tied to this activity through registerInBus, so onDestroy ends it.
        Bus.bus.ofType(NightModeEvent::class.java).subscribe { event ->
            if (event.isNight)
                findViewById<LCardView>(R.id.layPublish).setCardBackgroundColor(ContextCompat.getColor(this, R.color.fg_dark))
            else findViewById<LCardView>(R.id.layPublish).setCardBackgroundColor(ContextCompat.getColor(this, R.color.white))
        }.registerInBus(this)
        // Delivery moves to the main thread because both branches touch views. Logging in reruns
        // init. Logging out empties the adapter and hides the empty-state view, leaving only the
        // login prompt.
        Bus.bus.ofType(LoginStateEvent::class.java).subscribeOn(Schedulers.io())
            .observeOn(AndroidScheduler.mainThread()).subscribe { event ->
            if (event.isLogin) {
                init()
            } else {
                layLogin.visibility = View.VISIBLE
                findViewById<View>(R.id.layNone).visibility = View.GONE
                mAdapter.mList = ArrayList()
                mAdapter.notifyDataSetChanged()
            }
        }.registerInBus(this)
        // A newly created novel is picked up by refetching the full list, not by inserting it into
        // the adapter.
        Bus.bus.ofType(CreateNovelSuccessEvent::class.java).subscribe { event ->
            mPresenter.getNovelList()
        }.registerInBus(this)
    }

    /**
     * The pull layout and head view are stopped first, so a refresh ends whatever the result. A
     * non-empty list attaches the adapter and hands it the data. Any exception is caught and
     * dropped, so later steps in the block are skipped.
     */
    override fun getNovelListResult(list: MutableList<NormalNovel>) {
        try {
            findViewById<EasyPullLayout>(R.id.layEpl).stop()
            findViewById<WriteHomeHeadView>(R.id.layHeadView).stop()
            layLoading.visibility = View.GONE
            if (list.size > 0) {
                mViewPager.adapter = mAdapter
                mAdapter.datas = list
                findViewById<View>(R.id.layNone).visibility = View.GONE
            } else {
                // With an empty result, the empty-state view shows only when mAdapter.mList is
                // null or has no items. If the adapter still holds items, they stay on screen and
                // the view stays hidden.
                if (!(mAdapter.mList != null && mAdapter.mList.size > 0)) {
                    findViewById<View>(R.id.layNone).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.layNone).visibility = View.GONE
                }
            }
        } catch (ignore: Exception) {
        }
    }

    override fun getNoticeResult(list: MutableList<NoticeBean>, competition: Int) {
        try {
            // Stored before the list check, so an empty notice list still updates where addNovel
            // routes.
            this.competition = competition
            if (list.size > 0) {
                findViewById<LCardView>(R.id.layPublish).visibility = View.VISIBLE
                findViewById<AutoScrollView>(R.id.layNotice).updateScroolNotices(list)
            } else {
                // INVISIBLE keeps the card's layout space, unlike GONE.
                findViewById<LCardView>(R.id.layPublish).visibility = View.INVISIBLE
            }
        } catch (ignore: Exception) {
        }
    }
}
