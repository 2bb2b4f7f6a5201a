/*
 * Registration screen that validates the form on the device and calls ApiClient.register, sending
 * the account as uname as well. On success it stores the auth in TokenStore and closes; on failure
 * it shows the message and allows another try.
 */
package com.cynenor.app

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cynenor.app.api.ApiClient
import com.cynenor.app.databinding.ActivityRegisterBinding

class RegisterActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }
        binding.btnRegister.setOnClickListener { doRegister() }
    }

    private fun doRegister() {
        val user = binding.etUser.text.toString().trim()
        val pwd  = binding.etPwd.text.toString().trim()
        val pwd2 = binding.etPwd2.text.toString().trim()

        // The same password rules as ChangePwdActivity.
        if (user.isEmpty())  { Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show(); return }
        // Length is counted after trimming: "12345" is rejected and "123456" passes.
        if (pwd.length < 6)  { Toast.makeText(this, "密码至少6位", Toast.LENGTH_SHORT).show(); return }
        // The confirmation field is trimmed the same way before the comparison.
        if (pwd != pwd2)     { Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show(); return }

        // Kept off while the request runs, so it cannot be sent twice. Failure turns it back on,
        // and success closes the screen.
        binding.btnRegister.isEnabled = false
        ApiClient.register(user, pwd, uname = user,
            success = { auth ->
                // Registered means logged in, so LoginActivity closes when this returns to it.
                TokenStore.save(auth)
                Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show()
                finish()
            },
            failure = { msg ->
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                binding.btnRegister.isEnabled = true
            }
        )
    }
}
