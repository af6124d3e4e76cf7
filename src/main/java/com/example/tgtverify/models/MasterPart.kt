/*
 * Holds one part with a non-null Int id and nullable part_no and part_name strings.
 */
package com.example.tgtverify.models

data class MasterPart(
    val id: Int,
    val part_no: String?,
    val part_name: String?
)
