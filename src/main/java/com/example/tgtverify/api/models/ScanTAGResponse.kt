/*
 * Holds a JSON reply parsed with Gson, where each SerializedName maps a snake_case key to a
 * camelCase property and items carries a list of PDSItem.
 */
package com.example.tgtverify.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin also emits a no-argument constructor, and a key
 * absent from the JSON leaves its property null.
 */
data class ScanTAGResponse(
    @SerializedName("next_tag") val nextTag: String? = null,
    @SerializedName("part_no") val partNo: String? = null,
    @SerializedName("qty") val qty: Int? = null,
    @SerializedName("group_type") val groupType: String? = null,
    @SerializedName("order_qty") val orderQty: Int? = null,
    @SerializedName("del_qty") val delQty: Int? = null,
    @SerializedName("forecast_qty") val forecastQty: Int? = null,
    @SerializedName("tag_kanban") val tagKanban: String? = null,
    @SerializedName("tag_part") val tagPart: String? = null,
    @SerializedName("is_complete") val isComplete: Boolean? = null,
    @SerializedName("items") val items: List<PDSItem>? = null
)
