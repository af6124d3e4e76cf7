/*
 * One row of a scan sheet: ordered and delivered quantities and their difference.
 */
package com.example.tgtverify

data class ScanItem(
    val itemNo: String,
    val partNo: String,
    val qty: Int,
    val delQty: Int,
    val diff: Int
)
