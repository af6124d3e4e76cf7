/*
 * Menu shown after login. It greets the user by the stored full name and sends each card to the
 * scan, history or lock screen. Logout clears the stored session, starts LoginActivity and
 * finishes the menu, so Back cannot return to it.
 */
package com.example.tgtverify

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.example.tgtverify.databinding.ActivityMainBinding
import com.example.tgtverify.utils.PrefsHelper

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var prefsHelper: PrefsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        prefsHelper = PrefsHelper(this)

        binding.tvUser.text = prefsHelper.getFullname()
        binding.cardScan.setOnClickListener { open(ScanActivity::class.java) }
        binding.cardHistory.setOnClickListener { open(HistoryActivity::class.java) }
        binding.cardLock.setOnClickListener { open(LockManageActivity::class.java) }
        binding.btnLogout.setOnClickListener {
            prefsHelper.clearLoginData()
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }
    }

    /**
     * Starts the given screen on top of the menu, which stays in the back stack.
     */
    private fun open(screen: Class<*>) = startActivity(Intent(this, screen))
}
