/*
 * Signs a user in against the server and keeps the session, or goes straight to the menu when a
 * session is already stored. onCreate asks PrefsHelper first, so a signed-in user never sees the
 * form. Otherwise the button runs login, which checks the input, shows the loading state and calls
 * the login endpoint in a coroutine tied to the activity. On success it saves the returned user
 * through PrefsHelper and opens MainActivity; every failure ends in a toast and a usable form.
 */
package com.example.tgtverify

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.example.tgtverify.api.RetrofitClient
import com.example.tgtverify.databinding.ActivityLoginBinding
import com.example.tgtverify.utils.PrefsHelper
import kotlinx.coroutines.launch
import org.json.JSONObject

class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var prefsHelper: PrefsHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prefsHelper = PrefsHelper(this)
        // Returns before binding is inflated; openMenu and finish do not read binding, so this
        // path never needs it.
        if (prefsHelper.isLoggedIn()) {
            openMenu()
            return
        }
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.tvVersion.text = "v${packageManager.getPackageInfo(packageName, 0).versionName}"
        binding.btnLogin.setOnClickListener { login() }
    }

    private fun login() {
        // The username is trimmed but the password is taken as typed, so a username of only spaces
        // is refused below while spaces inside a password are kept.
        val username = binding.etUsername.text?.toString().orEmpty().trim()
        val password = binding.etPassword.text?.toString().orEmpty()
        if (username.isEmpty() || password.isEmpty()) {
            showToast("Please enter username and password")
            return
        }

        setLoading(true)
        // lifecycleScope runs on the main thread and is cancelled when the activity is destroyed,
        // so the view updates inside need no thread switch.
        lifecycleScope.launch {
            try {
                val res = RetrofitClient.apiService.login(mapOf("username" to username, "password" to password))
                // Loading is cleared before the response is inspected, so both outcomes of a
                // finished request re-enable the button; the catch does the same for thrown
                // errors.
                setLoading(false)
                val body = res.body()
                val user = body?.data
                // Success needs status "success" and a non-null data; a "success" with no data is
                // still treated as a failure.
                if (body?.status != "success" || user == null) {
                    // A rejection may come as an HTTP error whose body carries the server's message.
                    val message = body?.message ?: res.errorBody()?.string()?.let {
                        // A body that is not JSON makes JSONObject throw, and runCatching turns
                        // that into null; a missing key gives an empty string, which the blank
                        // check below discards.
                        runCatching { JSONObject(it).optString("message") }.getOrNull()
                    }
                    // With no usable message from either body, the HTTP code is shown instead; a
                    // 500 with an empty error body gives "Login failed (HTTP 500)".
                    showToast(message?.ifBlank { null } ?: "Login failed (HTTP ${res.code()})")
                    return@launch
                }
                // When the server sends no full name, the username is stored in its place.
                prefsHelper.saveLoginData(user.username, user.token, user.id, user.fullname ?: user.username)
                openMenu()
            } catch (e: Exception) {
                setLoading(false)
                showToast("Error: ${e.message}")
            }
        }
    }

    private fun openMenu() {
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun setLoading(show: Boolean) {
        binding.loadingOverlay.visibility = if (show) View.VISIBLE else View.GONE
        binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        binding.btnLogin.isEnabled = !show
    }

    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
