/*
 * Consent screen that shows the bundled policy in a WebView with JavaScript off. Agreeing records
 * the current version through PrivacyConsent and swaps this screen for MainActivity. Declining or
 * pressing back ends the app.
 */
package com.cynenor.app

import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.cynenor.app.databinding.ActivityPrivacyConsentBinding

/**
 * 隐私保护声明确认页
 *
 * 用户点同意后进入 MainActivity，点不同意则退出应用。
 */
class PrivacyConsentActivity : AppCompatActivity() {

    private lateinit var b: ActivityPrivacyConsentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivityPrivacyConsentBinding.inflate(layoutInflater)
        setContentView(b.root)

        // 加载隐私保护声明HTML（从 res/raw/privacy_policy）
        b.webView.settings.apply {
            javaScriptEnabled = false
            defaultTextEncodingName = "utf-8"
        }
        b.webView.webViewClient = WebViewClient()
        loadPrivacyHtml(b.webView)

        b.btnAgree.setOnClickListener {
            PrivacyConsent.agreed()
            startActivity(Intent(this, MainActivity::class.java))
            // Finishing here keeps this screen out of the back stack behind MainActivity.
            finish()
        }

        b.btnDisagree.setOnClickListener {
            // 用户不同意则退出应用
            exitApp()
        }
    }

    /** 返回键直接退出应用 */
    override fun onBackPressed() {
        exitApp()
    }

    private fun exitApp() {
        // finishAffinity closes this task's activities before the process is killed.
        finishAffinity()
        android.os.Process.killProcess(android.os.Process.myPid())
    }
}
