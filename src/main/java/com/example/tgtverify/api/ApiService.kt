/*
 * Declares the server endpoints as Retrofit suspend functions. Each returns the whole Response, so
 * callers can read the HTTP code and error body as well as the parsed value. Login and the two
 * scan calls wrap their payload in ApiResponse; the history and lock calls return their own
 * response types.
 */
package com.example.tgtverify.api

import com.example.tgtverify.api.models.ApiResponse
import com.example.tgtverify.api.models.LockResponse
import com.example.tgtverify.api.models.LoginResponse
import com.example.tgtverify.api.models.ScanPDSRequest
import com.example.tgtverify.api.models.ScanPDSResponse
import com.example.tgtverify.api.models.ScanTAGRequest
import com.example.tgtverify.api.models.ScanTAGResponse
import com.example.tgtverify.models.HistoryResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {

    @POST("login")
    suspend fun login(@Body body: Map<String, String>): Response<ApiResponse<LoginResponse>>

    @POST("scan-pds")
    suspend fun scanPDS(@Body request: ScanPDSRequest): Response<ApiResponse<ScanPDSResponse>>

    @POST("scan-tag")
    suspend fun scanTAG(@Body request: ScanTAGRequest): Response<ApiResponse<ScanTAGResponse>>

    /**
     * The date range and the page travel as query parameters; limit and offset choose which slice
     * of matching records comes back.
     */
    @GET("history")
    suspend fun getHistory(
        @Query("date_from") dateFrom: String,
        @Query("date_to") dateTo: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Response<HistoryResponse>

    @GET("lock")
    suspend fun checkLock(): Response<LockResponse>

    @POST("unlock")
    suspend fun unlock(@Body body: Map<String, String>): Response<LockResponse>
}
