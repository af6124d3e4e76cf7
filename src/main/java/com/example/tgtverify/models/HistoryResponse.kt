/*
 * Wraps a status, an optional message, a count and a nullable list of HistoryItem records.
 */
package com.example.tgtverify.models

data class HistoryResponse(
    val status: String,
    val message: String?,
    val count: Int,
    val data: List<HistoryItem>?
)
