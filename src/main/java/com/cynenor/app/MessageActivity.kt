/*
 * Shows the message list from ApiClient and lets the user post a new message. onCreate gives
 * MsgAdapter the same mutable items list and then calls load. send posts the trimmed text and, on
 * success, clears the field and calls load again so the new entry appears. Because the adapter
 * holds the list by reference, load must change items in place and then notify the adapter.
 */
package com.cynenor.app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cynenor.app.api.ApiClient
import com.cynenor.app.api.EmailResp
import com.cynenor.app.model.MessageItem
import com.cynenor.app.model.MessageListResp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MessageActivity : AppCompatActivity() {
    private lateinit var et: EditText
    private lateinit var tvEmpty: TextView
    private val items = mutableListOf<MessageItem>()
    private lateinit var adapter: MsgAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        val rv = findViewById<RecyclerView>(R.id.rvMessages)
        et = findViewById(R.id.etMessage)
        tvEmpty = findViewById(R.id.tvEmpty)
        adapter = MsgAdapter(items)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter
        findViewById<Button>(R.id.btnSend).setOnClickListener { send() }
        load()
    }
    private fun send() {
        val c = et.text.toString().trim()
        // Input that is blank or only whitespace stops here with a toast and sends no request.
        if (c.isEmpty()) { Toast.makeText(this, "请输入留言内容", Toast.LENGTH_SHORT).show(); return }
        // On success the server's msg is shown, or a default text when msg is empty. The error
        // callback's value is shown directly as the toast text.
        ApiClient.addMessage(c, { r: EmailResp -> et.setText(""); Toast.makeText(this, r.msg.ifEmpty { "提交成功" }, Toast.LENGTH_SHORT).show(); load() }, { e -> Toast.makeText(this, e, Toast.LENGTH_SHORT).show() })
    }
    private fun load() {
        // Calling clear and then addAll keeps the adapter's list instance. A null list becomes an
        // empty one, and an empty list shows tvEmpty.
        ApiClient.listMessage({ r: MessageListResp -> items.clear(); items.addAll(r.list ?: emptyList()); adapter.notifyDataSetChanged(); tvEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE },
            { e -> Toast.makeText(this, e, Toast.LENGTH_SHORT).show() })
    }
    class MsgAdapter(private val list: List<MessageItem>) : RecyclerView.Adapter<MsgAdapter.VH>() {
        class VH(v: View) : RecyclerView.ViewHolder(v) { val content: TextView = v.findViewById(R.id.tvContent); val meta: TextView = v.findViewById(R.id.tvMeta); val reply: TextView = v.findViewById(R.id.tvReply) }
        override fun onCreateViewHolder(p: ViewGroup, t: Int) = VH(LayoutInflater.from(p.context).inflate(R.layout.item_message, p, false))
        override fun getItemCount() = list.size
        override fun onBindViewHolder(h: VH, i: Int) {
            val it = list[i]
            h.content.text = it.content
            // addtime is multiplied by 1000, so it is treated as seconds since the epoch. For
            // example, 1 becomes 1000 ms.
            h.meta.text = "提交：" + SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(Date(it.addtime * 1000L))
            // The reply line shows only when is_reply is 1 and reply is non-empty. The explicit
            // GONE branch matters because a recycled holder may still be VISIBLE from an earlier
            // item.
            if (it.is_reply == 1 && !it.reply.isNullOrEmpty()) { h.reply.visibility = View.VISIBLE; h.reply.text = "管理员${it.reply_admin ?: ""} 回复：" + it.reply } else h.reply.visibility = View.GONE
        }
    }
}
