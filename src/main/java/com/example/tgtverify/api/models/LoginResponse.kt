/*
 * Gson fills this from a login reply; each property's JSON key matches its name, and only name,
 * lastname and fullname may be null.
 */
package com.example.tgtverify.api.models

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("username")
    val username: String,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("lastname")
    val lastname: String? = null,
    @SerializedName("fullname")
    val fullname: String? = null,
    @SerializedName("manage")
    val manage: Boolean,
    @SerializedName("token")
    val token: String
)
