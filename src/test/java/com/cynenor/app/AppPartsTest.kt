/*
 * Covers the app's smaller parts: the web and privacy pages, the crash handler that App.onCreate
 * installs, and ApiClient's member and email calls against the stub server. Each test builds its
 * screens or makes its calls directly. It then asserts on what Robolectric's shadows recorded: the
 * URL or HTML a WebView was given, the text written to crash.log, or the value a callback
 * delivered.
 */
package com.cynenor.app

import android.content.Intent
import android.webkit.WebView
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.cynenor.app.api.ApiClient
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class AppPartsTest : AppTest() {

    @Test fun webPagesLoadUrlAndPrivacyPolicy() {
        val url = server.baseUrl + "help"
        val web = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent().putExtra("url", url).putExtra("title", "帮助")).setup().get()
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals("帮助", web.findViewById<Toolbar>(R.id.toolbar)!!.title)

        // Both privacy screens load their text as HTML data rather than a URL, and each must
        // mention crash.log.
        for (cls in listOf(PrivacyPolicyActivity::class.java, PrivacyConsentActivity::class.java)) {
            val page = Robolectric.buildActivity(cls).setup().get()
            val html = shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL!!
            assertTrue(html.data.contains("crash.log"))
        }
        val consent = Robolectric.buildActivity(PrivacyConsentActivity::class.java).setup().get()
        // Disagreeing closes the consent screen and leaves consent still pending.
        consent.findViewById<Button>(R.id.btnDisagree)!!.performClick()
        assertTrue(consent.isFinishing)
        assertTrue(PrivacyConsent.needShow())
    }

    @Test fun crashIsLoggedAndHandedOn() {
        val before = Thread.getDefaultUncaughtExceptionHandler()
        var handed: Throwable? = null
        try {
            // The recorder is installed before app.onCreate so it becomes the handler the app's
            // own handler passes crashes on to; setting it afterwards would replace the app's
            // handler.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> handed = e }
            app.onCreate()
            val boom = IllegalStateException("boom")
            Thread { throw boom }.apply { start(); join() }
            assertSame(boom, handed)
            assertTrue(File(app.filesDir, "crash.log").readText().contains("IllegalStateException: boom"))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }

    @Test fun memberAndEmailCalls() {
        var result: Any? = null
        // result is reset before each call so the wait cannot pass on the previous answer; a
        // failure becomes a string starting with error: so both outcomes share one value.
        fun call(block: ((Any) -> Unit, (String) -> Unit) -> Unit): Any {
            result = null
            block({ result = it }, { result = "error: $it" })
            waitFor("the answer") { result != null }
            return result!!
        }
        assertEquals("error: 请先登录", call { s, f -> ApiClient.member(s, f) })
        login()
        assertEquals("演示用户", (call { s, f -> ApiClient.member(s, f) } as com.cynenor.app.model.AuthData).member.uname)

        call { s, f -> ApiClient.sendEmail("me@example.cn", s, f) }
        // The stub server logs each sent code with its address; the code is the last
        // space-separated word of the newest such line.
        val code = server.log.last { it.startsWith("email code for me@example.cn") }.substringAfterLast(' ')
        assertEquals("error: 验证码错误", call { s, f -> ApiClient.verifyEmail("me@example.cn", "000000", s, f) })
        assertEquals("验证成功", (call { s, f -> ApiClient.verifyEmail("me@example.cn", code, s, f) } as com.cynenor.app.api.EmailResp).msg)
    }
}
