package com.app.sportydy.custom.upload.image.net

import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.base.ApiConstants
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * The Retrofit service for uploads, on the API host with the app's interceptors (token, common
 * headers and parameters). Built on first use, after ApiConfig.init has chosen the host.
 */
class ViewRetrofitFactory private constructor() {
    companion object {
        private val factory by lazy { ViewRetrofitFactory() }

        @JvmStatic
        fun getInstance(): ViewRetrofitFactory = factory
    }

    private val api: UploadApi

    init {
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
        for (interceptor in ApiConstants(null).interceptors) {
            builder.addInterceptor(interceptor)
        }
        api = Retrofit.Builder()
            .baseUrl(ApiConfig.getBaseUrl)
            .client(builder.build())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(UploadApi::class.java)
    }

    fun API(): UploadApi = api
}
