package com.example.tgtverify.api

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    // The server's address is a setting: the system property tgtverify.baseUrl.
    private val baseUrl = System.getProperty("tgtverify.baseUrl", "http://127.0.0.1:8080/")

    val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }
}
