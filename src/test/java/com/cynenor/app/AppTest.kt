package com.cynenor.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.StubServer

/** Each test gets the app under Robolectric and a fresh stand-in server that ApiClient points at. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var server: StubServer
    val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before fun startServer() {
        server = StubServer().start()
        System.setProperty("cynenor.api", server.baseUrl)
    }

    @After fun stopServer() {
        server.stop()
        PayTask.status = "6001"
    }

    /** Replies arrive on OkHttp's threads and are posted to the paused main looper. */
    fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** The main screen, consent given, on the tab of [navId]. */
    fun openMain(navId: Int = R.id.nav_home): MainActivity {
        PrivacyConsent.agreed()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNav)!!.selectedItemId = navId
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    fun started(a: Activity): Intent = shadowOf(a).nextStartedActivity

    /** Row [pos] of [rv], once the list has laid it out. */
    fun row(rv: RecyclerView, pos: Int): View {
        waitFor("row $pos") { rv.findViewHolderForAdapterPosition(pos) != null }
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    fun clickRow(rv: RecyclerView, pos: Int) { row(rv, pos).performClick() }

    /** Opens the pay sheet with [open] and waits for its plans. */
    fun paySheet(open: View): Dialog {
        open.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        waitFor("the plans") { sheet.findViewById<RecyclerView>(R.id.rvPlans)!!.adapter!!.itemCount > 0 }
        return sheet
    }

    /** Alipay from [sheet] as paid: PayTask answers 9000 and the new order is marked paid before its confirm. */
    fun payWithAlipay(sheet: Dialog) {
        PayTask.status = "9000"
        val seen = server.log.size
        sheet.findViewById<Button>(R.id.btnAli)!!.performClick()
        var buyid: String? = null
        // The main looper is not run here, so the confirm can't be sent before the order is paid.
        for (i in 1..1000) {
            buyid = server.log.drop(seen).firstNotNullOfOrNull { Regex("^order (A\\d+)").find(it)?.groupValues?.get(1) }
            if (buyid != null) break
            Thread.sleep(10)
        }
        server.markPaid(buyid!!)
    }

    fun login(user: String = "demo", pwd: String = "123456"): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.etUser)!!.setText(user)
        login.findViewById<EditText>(R.id.etPwd)!!.setText(pwd)
        login.findViewById<CheckBox>(R.id.cbAgree)!!.isChecked = true
        ShadowToast.reset()
        login.findViewById<Button>(R.id.btnLogin)!!.performClick()
        waitFor("the login answer") { login.isFinishing || toast() != null }
        return login
    }
}
