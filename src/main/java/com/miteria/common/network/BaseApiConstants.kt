package com.miteria.common.network

import okhttp3.Interceptor

/**
 * What RetrofitClient needs from the app: the base URL for a client index and the interceptors
 * of its OkHttp client.
 */
abstract class BaseApiConstants {
    abstract fun getBaseUrl(baseUrlName: Int): String

    abstract val interceptors: MutableList<Interceptor>
}
