/*
 * Lets a logged-in user set a new password: input is checked locally, then sent via
 * ApiClient.changePwd; success shows the server message and closes the screen, failure shows the
 * error and re-enables submitting.
 */
package com.cynenor.app

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cynenor.app.api.ApiClient
import com.cynenor.app.databinding.ActivityChangePwdBinding

class ChangePwdActivity : AppCompatActivity() {

    private lateinit var binding: ActivityChangePwdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePwdBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Users without a login are sent to LoginActivity, and this screen closes before any
        // listener is attached.
        if (!TokenStore.isLogin()) {
            startActivity(Intent(this, LoginActivity::class.java)); finish(); return
        }

        binding.btnBack.setOnClickListener { finish() }
        binding.btnSubmit.setOnClickListener { doChange() }
    }

    private fun doChange() {
        val pwd  = binding.etPwd.text.toString().trim()
        val pwd2 = binding.etPwd2.text.toString().trim()

        // Both fields are trimmed first, so "  abc12 " counts as 5 characters and is rejected.
        if (pwd.length < 6)  { Toast.makeText(this, "密码至少6位", Toast.LENGTH_SHORT).show(); return }
        if (pwd != pwd2)     { Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show(); return }

        // Stays disabled while the request is pending to block duplicate submits; only the failure
        // callback restores it.
        binding.btnSubmit.isEnabled = false
        binding.btnSubmit.text = "修改中…"

        ApiClient.changePwd(pwd,
            { resp ->
                Toast.makeText(this, resp.msg, Toast.LENGTH_SHORT).show()
                finish()
            },
            { msg ->
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                binding.btnSubmit.isEnabled = true
                binding.btnSubmit.text = "确认修改"
            }
        )
    }
}
