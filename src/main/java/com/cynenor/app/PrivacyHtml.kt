/*
 * Reads the raw policy resource as text and loads it with the raw resource folder as the base URL.
 */
package com.cynenor.app

import android.webkit.WebView

/** 从 res/raw/privacy_policy 加载隐私保护声明 */
fun loadPrivacyHtml(webView: WebView) {
    val html = webView.context.resources.openRawResource(R.raw.privacy_policy)
        .bufferedReader().use { it.readText() }
    webView.loadDataWithBaseURL("file:///android_res/raw/", html, "text/html", "utf-8", null)
}
