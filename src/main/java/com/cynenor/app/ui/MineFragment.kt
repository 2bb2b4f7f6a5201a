/*
 * Shows the account screen, switching between logged-in and logged-out layouts based on
 * TokenStore. refresh runs on every onResume, so coming back from the login, VIP or password
 * screens updates the view. Logout clears TokenStore and refreshes right away. When logged in, the
 * screen shows the name, the VIP status and three buttons; when logged out, only the login button.
 */
package com.cynenor.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.cynenor.app.ChangePwdActivity
import com.cynenor.app.LoginActivity
import com.cynenor.app.R
import com.cynenor.app.TokenStore
import com.cynenor.app.VipActivity
import com.cynenor.app.databinding.FragmentMineBinding

class MineFragment : Fragment() {
    private var _b: FragmentMineBinding? = null
    private val b get() = _b!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        _b = FragmentMineBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        b.btnLogin.setOnClickListener { startActivity(Intent(requireContext(), LoginActivity::class.java)) }
        b.btnVip.setOnClickListener { startActivity(Intent(requireContext(), VipActivity::class.java)) }
        b.btnChangePwd.setOnClickListener { startActivity(Intent(requireContext(), ChangePwdActivity::class.java)) }
        b.btnLogout.setOnClickListener { TokenStore.clear(); refresh() }
    }

    /**
     * Refreshing on resume picks up any login state changed by the activities started from this
     * screen.
     */
    override fun onResume() { super.onResume(); refresh() }

    private fun refresh() {
        if (TokenStore.isLogin()) {
            val m = TokenStore.member
            // Falls back from uname to userid, then to a fixed logged-in label when member or both
            // fields are null.
            b.tvUser.text = m?.uname ?: m?.userid ?: "已登录"
            // Is false when m is null, so inside this branch m is known to be non-null.
            if (m?.is_vip == true) {
                val days = m.exptime
                // For example, exptime 30 shows the VIP label with 30 days left, while 0 or a
                // negative value shows the plain VIP label.
                b.tvVip.text = if (days > 0) "VIP 会员 · 剩余 $days 天" else "VIP 会员"
                b.tvVip.setTextColor(requireContext().getColor(R.color.red_primary))
            } else {
                b.tvVip.text = "普通会员"
                b.tvVip.setTextColor(requireContext().getColor(R.color.gray_text))
            }
            b.btnLogin.visibility = View.GONE
            b.btnVip.visibility = View.VISIBLE
            b.btnChangePwd.visibility = View.VISIBLE
            b.btnLogout.visibility = View.VISIBLE
        } else {
            b.tvUser.text = "未登录"
            // Clears any VIP text left over from a logged-in state.
            b.tvVip.text = ""
            b.btnLogin.visibility = View.VISIBLE
            b.btnVip.visibility = View.GONE
            b.btnChangePwd.visibility = View.GONE
            b.btnLogout.visibility = View.GONE
        }
    }

    override fun onDestroyView() { _b = null; super.onDestroyView() }
}
