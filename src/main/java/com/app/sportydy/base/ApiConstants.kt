/*
 * Supplies the network layer's base URL and its OkHttp interceptor list by overriding the
 * BaseApiConstants hooks; the context argument is not stored.
 */
package com.app.sportydy.base

import android.content.Context
import com.app.sportydy.net.interceptor.BaseUrlInterceptor
import com.app.sportydy.net.interceptor.CacheInterceptor
import com.app.sportydy.net.interceptor.CommonHeaderInterceptor
import com.app.sportydy.net.interceptor.CommonRequestInterceptor
import com.app.sportydy.net.interceptor.TokenInterceptor
import com.miteria.common.network.BaseApiConstants
import okhttp3.Interceptor

class ApiConstants(context: Context?) : BaseApiConstants() {
    /**
     * Returns the same URL whatever baseUrlName is passed.
     */
    override fun getBaseUrl(baseUrlName: Int): String {
        return "https://api.server.example"
    }

    override val interceptors: MutableList<Interceptor>
        get() {
            // Builds a new list on every read, in the order cache, token, base URL, common header,
            // common request.
            val list: MutableList<Interceptor> = ArrayList()
            list.add(CacheInterceptor())
            list.add(TokenInterceptor())
            list.add(BaseUrlInterceptor())
            list.add(CommonHeaderInterceptor())
            list.add(CommonRequestInterceptor())
            return list
        }
}
