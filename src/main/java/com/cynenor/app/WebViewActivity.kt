/*
 * Opens the "url" extra in a WebView with JavaScript on, titled by the "title" extra. A missing
 * url loads about:blank, and a missing title leaves the title empty. Back steps through WebView
 * history before closing.
 */
package com.cynenor.app

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.cynenor.app.databinding.ActivityWebviewBinding

class WebViewActivity : AppCompatActivity() {
    private lateinit var b: ActivityWebviewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(b.root)
        val title = intent.getStringExtra("title") ?: ""
        val url = intent.getStringExtra("url") ?: "about:blank"
        b.toolbar.title = title
        b.toolbar.setNavigationOnClickListener { finish() }
        b.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView.
        b.webView.webViewClient = WebViewClient()
        b.webView.loadUrl(url)
    }
    override fun onBackPressed() { if (b.webView.canGoBack()) b.webView.goBack() else super.onBackPressed() }
}
