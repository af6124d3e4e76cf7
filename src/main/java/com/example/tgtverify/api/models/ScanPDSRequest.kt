/*
 * Gson writes these two values under the pds_barcode and scan_by JSON keys.
 */
package com.example.tgtverify.api.models

import com.google.gson.annotations.SerializedName

data class ScanPDSRequest(
    @SerializedName("pds_barcode")
    val pdsBarcode: String,
    
    @SerializedName("scan_by")
    val scanBy: String
)
