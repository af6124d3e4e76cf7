/*
 * Gson maps PascalCase JSON keys like ItemNo and DelQty onto these properties; qty, delQty and
 * diff are Int.
 */
package com.example.tgtverify.api.models

import com.google.gson.annotations.SerializedName

data class PDSItem(
    @SerializedName("ItemNo")
    val itemNo: String,

    @SerializedName("PartNo")
    val partNo: String,

    @SerializedName("Qty")
    val qty: Int,

    @SerializedName("DelQty")
    val delQty: Int,

    @SerializedName("Diff")
    val diff: Int
)
