// The start: plays Android's part under Robolectric and opens each screen of the app as a user would, against the
// stand-in book server. For each screen it prints the texts shown and saves a PNG under target/screens/.
// Run: mvn -q test -Pstart [-Dclassify1=男生 -Dtitle=玄幻 -Dtags=热血,系统,穿越]
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import bookserver.BookServer
import com.zenridor.reads.R
import com.zenridor.reads.baselibrary.data.http.TFHttpUtil
import com.zenridor.reads.data.protocol.read.NovelCategoryChildBean
import com.zenridor.reads.ui.fragment.CategoryChildFragment
import com.zenridor.reads.usercenter.ui.activity.LoginActivity
import com.zenridor.reads.usercenter.ui.activity.MyRoseActivity
import com.zenridor.reads.usercenter.ui.activity.WriteActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * NATIVE graphics mode lets show() paint the view tree into a real bitmap, so the saved PNGs hold
 * the drawn screens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreens {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        val server = BookServer.start(0)
        // From here on, TFHttpUtil rewrites every URL that starts with API_HOST onto this server's
        // address, so the screens' requests reach it.
        TFHttpUtil.serverUrl = server.url()
        try {
            // setup() takes the activity through create, start and resume, so it is live before
            // show() settles and draws it.
            val write = Robolectric.buildActivity(WriteActivity::class.java, Intent(app, WriteActivity::class.java)).setup().get()
            show("write-logged-out", write)

            write.findViewById<View>(R.id.tvLogin).performClick()
            // The click only asks to start LoginActivity. Robolectric records that intent and
            // nextStartedActivity hands it back, so the login screen is built from exactly what
            // the write screen sent.
            val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
            login.findViewById<EditText>(R.id.etAccount).setText(System.getProperty("account", "writer"))
            login.findViewById<EditText>(R.id.etPassword).setText(System.getProperty("password", "write123"))
            show("login", login)
            login.findViewById<View>(R.id.btnLogin).performClick()
            // Waits until the login screen finishes itself after the server answers, or until 3 s
            // pass; a login that never finishes just costs the wait.
            settle { login.isFinishing }
            show("write-signed-in", write)

            // Started with write as its context, so write's shadow, not the app's, records the
            // intent that the next line reads.
            MyRoseActivity.startActivity(write)
            show("my-rose", Robolectric.buildActivity(MyRoseActivity::class.java, shadowOf(write).nextStartedActivity).setup().get())

            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // Empty pieces are dropped, so -Dtags=a,,b, gives [a, b]; the list is mutable because
            // the bean's sub_tags is.
            val tags = System.getProperty("tags", "热血,系统,穿越").split(",").filter { it.isNotEmpty() }.toMutableList()
            val bean = NovelCategoryChildBean(System.getProperty("title", "玄幻"), "category", tags)
            // commitNow adds the fragment to the host's content frame at once, so its view exists
            // before show() draws the host.
            host.supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, CategoryChildFragment.newInstance(System.getProperty("classify1", "男生"), bean))
                    .commitNow()
            show("category", host)
        } finally {
            server.stop()
        }
    }

    /** Lets the screen's requests come back: runs the main looper (and its clock) until the condition holds or 3 s pass. */
    private fun settle(condition: () -> Boolean = { false }) {
        // The deadline is wall-clock time. Each round moves the main looper's clock 100 ms forward
        // and runs what came due, then sleeps 20 ms so the request threads can post their answers.
        val end = System.currentTimeMillis() + 3000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun show(name: String, activity: Activity) {
        // With the default condition this always waits the full 3 s, so answers that arrive in
        // that time get drawn.
        settle()
        val root = activity.window.decorView
        println("== $name (${activity.javaClass.simpleName})")
        printTexts(root)
        // A fixed 720×1280 layout matches the bitmap, so every shot has the same size and the
        // drawing fills it.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory; the first shot creates target/screens,
        // and a later shot of the same name overwrites its file.
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   saved ${file.path}")
    }

    private fun printTexts(view: View) {
        // Skips a view and its whole subtree when it or an ancestor is not visible; EditText and
        // Button are TextViews, so typed fields and button labels print too.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("   ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
