/*
 * Gson maps a lock status reply here, renaming is_locked and lock_data to camelCase properties.
 */
package com.example.tgtverify.api.models

import com.google.gson.annotations.SerializedName

data class LockResponse(
    val status: String,
    val message: String? = null,
    @SerializedName("is_locked")
    val isLocked: Boolean? = null,
    @SerializedName("lock_data")
    val lockData: LockData? = null
)
