/*
 * Exercises the member screens under Robolectric: the mine tab, the VIP centre's pay sheet,
 * password change and the message board. Each test builds an activity, acts on its views, then
 * waits for server answers before asserting on texts, toasts or the next started activity.
 */
package com.cynenor.app

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cynenor.app.model.AuthData
import com.cynenor.app.model.Member
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast

class MemberTest : AppTest() {

    @Test fun mineShowsLoginStateVipDaysAndLogsOut() {
        val main = openMain(R.id.nav_mine)
        fun text(id: Int) = main.findViewById<TextView>(id)!!.text.toString()
        assertEquals("未登录", text(R.id.tvUser))
        assertEquals(View.GONE, main.findViewById<Button>(R.id.btnLogout)!!.visibility)
        main.findViewById<Button>(R.id.btnLogin)!!.performClick()
        assertEquals(LoginActivity::class.java.name, started(main).component!!.className)

        // Saving a session straight into TokenStore is enough for the tab to show a logged-in
        // member; the 30 here is what surfaces as "30 days left" below.
        TokenStore.save(AuthData("t", Member(1, "演示用户", "demo", 1, true, 30)))
        val mine = openMain(R.id.nav_mine)
        assertEquals("演示用户", mine.findViewById<TextView>(R.id.tvUser)!!.text.toString())
        assertEquals("VIP 会员 · 剩余 30 天", mine.findViewById<TextView>(R.id.tvVip)!!.text.toString())
        mine.findViewById<Button>(R.id.btnVip)!!.performClick()
        assertEquals(VipActivity::class.java.name, started(mine).component!!.className)
        mine.findViewById<Button>(R.id.btnLogout)!!.performClick()
        assertEquals("未登录", mine.findViewById<TextView>(R.id.tvUser)!!.text.toString())
        assertEquals(View.VISIBLE, mine.findViewById<Button>(R.id.btnLogin)!!.visibility)
    }

    @Test fun vipCentrePaySheetOrdersAndOpensVip() {
        login()
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        val status = vip.findViewById<TextView>(R.id.tvStatus)!!
        val buy = vip.findViewById<Button>(R.id.btnBuyVip)!!
        assertEquals("普通会员", status.text.toString())

        // Each paySheet call opens a new sheet with the first plan preselected, so the price
        // starts at ¥30 and choosing row 1 switches it to ¥68.
        var sheet = paySheet(buy)
        val price = sheet.findViewById<TextView>(R.id.tvPrice)!!
        assertEquals("¥30", price.text.toString())
        clickRow(sheet.findViewById(R.id.rvPlans)!!, 1)
        assertEquals("¥68", price.text.toString())
        sheet.findViewById<Button>(R.id.btnWx)!!.performClick()
        waitFor("the WeChat order") { toast()?.startsWith("已生成微信订单 W") == true }
        assertTrue(toast()!!.contains("¥68.0"))

        sheet = paySheet(buy)
        // With PayTask left at its default answer (6001, not paid), the app reports the payment as
        // cancelled and the status stays "ordinary member".
        sheet.findViewById<Button>(R.id.btnAli)!!.performClick()
        waitFor("the unpaid answer") { toast() == "已取消支付" }
        assertEquals("普通会员", status.text.toString())

        payWithAlipay(paySheet(buy))
        waitFor("VIP") { status.text.toString() == "您已是 VIP 会员" }
        assertEquals("剩余 30 天", vip.findViewById<TextView>(R.id.tvVipDays)!!.text.toString())
    }

    @Test fun changePasswordChecksInputAndTakesEffect() {
        val first = Robolectric.buildActivity(ChangePwdActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, started(first).component!!.className)

        login()
        val change = Robolectric.buildActivity(ChangePwdActivity::class.java).setup().get()
        fun submit(pwd: String, pwd2: String) {
            change.findViewById<EditText>(R.id.etPwd)!!.setText(pwd)
            change.findViewById<EditText>(R.id.etPwd2)!!.setText(pwd2)
            change.findViewById<Button>(R.id.btnSubmit)!!.performClick()
        }
        // The padded value is seven characters long but is refused as shorter than six, so the
        // input is trimmed before the length check.
        submit(" 12345 ", " 12345 ")
        assertEquals("密码至少6位", toast())
        submit("abcdef", "abcdeg")
        assertEquals("两次密码不一致", toast())
        submit("abcdef", "abcdef")
        waitFor("the change") { change.isFinishing }

        // Logging in again shows the change reached the server: the old password gets the server's
        // login error, and the new one succeeds and finishes the login screen.
        TokenStore.clear()
        login(pwd = "123456")
        assertEquals("账号或密码错误", toast())
        assertTrue(login(pwd = "abcdef").isFinishing)
    }

    @Test fun messagesListRepliesAndSend() {
        login()
        val msg = Robolectric.buildActivity(MessageActivity::class.java).setup().get()
        val rv = msg.findViewById<RecyclerView>(R.id.rvMessages)!!
        waitFor("the messages") { rv.adapter!!.itemCount == 1 }
        val reply = row(rv, 0).findViewById<TextView>(R.id.tvReply)
        assertEquals("管理员小美 回复：支付成功后立即生效，如未生效请重新登录。", reply.text.toString())

        val send = msg.findViewById<Button>(R.id.btnSend)!!
        // Empty input gets the app's own prompt rather than the server's empty-content error, so
        // nothing is sent.
        send.performClick()
        assertEquals("请输入留言内容", toast())
        msg.findViewById<EditText>(R.id.etMessage)!!.setText("图片加载很慢")
        // Clears the earlier prompt so that the success toast checked below can only come from
        // this send.
        ShadowToast.reset()
        send.performClick()
        waitFor("the new message") { rv.adapter!!.itemCount == 2 }
        assertEquals("留言成功", toast())
        assertEquals(View.GONE, msg.findViewById<TextView>(R.id.tvEmpty)!!.visibility)
    }
}
