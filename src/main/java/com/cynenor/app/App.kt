/*
 * Initializes TokenStore and PrivacyConsent with the Application at process start, then installs a
 * crash logger.
 */
package com.cynenor.app

import android.app.Application
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        TokenStore.init(this)
        PrivacyConsent.init(this)
        installCrashLogger()
    }

    // 全局崩溃捕获：写入 files 目录 crash.log
    private fun installCrashLogger() {
        // Keeps the previous handler so each crash still reaches it, if one exists, after logging;
        // write failures are swallowed so that hand-off still runs.
        val def = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            try {
                val sw = StringWriter()
                e.printStackTrace(PrintWriter(sw))
                val f = File(filesDir, "crash.log")
                f.appendText("${Date()}\n$sw\n\n")
            } catch (_: Exception) {}
            def?.uncaughtException(t, e)
        }
    }
}
