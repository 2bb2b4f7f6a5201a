/*
 * Read-only policy screen. It shows the same bundled HTML as the consent page in a WebView with
 * JavaScript off. It closes itself from the toolbar or the back key.
 */
package com.cynenor.app

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.cynenor.app.databinding.ActivityPrivacyPolicyBinding

/**
 * 隐私保护声明
 */
class PrivacyPolicyActivity : AppCompatActivity() {

    private lateinit var b: ActivityPrivacyPolicyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        setContentView(b.root)

        // Toolbar 返回
        setSupportActionBar(b.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Both this listener and onSupportNavigateUp finish the activity, so either path closes
        // it.
        b.toolbar.setNavigationOnClickListener { finish() }

        b.webView.settings.apply {
            javaScriptEnabled = false
            defaultTextEncodingName = "utf-8"
        }
        b.webView.webViewClient = WebViewClient()
        loadPrivacyHtml(b.webView)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onBackPressed() {
        // Back first steps through WebView history, for example after following a link inside the
        // policy, and leaves only when there is none.
        if (b.webView.canGoBack()) {
            b.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
