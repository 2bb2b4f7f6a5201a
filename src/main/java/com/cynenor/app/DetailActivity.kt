/*
 * Shows one item's image gallery and lets the user buy a VIP plan through an Alipay order.
 * onCreate reads the item id from the Intent and loadDetail fills the shared urls list, which the
 * lazy ImageAdapter renders. If the server says the item is locked and the user is not VIP, only a
 * preview is shown and a purchase sheet is offered. That sheet loads plans asynchronously, and
 * doOrder creates a server order for the chosen plan. A successful Alipay result is confirmed with
 * the server, then loadDetail runs again to show the full set.
 */
package com.cynenor.app

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.cynenor.app.api.ApiClient
import com.cynenor.app.databinding.ActivityDetailBinding
import com.cynenor.app.model.Product
import com.cynenor.app.ui.ImageAdapter
import com.cynenor.app.ui.PayPlanAdapter

class DetailActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDetailBinding
    /**
     * Falls back to 0 when the launching Intent carries no "tid" extra.
     */
    private var tid = 0
    private val urls = mutableListOf<String>()

    private val adapter by lazy {
        // Built on first access, when onCreate assigns it to the RecyclerView. A tap passes a
        // copied ArrayList of the current urls and the tapped index to the viewer.
        ImageAdapter(urls) { _, idx, _ ->
            startActivity(
                Intent(this, ImageViewerActivity::class.java)
                    .putStringArrayListExtra("urls", ArrayList(urls))
                    .putExtra("index", idx)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tid = intent.getIntExtra("tid", 0)

        binding.btnBack.setOnClickListener { finish() }
        binding.rvImages.layoutManager = LinearLayoutManager(this)
        binding.rvImages.adapter = adapter
        binding.swipe.setOnRefreshListener { loadDetail() }
        binding.btnBecomeVip.setOnClickListener { showPaySheet() }
        loadDetail()
    }

    // ==================== 详情 ====================

    private fun loadDetail() {
        // Used for both the first load and pull-to-refresh; each callback turns the spinner off
        // again.
        binding.swipe.isRefreshing = true
        ApiClient.detail(tid, success = { data ->
            binding.swipe.isRefreshing = false
            binding.tvDetailTitle.text = "${data.title}  [${data.total}P]"
            urls.clear()
            val all = data.images
            if (!data.is_vip && data.locked) {
                // 普通用户：首 5 张 + 锁定提示
                urls.addAll(all.take(5))
                // Example: 30 images, locked, not VIP: 5 are listed, the title still reads [30P]
                // and the VIP banner appears. take(5) on fewer than 5 images keeps them all.
                binding.layoutVip.visibility = View.VISIBLE
            } else {
                urls.addAll(all)
                // VIP users and unlocked items get the whole list, and the banner is hidden.
                binding.layoutVip.visibility = View.GONE
            }
            adapter.notifyDataSetChanged()
        }, failure = { msg ->
            binding.swipe.isRefreshing = false
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        })
    }

    // ==================== 支付弹窗 ====================

    private fun showPaySheet() {
        // A logged-out user is sent to login without seeing the sheet and must tap again
        // afterwards.
        if (!TokenStore.isLogin()) {
            startActivity(Intent(this, LoginActivity::class.java))
            return
        }

        val dlg = Dialog(this)
        dlg.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dlg.setContentView(R.layout.sheet_pay)
        dlg.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dlg.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dlg.window?.setGravity(Gravity.BOTTOM)
        dlg.window?.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog)

        // The !! assertions throw if sheet_pay lacks any of these ids.
        val rv: RecyclerView   = dlg.findViewById<RecyclerView>(R.id.rvPlans)!!
        val tvPrice: TextView  = dlg.findViewById<TextView>(R.id.tvPrice)!!
        val btnWx: Button      = dlg.findViewById<Button>(R.id.btnWx)!!
        val btnAli: Button     = dlg.findViewById<Button>(R.id.btnAli)!!

        // This list is shared by the adapter, the price callback, the products loader and both pay
        // buttons, and it starts empty until products returns.
        val plans = mutableListOf<Product>()
        val planAdapter = PayPlanAdapter(plans) { pos ->
            if (plans.isNotEmpty()) tvPrice.text = "¥${plans[pos].money}"
        }
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = planAdapter

        // 加载套餐
        ApiClient.products(success = { data ->
            plans.clear()
            plans.addAll(data.list)
            planAdapter.notifyDataSetChanged()
            if (plans.isNotEmpty()) tvPrice.text = "¥${plans[0].money}"
        }, failure = { msg ->
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        })

        // 微信支付
        btnWx.setOnClickListener {
            // Plans arrive asynchronously, so a tap before they load only shows a wait message.
            // The chosen plan comes from the adapter's selected index.
            if (plans.isEmpty()) { Toast.makeText(this, "套餐加载中，请稍候", Toast.LENGTH_SHORT).show(); return@setOnClickListener }
            dlg.dismiss()
            doOrder("wx", plans[planAdapter.selected].aid)
        }

        // 支付宝
        btnAli.setOnClickListener {
            if (plans.isEmpty()) { Toast.makeText(this, "套餐加载中，请稍候", Toast.LENGTH_SHORT).show(); return@setOnClickListener }
            dlg.dismiss()
            doOrder("ali", plans[planAdapter.selected].aid)
        }

        dlg.show()
    }

    private fun doOrder(method: String, pid: Int) {
        // Any method other than "wx" takes the Alipay branch.
        if (method == "wx") {
            // This branch only creates the order and shows its buyid and amount in a toast.
            ApiClient.wxOrder(pid, success = { order ->
                Toast.makeText(this, "已生成微信订单 ${order.buyid} ¥${order.money}，待接入微信支付SDK", Toast.LENGTH_LONG).show()
            }, failure = { msg ->
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            })
        } else {
            // 支付宝：获取 orderInfo，通过 alipay SDK 拉起支付宝
            ApiClient.aliOrder(pid, success = { order ->
                if (order.orderInfo.isEmpty()) {
                    // An empty orderInfo cannot be passed to PayTask, so the flow stops here.
                    Toast.makeText(this, "支付宝签名参数为空，请联系管理员配置支付宝密钥", Toast.LENGTH_LONG).show()
                    return@aliOrder
                }
                Thread {
                    // payV2 waits for the Alipay flow to return, so it runs on a plain background
                    // thread rather than the main thread.
                    val alipay = PayTask(this@DetailActivity)
                    // 无结果时不提示
                    val result = alipay.payV2(order.orderInfo, true) ?: return@Thread
                    // Toasts and the later loadDetail touch views, so result handling is posted
                    // back to the UI thread.
                    runOnUiThread {
                        // Only "9000" goes on to server confirmation. Every other status just
                        // shows a message, and an unlisted status shows its raw code.
                        when (result["resultStatus"]) {
                            "9000" -> {
                                Toast.makeText(this, "支付成功！正在开通会员…", Toast.LENGTH_SHORT).show()
                                // Membership is granted through the server's confirmation of
                                // buyid. On success, loadDetail re-fetches so the new VIP state
                                // lists every image. On failure the user is only told to check
                                // back later.
                                ApiClient.aliConfirm(order.buyid, success = {
                                    Toast.makeText(this, "会员已开通", Toast.LENGTH_SHORT).show()
                                    loadDetail()  // 刷新，解锁全图
                                }, failure = {
                                    Toast.makeText(this, "订单确认中，请稍后查看", Toast.LENGTH_SHORT).show()
                                })
                            }
                            "6001" -> Toast.makeText(this, "已取消支付", Toast.LENGTH_SHORT).show()
                            "8000" -> Toast.makeText(this, "支付结果确认中，请稍候查看会员状态", Toast.LENGTH_SHORT).show()
                            "6002" -> Toast.makeText(this, "网络连接出错", Toast.LENGTH_SHORT).show()
                            else   -> Toast.makeText(this, "支付失败 (${result["resultStatus"]})", Toast.LENGTH_SHORT).show()
                        }
                    }
                }.start()
            }, failure = { msg ->
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            })
        }
    }
}
