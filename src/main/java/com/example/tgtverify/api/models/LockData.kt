/*
 * Lock details; SerializedName maps the server's user_sys and date_sys keys to these fields.
 */
package com.example.tgtverify.api.models

import com.google.gson.annotations.SerializedName

data class LockData(
    @SerializedName("user_sys")
    val userSys: String? = null,
    @SerializedName("date_sys")
    val dateSys: String? = null
)
