/*
 * Holds one record nested in HistoryResponse.data; ID and Qty are non-null Int, while every other
 * property may be null.
 */
package com.example.tgtverify.models

data class HistoryItem(
    val ID: Int,
    val PO: String?,
    val PartNo: String?,
    val TAGKanban: String?,
    val TAGPart: String?,
    val TAG007: String?,
    val Qty: Int,
    val CreatedByUser: String?,
    val CreatedDate: String?,
    val PdsBarcode: String?,
    val Shortno: String?,
    val ItemNo: String?,
    val Dept: String?,
    val PDSKanban: String?
)
