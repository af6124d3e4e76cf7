package com.example.tgtverify.api.models

import com.google.gson.annotations.SerializedName

// Request models
data class ScanTAGRequest(
    @SerializedName("tag_barcode")
    val tagBarcode: String,

    @SerializedName("tag_type")
    val tagType: String,

    @SerializedName("po")
    val po: String,

    @SerializedName("scan_by")
    val scanBy: String,

    @SerializedName("tag_kanban")
    val tagKanban: String? = null,

    @SerializedName("tag_part")
    val tagPart: String? = null,

    @SerializedName("part_no")
    val partNo: String? = null,

    @SerializedName("qty")
    val qty: Int? = null
)
