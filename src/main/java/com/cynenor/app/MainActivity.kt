package com.cynenor.app

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.cynenor.app.databinding.ActivityMainBinding
import com.cynenor.app.ui.ForumFragment
import com.cynenor.app.ui.HomeFragment
import com.cynenor.app.ui.MineFragment

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Until the current policy version is agreed, the consent page comes first; agreeing there
        // opens this screen again.
        if (PrivacyConsent.needShow()) {
            startActivity(Intent(this, PrivacyConsentActivity::class.java)); finish(); return
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.bottomNav.setOnItemSelectedListener { item ->
            show(when (item.itemId) {
                R.id.nav_category -> ForumFragment()
                R.id.nav_mine -> MineFragment()
                else -> HomeFragment()
            })
            true
        }
        // A recreated activity keeps the fragment the manager restored.
        if (savedInstanceState == null) show(HomeFragment())
    }

    private fun show(f: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, f).commit()
    }
}
