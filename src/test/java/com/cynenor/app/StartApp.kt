package com.cynenor.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README), not part of the test run: the stand-in server, then the app launched the way
 * Android does, from the manifest's MAIN/LAUNCHER activity. Writes target/start.png and prints the texts.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test fun start() {
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var shown: Activity
        // The launcher may hand on at once (the consent page on a first start): follow it.
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            shown = Robolectric.buildActivity(cls, intent).setup().get()
            intent = shadowOf(shown).nextStartedActivity ?: break
            if (!shown.isFinishing) break
        }
        // Lets the first replies of the server arrive and show.
        repeat(2) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(500) }

        val root = shown.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== ${shown.javaClass.simpleName}, screenshot: ${png.absolutePath}")
        printTexts(root)
    }

    private fun printTexts(v: View) {
        if (v.visibility != View.VISIBLE) return
        when (v) {
            is TextView -> if (v.text.isNotBlank()) println(v.text)
            is WebView -> shadowOf(v).lastLoadDataWithBaseURL?.data?.let { html ->
                println(html.replace(Regex("(?s)<(style|head)>.*?</\\1>|<[^>]+>"), "").lines().map { it.trim() }
                    .filter { it.isNotEmpty() }.joinToString("\n"))
            }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) printTexts(v.getChildAt(i))
    }
}
