package com.app.sportydy.net.interceptor

import com.app.sportydy.utils.NetworkUtils
import com.miteria.common.utils.FileSaveConfig
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 网络请求缓存策略
 */
class CacheInterceptor(var day:Int = 7): Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request=chain.request()
        // When offline, FORCE_CACHE makes the call answer from the cache only.
        if (!(FileSaveConfig.context.let { NetworkUtils.isNetworkAvailable(it) })) {
            val builder = request.newBuilder()
            builder.cacheControl(CacheControl.FORCE_CACHE)
            request = builder.build()
        }
        val response = chain.proceed(request)
        // Connectivity is checked again after the call, so the header written follows the network
        // state at response time.
        val cachedResponse = if (!( FileSaveConfig.context.let { NetworkUtils.isNetworkAvailable(it) })) {
            //1小时可缓存时间
            val maxAge = 60 * 60
            response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=$maxAge")
                .build()
        } else {
            //超过可缓存时间则无法缓存
            val maxStale = 60 * 60 * 24 * day
            // With the default day of 7, maxStale is 604800 seconds.
            response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                .build()
        }
        return cachedResponse
    }
}
