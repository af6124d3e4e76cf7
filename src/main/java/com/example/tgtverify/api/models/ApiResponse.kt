/*
 * Common envelope: a status string, an optional message and an optional payload.
 */
package com.example.tgtverify.api.models

data class ApiResponse<T>(
    val status: String,
    val message: String? = null,
    val data: T? = null
)
