/*
 * Keeps the login session (username, token, user id, full name and a logged-in flag) in a private
 * SharedPreferences file and reads it back with empty-string or zero defaults. saveLoginData
 * stores everything at once, setToken and setFullname later replace single values, and
 * clearLoginData wipes the file.
 */
package com.example.tgtverify.utils

import android.content.Context
import android.content.SharedPreferences

class PrefsHelper(context: Context) {
    
    private val prefs: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    companion object {
        private const val PREF_NAME = "TGTVerifyPrefs"
        private const val KEY_TOKEN = "tgt_token"
        private const val KEY_USER_ID = "tgt_user_id"
        private const val KEY_USERNAME = "tgt_username"
        private const val KEY_FULLNAME = "tgt_fullname"
        private const val KEY_IS_LOGGED_IN = "tgt_is_logged_in"
    }

    fun saveLoginData(username: String, token: String, userId: Int, fullname: String) {
        // Gunakan commit() untuk menjamin disk write langsung
        prefs.edit()
            .putString(KEY_USERNAME, username)
            .putString(KEY_TOKEN, token)
            .putInt(KEY_USER_ID, userId)
            .putString(KEY_FULLNAME, fullname)
            .putBoolean(KEY_IS_LOGGED_IN, true)
            .commit()
    }

    fun getUsername(): String = prefs.getString(KEY_USERNAME, "") ?: ""
    fun getToken(): String = prefs.getString(KEY_TOKEN, "") ?: ""
    /**
     * Returns 0 when no id was saved, which cannot be told apart from a stored id of 0.
     */
    fun getUserId(): Int = prefs.getInt(KEY_USER_ID, 0)
    fun getFullname(): String = prefs.getString(KEY_FULLNAME, "") ?: ""
    
    /**
     * Passing an empty string to setToken therefore makes this return false even if the stored
     * flag is still true.
     */
    fun isLoggedIn(): Boolean {
        // Status login ditentukan dari token yang tidak kosong
        return getToken().isNotEmpty()
    }

    fun clearLoginData() {
        // clear() removes every key in this file, so all getters fall back to their defaults
        // afterwards.
        prefs.edit().clear().commit()
    }

    fun setToken(token: String) {
        prefs.edit().putString(KEY_TOKEN, token).commit()
    }

    fun setFullname(name: String) {
        // apply() writes to disk in the background, unlike the commit() calls elsewhere, but
        // getters see the new name at once.
        prefs.edit().putString(KEY_FULLNAME, name).apply()
    }

    // Fungsi Debug buat ngecek isi pref sebenernya apa
    fun debugAll(): Map<String, *> {
        return prefs.all
    }
}
