/*
 * Shows whether a remote system lock is set and lets the user clear it. On creation and on
 * Refresh, fetchLock asks the API for the lock status and fills in the status text, icon, lock
 * user and lock date. Unlock first asks for confirmation, then doUnlock sends the unlock action
 * and, on success, calls fetchLock again so the screen shows the new state. Both network calls run
 * in lifecycleScope, so they stop when the activity is destroyed, and both drive the shared
 * progress bar through setLoading.
 */
package com.example.tgtverify

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.tgtverify.api.RetrofitClient
import com.example.tgtverify.databinding.ActivityLockManageBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.launch

class LockManageActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any listener or fetchLock can run; reading it earlier would
     * throw.
     */
    private lateinit var binding: ActivityLockManageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLockManageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener { finish() }
        binding.btnRefresh.setOnClickListener { fetchLock() }
        binding.btnUnlock.setOnClickListener { confirmUnlock() }

        // Loads the status right away so the screen is filled without pressing Refresh.
        fetchLock()
    }

    private fun setLoading(show: Boolean) {
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Each call launches a new coroutine, so overlapping refreshes can finish in any order, and
     * whichever finishes last sets the display.
     */
    private fun fetchLock() = lifecycleScope.launch {
        try {
            setLoading(true)
            val res = RetrofitClient.apiService.checkLock()
            setLoading(false)

            // A non-2xx response stops here with its HTTP code and leaves the previous status
            // display unchanged.
            if (!res.isSuccessful) {
                Toast.makeText(this@LockManageActivity, "Check lock failed (HTTP ${res.code()})", Toast.LENGTH_SHORT).show()
                return@launch
            }

            val body = res.body()
            if (body == null || body.status != "success") {
                Toast.makeText(this@LockManageActivity, body?.message ?: "Check lock error", Toast.LENGTH_SHORT).show()
                return@launch
            }

            // A null isLocked counts as unlocked: a success body without the field shows UNLOCKED
            // and disables the button.
            val locked = body.isLocked == true

            if (locked) {
                binding.tvLockStatus.text = "LOCKED"
                binding.tvLockStatus.setTextColor(Color.parseColor("#E53935"))
                binding.iconLock.setImageResource(R.drawable.ic_lock)
                binding.iconLock.setColorFilter(Color.parseColor("#E53935"))
            } else {
                binding.tvLockStatus.text = "UNLOCKED"
                binding.tvLockStatus.setTextColor(Color.parseColor("#43A047"))
                binding.iconLock.setImageResource(R.drawable.ic_lock_open)
                binding.iconLock.setColorFilter(Color.parseColor("#43A047"))
            }

            binding.tvLockUser.text = body.lockData?.userSys ?: "-"
            binding.tvLockDate.text = body.lockData?.dateSys ?: "-"
            // Unlock can only be tapped while the last successful fetch reported a lock.
            binding.btnUnlock.isEnabled = locked

        } catch (e: Exception) {
            // Network or parsing errors land here, and the call above can throw before the
            // progress bar was hidden, so it is hidden again.
            setLoading(false)
            e.printStackTrace()
            Toast.makeText(this@LockManageActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    private fun confirmUnlock() {
        // doUnlock runs only from the positive button; Cancel closes the dialog without a request.
        MaterialAlertDialogBuilder(this)
            .setTitle("Unlock System")
            .setMessage("\u0e15\u0e49\u0e2d\u0e07\u0e01\u0e32\u0e23\u0e1b\u0e25\u0e14\u0e25\u0e47\u0e2d\u0e04\u0e23\u0e30\u0e1a\u0e1a\u0e2b\u0e23\u0e37\u0e2d\u0e44\u0e21\u0e48?")
            .setPositiveButton("Unlock") { _, _ -> doUnlock() }
            .setNegativeButton("Cancel", null)
            .show()
    }

    private fun doUnlock() = lifecycleScope.launch {
        try {
            setLoading(true)

            // Sends a one-entry body with action set to unlock.
            val res = RetrofitClient.apiService.unlock(mapOf("action" to "unlock"))

            setLoading(false)

            val body = res.body()
            // Unlike fetchLock, a missing body is reported together with the HTTP code, even on a
            // 2xx response.
            if (!res.isSuccessful || body == null) {
                Toast.makeText(this@LockManageActivity, "Unlock failed (HTTP ${res.code()})", Toast.LENGTH_SHORT).show()
                return@launch
            }

            if (body.status == "success") {
                Toast.makeText(this@LockManageActivity, "Unlock successful ✓", Toast.LENGTH_SHORT).show()
                // Reads the lock again instead of assuming it is now unlocked, so the labels and
                // button match the server.
                fetchLock()
            } else {
                Toast.makeText(this@LockManageActivity, body.message ?: "Unlock failed", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            setLoading(false)
            e.printStackTrace()
            Toast.makeText(this@LockManageActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
