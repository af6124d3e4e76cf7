/*
 * Wraps a status, an optional message, a count and a nullable list of MasterPart records.
 */
package com.example.tgtverify.models

data class MasterPartsResponse(
    val status: String,
    val message: String?,
    val count: Int,
    val data: List<MasterPart>?
)
