/*
 * Shows the signed-in user's membership status and lets them buy a plan through a bottom payment
 * sheet. The sheet loads plans from ApiClient into a list that it shares with its adapter. A
 * payment button passes the chosen plan's aid to doOrder. For Alipay, doOrder gets signed order
 * info, pays on a worker thread, and posts the result back to the UI thread. On success it
 * confirms the order, reloads the member, and calls refreshStatus.
 */
package com.cynenor.app

import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alipay.sdk.app.PayTask
import com.cynenor.app.api.ApiClient
import com.cynenor.app.databinding.ActivityVipBinding
import com.cynenor.app.model.Product
import com.cynenor.app.ui.PayPlanAdapter

// 会员中心：展示会员状态、发起微信/支付宝购买
// 微信支付目前只生成订单，尚未调起支付
class VipActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other member reads it, so every later method relies on
     * onCreate having run first.
     */
    private lateinit var binding: ActivityVipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnBuyVip.setOnClickListener { showPaySheet() }
        refreshStatus()
    }

    /**
     * Status is read again on each resume, so returning from LoginActivity shows the new login
     * state.
     */
    override fun onResume() { super.onResume(); refreshStatus() }

    /**
     * Picks one of three texts. A logged-out user returns early. A VIP with exptime 15 shows "剩余
     * 15 天", and an exptime of 0 or less shows "即将到期".
     */
    fun refreshStatus() {
        if (!TokenStore.isLogin()) {
            binding.tvStatus.text = "未登录"
            binding.tvVipDays.text = "请先登录后再开通会员"
            return
        }
        val m = TokenStore.member
        if (m != null && m.is_vip) {
            binding.tvStatus.text = "您已是 VIP 会员"
            binding.tvVipDays.text = if (m.exptime > 0) "剩余 ${m.exptime} 天" else "即将到期"
        } else {
            binding.tvStatus.text = "普通会员"
            binding.tvVipDays.text = "开通会员解锁全部高清大图"
        }
    }

    // 底部弹窗：选择套餐与支付方式
    private fun showPaySheet() {
        // A logged-out user is sent to LoginActivity and no sheet is built.
        if (!TokenStore.isLogin()) { startActivity(Intent(this, LoginActivity::class.java)); return }
        val dlg = Dialog(this)
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dlg.setContentView(com.cynenor.app.R.layout.sheet_pay)
        dlg.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        dlg.window?.setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        dlg.window?.setGravity(android.view.Gravity.BOTTOM)
        dlg.window?.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog)

        // The sheet_pay layout must contain all four ids, or the non-null assertion throws before
        // the dialog is shown.
        val rv: RecyclerView = dlg.findViewById<RecyclerView>(com.cynenor.app.R.id.rvPlans)!!
        val tvPrice: TextView = dlg.findViewById<TextView>(com.cynenor.app.R.id.tvPrice)!!
        val btnWx: Button = dlg.findViewById<Button>(com.cynenor.app.R.id.btnWx)!!
        val btnAli: Button = dlg.findViewById<Button>(com.cynenor.app.R.id.btnAli)!!

        // The adapter holds this same list instance, so later changes to it show up after
        // notifyDataSetChanged.
        val plans = ArrayList<Product>()
        val adapter = PayPlanAdapter(plans) { pos ->
            if (plans.isNotEmpty()) tvPrice.text = "¥${plans[pos].money}"
        }
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter

        // 拉取套餐列表，加载后显示首项价格
        ApiClient.products({
            // The list is filled in place rather than replaced, because the adapter and both
            // button handlers keep the original reference.
            plans.clear(); plans.addAll(it.list); adapter.notifyDataSetChanged()
            if (plans.isNotEmpty()) tvPrice.text = "¥${plans[0].money}"
        }, { msg -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() })

        btnWx.setOnClickListener {
            // The guard stops plans[adapter.selected] from indexing an empty list before the
            // products request returns.
            if (plans.isEmpty()) { Toast.makeText(this, "套餐加载中，请稍候", Toast.LENGTH_SHORT).show(); return@setOnClickListener }
            dlg.dismiss(); doOrder("wx", plans[adapter.selected].aid)
        }
        btnAli.setOnClickListener {
            if (plans.isEmpty()) { Toast.makeText(this, "套餐加载中，请稍候", Toast.LENGTH_SHORT).show(); return@setOnClickListener }
            dlg.dismiss(); doOrder("ali", plans[adapter.selected].aid)
        }
        dlg.show()
    }

    /**
     * The pid is the selected plan's aid. Any method other than "wx" goes to Alipay.
     */
    private fun doOrder(method: String, pid: Int) {
        if (method == "wx") {
            ApiClient.wxOrder(pid, { o ->
                Toast.makeText(this, "已生成微信订单 ${o.buyid} ¥${o.money}，待接入微信支付SDK", Toast.LENGTH_LONG).show()
            }, { msg -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() })
            return
        }
        // 支付宝：获取签名参数后调起支付宝SDK（PayTask）
        ApiClient.aliOrder(pid, { o ->
            if (o.orderInfo.isEmpty()) { Toast.makeText(this, "支付宝签名参数为空，请联系管理员配置支付宝密钥", Toast.LENGTH_LONG).show(); return@aliOrder }
            // payV2 is called on a new thread, and the result is handed to runOnUiThread because
            // Toast must run on the UI thread.
            Thread {
                val alipay = PayTask(this)
                // A null result ends the thread without any message to the user.
                val result = alipay.payV2(o.orderInfo, true) ?: return@Thread
                runOnUiThread {
                    // Every status other than the four listed codes falls to the generic failure
                    // toast, which shows the raw value.
                    val status = result["resultStatus"]
                    when (status) {
                        "9000" -> {
                            // 支付成功 -> 主动确认订单开通会员
                            Toast.makeText(this, "支付成功！正在开通会员…", Toast.LENGTH_SHORT).show()
                            // The order is confirmed by its buyid. Whether or not the member
                            // reload succeeds, refreshStatus runs, but only a successful reload
                            // saves the new member first.
                            ApiClient.aliConfirm(o.buyid, { _ ->
                                Toast.makeText(this, "会员已开通", Toast.LENGTH_SHORT).show()
                                // The stored member is fetched anew, so the status shows the new VIP.
                                ApiClient.member({ TokenStore.save(it); refreshStatus() }, { refreshStatus() })
                            }, { Toast.makeText(this, "订单确认中，请稍后查看", Toast.LENGTH_SHORT).show() })
                        }
                        "8000" -> Toast.makeText(this, "支付结果确认中", Toast.LENGTH_SHORT).show()
                        "6001" -> Toast.makeText(this, "已取消支付", Toast.LENGTH_SHORT).show()
                        "6002" -> Toast.makeText(this, "网络连接出错", Toast.LENGTH_SHORT).show()
                        else -> Toast.makeText(this, "支付失败 (${result["resultStatus"]})", Toast.LENGTH_SHORT).show()
                    }
                }
            }.start()
        }, { msg -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show() })
    }
}
