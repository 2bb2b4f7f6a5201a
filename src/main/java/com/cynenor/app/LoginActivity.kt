/*
 * Login screen that checks the account, the password and the privacy checkbox on the device, then
 * sends the credentials through ApiClient.login. On success it stores the returned auth in
 * TokenStore and closes. The privacy and register links open their own screens, and onRestart
 * closes this one if a login happened there in the meantime.
 */
package com.cynenor.app

import android.content.Intent
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.cynenor.app.api.ApiClient
import com.cynenor.app.databinding.ActivityLoginBinding

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }
        // The toolbar's navigation icon and the back button both just close the screen.
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnShowPwd.setOnClickListener {
            // Toggles between the masked and the plain password, keeping the cursor at the end.
            binding.etPwd.transformationMethod =
                if (binding.etPwd.transformationMethod is PasswordTransformationMethod) null
                else PasswordTransformationMethod.getInstance()
            binding.etPwd.setSelection(binding.etPwd.text.length)
        }
        binding.tvPrivacy.setOnClickListener { startActivity(Intent(this, PrivacyPolicyActivity::class.java)) }
        binding.tvGoRegister.setOnClickListener { startActivity(Intent(this, RegisterActivity::class.java)) }
        // No QQ SDK is linked and the server has no QQ call yet.
        binding.btnQQ.setOnClickListener { Toast.makeText(this, "QQ登录暂未接入", Toast.LENGTH_SHORT).show() }
        binding.btnLogin.setOnClickListener { doLogin() }
    }

    /** Back from a registration that logged in, there is nothing left to do here. */
    override fun onRestart() {
        super.onRestart()
        if (TokenStore.isLogin()) finish()
    }

    private fun doLogin() {
        // Both fields are trimmed, so a password typed as " abc " is sent as "abc".
        val user = binding.etUser.text.toString().trim()
        val pwd = binding.etPwd.text.toString().trim()
        // The checks run in order and stop at the first failure with a single toast. No request is
        // made until all three pass.
        if (user.isEmpty()) { Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show(); return }
        if (pwd.isEmpty()) { Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show(); return }
        if (!binding.cbAgree.isChecked) { Toast.makeText(this, "请先阅读并同意隐私政策", Toast.LENGTH_SHORT).show(); return }

        // Disabled while the request is pending, so repeated taps cannot send a second login. Only
        // the failure callback turns it back on, because success closes the screen.
        binding.btnLogin.isEnabled = false
        ApiClient.login(user, pwd,
            { auth ->
                TokenStore.save(auth)
                Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show()
                finish()
            },
            { msg ->
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                binding.btnLogin.isEnabled = true
            }
        )
    }
}
