/*
 * Stores whether the user accepted the privacy policy, and which version, in private
 * SharedPreferences. init must run first: until then needShow returns true and agreed writes
 * nothing.
 */
package com.cynenor.app

import android.content.Context
import android.content.SharedPreferences

/**
 * 隐私协议同意状态（SharedPreferences 持久化）
 */
object PrivacyConsent {
    private const val SP = "igz_privacy"
    private const val KEY_AGREED = "agreed"
    private const val KEY_VERSION = "policy_version"
    private const val CURRENT_VERSION = 20260717
    private var sp: SharedPreferences? = null

    fun init(ctx: Context) {
        sp = ctx.getSharedPreferences(SP, Context.MODE_PRIVATE)
    }

    /** 是否需要弹出确认页（未同意或已同意的版本低于当前版本） */
    fun needShow(): Boolean {
        val s = sp ?: return true
        if (!s.getBoolean(KEY_AGREED, false)) return true
        // An older accepted version, or no stored version (read as 0), asks again.
        return s.getInt(KEY_VERSION, 0) < CURRENT_VERSION
    }

    /** 标记用户已同意当前版本 */
    fun agreed() {
        sp?.edit()?.putBoolean(KEY_AGREED, true)?.putInt(KEY_VERSION, CURRENT_VERSION)?.apply()
    }
}
