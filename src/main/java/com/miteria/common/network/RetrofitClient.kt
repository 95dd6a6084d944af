/*
 * Keeps one Retrofit client per integer index and builds each one lazily with the base URL and
 * interceptors from the registered BaseApiConstants. Each client also caches the service proxies
 * it creates. setBaseApiConstants has to run before getClient is first called for an index,
 * because the URL is resolved only at build time and existing clients are never rebuilt.
 */
package com.miteria.common.network

import com.miteria.common.utils.ToolsConfig
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.io.File
import java.util.concurrent.TimeUnit

class RetrofitClient private constructor(baseUrl: String?, interceptors: List<Interceptor>?) {
    companion object {
        private var baseApiConstants: BaseApiConstants? = null
        private var clients = HashMap<Int, RetrofitClient>()

        fun getClient(index: Int): RetrofitClient {
            var client = clients[index]
            if (client == null) {
                client = RetrofitClient(
                    baseApiConstants?.getBaseUrl(index), baseApiConstants?.interceptors
                )
                clients[index] = client
            }
            return client
        }

        fun setBaseApiConstants(baseApiConstants: BaseApiConstants) {
            Companion.baseApiConstants = baseApiConstants
        }
    }
    private val services = HashMap<Class<*>, Any>()
    private val retrofit: Retrofit


    init {
        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)


        // Interceptors run in list order.
        if (interceptors != null) {
            for (interceptor in interceptors) {
                builder.addInterceptor(interceptor)
            }
        }

        // Responses are cached on disk under the app cache directory in sport_cache, capped at
        // 10*1024*1024 = 10485760 bytes. ToolsConfig.mContext must be set before the first client
        // is built.
        val cacheDirectory = File(ToolsConfig.mContext.cacheDir, "sport_cache")
        builder.cache(Cache(cacheDirectory, 10 * 1024 * 1024))


        // StringConverterFactory sits before Gson, and Retrofit uses the first factory that
        // returns a converter. So String bodies are treated as plain text, and every other type
        // falls through to Gson.
        retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(builder.build())
            .addConverterFactory(StringConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun <T> createService(clazz: Class<T>): T {
        // Each interface is proxied once per client and then reused. The cast holds because the
        // map is keyed by that same class.
        return services.getOrPut(clazz) { retrofit.create(clazz) as Any } as T
    }
}
