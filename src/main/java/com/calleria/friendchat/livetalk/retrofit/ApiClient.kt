/*
 * Builds Retrofit instances that all share one OkHttpClient, so they share its timeouts,
 * connection pool and dispatcher. Each getter builds a new Retrofit for the given base URL on
 * every call, stores it in its own field and returns it. Later calls replace the stored instance
 * rather than reuse it.
 */
package com.calleria.friendchat.livetalk.retrofit

import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class ApiClient{

    /**
     * Each lateinit field holds the last Retrofit its getter built. Reading one before its getter
     * has run throws UninitializedPropertyAccessException.
     */
    private lateinit var clientChannelRetrofit: Retrofit
    private lateinit var ansRetrofit: Retrofit
    private lateinit var reportUserRetrofit: Retrofit
    private val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(600, TimeUnit.SECONDS)
            .writeTimeout(650, TimeUnit.SECONDS)
            .build()
    private lateinit var clientRetrofit: Retrofit
    fun getClient(BASE_URL: String): Retrofit {
        // Lenient mode lets Gson accept replies that are not strict JSON, such as unquoted names
        // or single-quoted strings.
        val gson = GsonBuilder().setLenient().create()
        // baseUrl throws IllegalArgumentException for a URL that is not http or https. It also
        // throws when the URL has a path that does not end in '/'.
        clientRetrofit = Retrofit.Builder().client(okHttpClient).baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
        return this.clientRetrofit
    }

    fun getReportUser(BASE_URL: String): Retrofit {
        val gson = GsonBuilder().setLenient().create()
        reportUserRetrofit = Retrofit.Builder().client(okHttpClient).baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
        return this.reportUserRetrofit
    }

    fun getClientchannal(BASE_URL: String): Retrofit {
        val gson = GsonBuilder().setLenient().create()
        clientChannelRetrofit = Retrofit.Builder().client(okHttpClient).baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
        return this.clientChannelRetrofit
    }


    fun getans(Base_url: String): Retrofit {
        val gson = GsonBuilder().setLenient().create()
        ansRetrofit = Retrofit.Builder().client(okHttpClient).baseUrl(Base_url)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
        return this.ansRetrofit
    }

    companion object {
            private val TAG = "ApiClient"
    }

}
