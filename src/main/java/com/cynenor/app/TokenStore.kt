/*
 * Persists login state in a private SharedPreferences file as a token string and the member object
 * serialized to JSON with Gson. init must run before any other call because sp is lateinit.
 * isLogin checks only whether a non-empty token is stored.
 */
package com.cynenor.app

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.cynenor.app.model.AuthData
import com.cynenor.app.model.Member

/**
 * 登录态持久化：token + member JSON
 */
object TokenStore {

    private const val SP = "igz_sp"
    private const val KEY_TOKEN = "token"
    private const val KEY_MEMBER = "member"

    private lateinit var sp: SharedPreferences

    fun init(ctx: Context) {
        sp = ctx.getSharedPreferences(SP, Context.MODE_PRIVATE)
    }

    fun getToken(): String = sp.getString(KEY_TOKEN, "") ?: ""
    fun setToken(v: String) { sp.edit().putString(KEY_TOKEN, v).apply() }

    fun getMemberJson(): String = sp.getString(KEY_MEMBER, "") ?: ""
    fun setMemberJson(v: String) { sp.edit().putString(KEY_MEMBER, v).apply() }

    fun save(auth: AuthData) {
        // An empty token or a null member in auth leaves the stored value unchanged.
        if (auth.token.isNotEmpty()) setToken(auth.token)
        auth.member?.let { setMemberJson(Gson().toJson(it)) }
    }

    val member: Member?
        get() {
            val j = getMemberJson()
            // A missing value or JSON that fails to parse both yield null.
            if (j.isEmpty()) return null
            return try {
                Gson().fromJson(j, Member::class.java)
            } catch (e: Exception) { null }
        }

    fun isLogin(): Boolean = getToken().isNotEmpty()

    fun clear() {
        // Clears every key in the file, including the token and the member.
        sp.edit().clear().apply()
    }
}
