/*
 * Checks flows that need no logged-in member. These are the consent detour on a first start and
 * the bottom tabs, the input checks on login and register that stop before any request, and the
 * image viewer's paging and saving.
 */
package com.cynenor.app

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.cynenor.app.ui.ForumFragment
import com.cynenor.app.ui.HomeFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ScreensTest : AppTest() {

    @Test fun firstStartShowsConsentThenMainScreenWithTabs() {
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // On a first start MainActivity finishes itself at once and hands on to the consent page.
        assertTrue(first.isFinishing)
        val toConsent = shadowOf(first).nextStartedActivity
        assertEquals(PrivacyConsentActivity::class.java.name, toConsent.component!!.className)

        val consent = Robolectric.buildActivity(PrivacyConsentActivity::class.java, toConsent).setup().get()
        consent.findViewById<Button>(R.id.btnAgree).performClick()
        val toMain = shadowOf(consent).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)

        // Agreed: this and every later start go straight to the main screen.
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        assertFalse(main.isFinishing)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)
        // The category tab shows ForumFragment, but the swap only happens once the main looper has
        // run its queued work, hence the idle before the check.
        main.findViewById<BottomNavigationView>(R.id.bottomNav).selectedItemId = R.id.nav_category
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is ForumFragment)
    }

    @Test fun loginAndRegisterRefuseBadInputWithoutRequest() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val btnLogin = login.findViewById<Button>(R.id.btnLogin)
        // The checks run in a fixed order: account, then password, then the privacy box. Each
        // click therefore fills one more field to reach the next message.
        btnLogin.performClick()
        assertEquals("请输入账号", toast())
        login.findViewById<EditText>(R.id.etUser).setText("demo")
        btnLogin.performClick()
        assertEquals("请输入密码", toast())
        login.findViewById<EditText>(R.id.etPwd).setText("123456")
        btnLogin.performClick()
        assertEquals("请先阅读并同意隐私政策", toast())
        // A request would have disabled the button until its answer.
        assertTrue(btnLogin.isEnabled)
        assertFalse(login.findViewById<CheckBox>(R.id.cbAgree).isChecked)

        val reg = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        reg.findViewById<EditText>(R.id.etUser).setText("newbie")
        reg.findViewById<EditText>(R.id.etPwd).setText("123456")
        reg.findViewById<EditText>(R.id.etPwd2).setText("654321")
        // Mismatched passwords are refused before any request, so the register button stays
        // enabled.
        reg.findViewById<Button>(R.id.btnRegister).performClick()
        assertEquals("两次密码不一致", toast())
        assertTrue(reg.findViewById<Button>(R.id.btnRegister).isEnabled)
    }

    @Test fun imageViewerPagesFromIndexAndSaves() {
        // Builds three image URLs from the API base. The appended index completes the six hex
        // digits that the image route accepts, so each URL asks for a different colour.
        val urls = List(3) { server.baseUrl.replace("miniapp_api/", "img/300x400/33669$it.png") }
        val intent = Intent().putStringArrayListExtra("urls", ArrayList(urls)).putExtra("index", 1)
        val viewer = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        val tvIndex = viewer.findViewById<TextView>(R.id.tvIndex)
        // The index extra is zero-based and the counter one-based, so index 1 shows 2/3.
        assertEquals("2/3", tvIndex.text.toString())
        viewer.findViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        assertEquals("3/3", tvIndex.text.toString())

        viewer.findViewById<TextView>(R.id.btnSave).performClick()
        // Saving happens after the download, so the test waits for the toast; its text after the
        // prefix is the saved file's path.
        waitFor("save") { toast()?.startsWith("已保存到") == true }
        assertTrue(File(toast()!!.removePrefix("已保存到 ")).length() > 0)
    }
}
