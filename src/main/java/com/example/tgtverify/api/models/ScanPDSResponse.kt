/*
 * Gson reads a PDS scan reply: po, is_complete and items as PDSItem rows; only saved_items is
 * nullable.
 */
package com.example.tgtverify.api.models

import com.google.gson.annotations.SerializedName

data class ScanPDSResponse(
    @SerializedName("po")
    val po: String,
    
    @SerializedName("is_complete")
    val isComplete: Boolean,
    
    @SerializedName("saved_items")
    val savedItems: Int? = null,
    
    @SerializedName("items")
    val items: List<PDSItem>
)
