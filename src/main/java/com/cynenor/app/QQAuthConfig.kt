package com.cynenor.app

/**
 * QQ 互联 AppID
 */
object QQAuthConfig {
    /**
     * A const val is inlined into callers at compile time, so changing it needs a rebuild.
     */
    const val APP_ID = "YOUR_QQ_APP_ID"
}
