/*
 * Runs MyRoseActivity signed in against the local book server, with the in-app billing service
 * replaced by TestBilling, bound through Robolectric's application shadow. Screens are started the
 * way the app starts them, and the buy screen's answer is fed back through onActivityResult with
 * the last IntentSender request code. The tests cover the balance and the item list, what a
 * payment buys, the paying state of the button, consuming bought roses and the refresh event, a
 * refused consume, a broken item list, and the help and detail links.
 */
package com.zenridor.reads.usercenter.ui.activity

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import bookserver.BookServer
import com.android.vending.billing.IInAppBillingService
import com.eightbitlab.rxbus.Bus
import com.zenridor.reads.TestServer
import com.zenridor.reads.baselibrary.data.http.TFHttpUtil
import com.zenridor.reads.baselibrary.ui.activity.BrowseActivity
import com.zenridor.reads.paytools.google.IabException
import com.zenridor.reads.paytools.google.IabHelper
import com.zenridor.reads.paytools.google.Purchase
import com.zenridor.reads.usercenter.R
import com.zenridor.reads.usercenter.ui.fragment.UserCenterFragment
import kotlinx.android.synthetic.main.activity_my_rose.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyRoseActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The test's own billing service: records what is bought, always hands out a buy screen. */
    class TestBilling(private val consumeResponse: Int = 0) : IInAppBillingService.Stub() {
        // Each getBuyIntent call adds "sku type", so the list records every purchase started, in
        // order.
        val bought = mutableListOf<String>()
        val consumed = mutableListOf<String>()
        override fun isBillingSupported(apiVersion: Int, packageName: String?, type: String?) = 0
        override fun getBuyIntent(apiVersion: Int, packageName: String?, sku: String, type: String, payload: String?): Bundle {
            bought += "$sku $type"
            return Bundle().apply {
                // An immutable PendingIntent for a plain action is enough to give the activity a
                // buy screen to launch.
                putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                        Intent("buy"), PendingIntent.FLAG_IMMUTABLE))
            }
        }
        override fun consumePurchase(apiVersion: Int, packageName: String?, token: String): Int {
            consumed += token
            // 0 reports success to the caller; any other value makes the consume fail, as the
            // refused-consume test checks with 8.
            return consumeResponse
        }
    }

    @Before
    fun setUp() {
        TestServer.start()
        TestServer.signIn("writer", "write123")
    }

    private fun bind(service: TestBilling) = service.also {
        // Binding the billing intent for the com.android.vending package now reaches this stub;
        // tests that skip bind have no service to reach, which the unpaid test relies on.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                ComponentName("com.android.vending", "Billing"), it)
    }

    /** Starts the screen as the app does, from another screen, and waits for the server's answers. */
    private fun start(): MyRoseActivity {
        // startActivity needs a started host activity; the intent it sends is then taken from the
        // shadow and used to build the screen.
        MyRoseActivity.startActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        return Robolectric.buildActivity(MyRoseActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * The screen is ready when the wait dialog is gone and the balance has text.
     */
    private fun open() = start().also { a -> TestServer.idleUntil { !a.waitDialog.isShowing && a.tvRose.text.isNotEmpty() } }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /** The item views as drawn, after a layout pass. */
    private fun MyRoseActivity.items(): List<View> {
        idle()
        return (0 until mRecyclerView.childCount).map { mRecyclerView.getChildAt(it) }
    }

    /**
     * A view counts as selected when its background came from the _select drawable.
     */
    private fun View.selected() = shadowOf(background).createdFromResId == R.drawable.bg_fdf7e7_radius5_select
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun string(id: Int) = app.getString(id)
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Google Play's buy screen answers; data null means the user backed out. */
    private fun MyRoseActivity.answer(purchase: String?) {
        // Reusing the request code of the last IntentSender started sends the answer to the
        // purchase the activity is waiting on.
        val request = shadowOf(this).lastIntentSenderRequest
        shadowOf(this).callOnActivityResult(request.requestCode,
                if (purchase == null) Activity.RESULT_CANCELED else Activity.RESULT_OK,
                purchase?.let { Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", it) })
        idle()
    }

    private val bought680 = """{"productId":"coin_680","purchaseToken":"tok-680","orderId":"GPA.1"}"""

    @Test
    fun showsBalanceItemsAndRecommendation() {
        val a = open()
        assertEquals("120", a.tvRose.text.toString())
        val items = a.items()
        assertEquals(4, items.size)
        // The third item, 680 coins, starts selected.
        assertEquals(listOf(false, false, true, false), items.map { it.selected() })
        assertEquals("680", items[2].text(R.id.tvCoin))
        assertEquals("US $ 39.99", a.tvVipPrice.text.toString())
        assertEquals(View.VISIBLE, a.layRecommend.visibility)
        assertEquals(string(R.string.rose_pay), a.tvPay.text.toString())
        assertFalse(a.waitDialog.isShowing)
    }

    @Test
    fun itemOrPlanDecidesWhatPayBuys() {
        val billing = bind(TestBilling())
        val a = open()
        a.items()[0].performClick()
        // Tapping an item moves the selection to that item alone.
        assertEquals(listOf(true, false, false, false), a.items().map { it.selected() })
        assertEquals(string(R.string.rose_pay), a.tvPay.text.toString())
        a.tvPay.performClick()
        // During the purchase the button says so, dims, and a second tap buys nothing more.
        assertEquals(string(R.string.paying), a.tvPay.text.toString())
        assertEquals(0.7f, a.tvPay.alpha)
        a.tvPay.performClick()
        // Only one buy intent was requested, for coin_60 as an in-app product, despite the two
        // taps.
        assertEquals(listOf("coin_60 inapp"), billing.bought)
        a.answer(null)
        assertEquals(string(R.string.rose_pay), a.tvPay.text.toString())
        assertEquals(1f, a.tvPay.alpha)
        assertEquals("User canceled.", toast())

        a.layRecommend.performClick()
        // Choosing the plan clears every item and turns the button into subscribe.
        assertEquals(listOf(false, false, false, false), a.items().map { it.selected() })
        assertTrue(a.layRecommend.selected())
        assertEquals(string(R.string.text_subscribe), a.tvPay.text.toString())
        a.tvPay.performClick()
        // The plan buys vip_365 as a subscription.
        assertEquals(listOf("coin_60 inapp", "vip_365 subs"), billing.bought)
        a.answer(null)
        assertEquals(string(R.string.text_subscribe), a.tvPay.text.toString())

        a.items()[1].performClick()
        assertFalse(a.layRecommend.selected())
        a.tvPay.performClick()
        // Picking an item again deselects the plan and buys that item's product.
        assertEquals("coin_300 inapp", billing.bought.last())
    }

    @Test
    fun withoutBillingServicePayAnswersUnpaid() {
        val a = open()
        a.tvPay.performClick()
        // Without bind no service answers, so the helper reports it unavailable and the button is
        // back in its idle state.
        assertEquals("Billing service unavailable on device.", toast())
        assertEquals(string(R.string.rose_pay), a.tvPay.text.toString())
        assertEquals(1f, a.tvPay.alpha)
    }

    @Test
    fun paidAnswerConsumesRosesReloadsBalanceAndRefreshesUserCenter() {
        val billing = bind(TestBilling())
        val refreshes = mutableListOf<Any>()
        Bus.bus.ofType(UserCenterFragment.UserCenterFragmentRefresh::class.java).subscribe { refreshes += it }
        val a = open()
        // Clearing the balance lets the later wait detect the reload that follows the purchase.
        a.tvRose.text = ""
        a.tvPay.performClick()
        a.answer(bought680)
        // The bought roses' purchase token is consumed once.
        assertEquals(listOf("tok-680"), billing.consumed)
        assertEquals("Purchase successful.", toast())
        assertEquals(string(R.string.rose_pay), a.tvPay.text.toString())
        assertEquals(1, refreshes.size)
        // The balance comes back from the server as 120 again.
        TestServer.idleUntil { a.tvRose.text.isNotEmpty() }
        assertEquals("120", a.tvRose.text.toString())

        // A plan is a subscription: bought, not consumed.
        a.layRecommend.performClick()
        a.tvPay.performClick()
        a.answer("""{"productId":"vip_365","purchaseToken":"tok-vip"}""")
        assertEquals(listOf("tok-680"), billing.consumed)
        // A subscription still sends the user center refresh, here the second one.
        assertEquals(2, refreshes.size)
    }

    @Test
    fun refusedConsumeIsAnIabExceptionWithTheServiceResult() {
        bind(TestBilling(consumeResponse = 8))
        val refreshes = mutableListOf<Any>()
        Bus.bus.ofType(UserCenterFragment.UserCenterFragmentRefresh::class.java).subscribe { refreshes += it }
        val a = open()
        a.tvPay.performClick()
        a.answer(bought680)
        // The consume error becomes the toast, and no refresh is sent.
        assertEquals("Error consuming sku coin_680 (response 8).", toast())
        assertEquals(0, refreshes.size)

        val helper = IabHelper(app)
        helper.startSetup {}
        idle()
        // Calling consume directly raises the same failure as an IabException whose result keeps
        // the service's code 8 and the toast's message.
        val e = assertThrows(IabException::class.java) { helper.consume(Purchase(bought680)) }
        assertEquals(8, e.result.response)
        assertEquals(toast(), e.result.message)
    }

    @Test
    fun failedOrMalformedItemListLeavesScreenUsable() {
        val data = File.createTempFile("noitems", ".json")
        // Renaming the two keys in a copy of the server data leaves the server with neither items
        // nor plans.
        data.writeText(File("stubs/bookserver/data.json").readText()
                .replace("\"rose_items\"", "\"x_items\"").replace("\"vip_plans\"", "\"x_plans\""))
        val server = BookServer.start(0, data.toPath())
        // Nothing listens on the first url, so its request fails; the second answers without
        // items. Both must still leave an empty list, no plan card and a pay button that responds.
        for (url in listOf("http://127.0.0.1:1", server.url())) {
            TFHttpUtil.serverUrl = url
            val a = start()
            TestServer.idleUntil { !a.waitDialog.isShowing }
            assertFalse(a.waitDialog.isShowing)
            assertEquals(0, a.items().size)
            assertEquals(View.GONE, a.layRecommend.visibility)
            a.tvPay.performClick()
            assertEquals("Billing service unavailable on device.", toast())
        }
        server.stop()
    }

    @Test
    fun moreHelpAndDetailOpenTheirScreens() {
        val a = open()
        a.tvMoreHelp.performClick()
        val help = shadowOf(app).nextStartedActivity
        assertEquals(BrowseActivity::class.java.name, help.component!!.className)
        // The help link opens BrowseActivity with the page address in the url extra.
        assertEquals("https://www.bookapp.example/view/page?id=27", help.getStringExtra("url"))
        a.layRight.performClick()
        assertEquals(MyRoseInfoActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
