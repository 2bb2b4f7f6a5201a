/*
 * Drives the login and register screens against the stub server and then checks the mine tab. The
 * first test shows that a rejected password keeps the screen open and logged out, and that a good
 * login then finishes it. The second opens registration from the login screen, tries a taken
 * account and then a free one, and checks that the paused login screen closes itself when it
 * returns.
 */
package com.cynenor.app

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AccountTest : AppTest() {

    @Test fun loginShowsServerErrorThenLogsInAndMineShowsMember() {
        val wrong = login(pwd = "wrong")
        assertEquals("账号或密码错误", toast())
        assertFalse(wrong.isFinishing)
        assertFalse(TokenStore.isLogin())

        assertTrue(login().isFinishing)
        assertEquals("登录成功", toast())
        val mine = openMain(R.id.nav_mine)
        assertEquals("演示用户", mine.findViewById<TextView>(R.id.tvUser)!!.text.toString())
        assertEquals("普通会员", mine.findViewById<TextView>(R.id.tvVip)!!.text.toString())
    }

    @Test fun registerFromLoginLogsInAndRefusesTakenAccount() {
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        controller.get().findViewById<TextView>(R.id.tvGoRegister)!!.performClick()
        // The intent the login screen fired is reused for every RegisterActivity built below, and
        // the login activity is paused and stopped as if registration covered it.
        val toRegister = shadowOf(controller.get()).nextStartedActivity
        controller.pause().stop()

        fun register(user: String): RegisterActivity {
            val reg = Robolectric.buildActivity(RegisterActivity::class.java, toRegister).setup().get()
            reg.findViewById<EditText>(R.id.etUser)!!.setText(user)
            reg.findViewById<EditText>(R.id.etPwd)!!.setText("secret1")
            reg.findViewById<EditText>(R.id.etPwd2)!!.setText("secret1")
            // Cleared so toast() reflects only this click's answer, not one left by an earlier
            // attempt.
            ShadowToast.reset()
            reg.findViewById<Button>(R.id.btnRegister)!!.performClick()
            waitFor("the register answer") { reg.isFinishing || toast() != null }
            return reg
        }
        assertFalse(register("demo").isFinishing)
        assertEquals("账号已存在", toast())

        assertTrue(register("newbie").isFinishing)
        controller.restart().start().resume()
        assertTrue(controller.get().isFinishing)
        val mine = openMain(R.id.nav_mine)
        assertEquals("newbie", mine.findViewById<TextView>(R.id.tvUser)!!.text.toString())
    }
}
