// Stand-in for the Kotlin Android Extensions' synthetic view properties of layout activity_my_rose (the compiler
// plugin cannot run with this build's Kotlin): each property finds its view on the activity by id.
package kotlinx.android.synthetic.main.activity_my_rose

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenridor.reads.usercenter.R

/**
 * Each read calls findViewById anew; the plugin caches found views per activity.
 */
val Activity.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val Activity.layRight: View get() = findViewById(R.id.layRight)
val Activity.tvRight: TextView get() = findViewById(R.id.tvRight)
val Activity.tvMoreHelp: TextView get() = findViewById(R.id.tvMoreHelp)
val Activity.tvPay: TextView get() = findViewById(R.id.tvPay)
val Activity.layRecommend: View get() = findViewById(R.id.layRecommend)
val Activity.tvRose: TextView get() = findViewById(R.id.tvRose)
val Activity.layVipTitle: View get() = findViewById(R.id.layVipTitle)
val Activity.tvVipPrice: TextView get() = findViewById(R.id.tvVipPrice)
val Activity.mRecyclerView: RecyclerView get() = findViewById(R.id.mRecyclerView)
