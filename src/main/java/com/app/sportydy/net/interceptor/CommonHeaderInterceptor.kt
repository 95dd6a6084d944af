/*
 * Attaches the stored login token and user id to every outgoing request as headers.
 */
package com.app.sportydy.net.interceptor

import android.text.TextUtils
import com.app.sportydy.utils.UserPrefs
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class CommonHeaderInterceptor:Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val builder: Request.Builder = originalRequest.newBuilder()

        val requestToken = UserPrefs.getInstance().getValue("USER_TOKEN","").toString()
        val uid = UserPrefs.getInstance().getValue("USER_ID",0) as Int

        // An empty token or a zero id counts as absent, so logged-out requests carry neither
        // header.
        if (!TextUtils.isEmpty(requestToken)) {
            // addHeader appends, so a request that already has this header ends up with two
            // values.
            builder.addHeader("X-Ydy-Token",requestToken)
        }
        if (uid != 0) {
            builder.addHeader("uid",uid.toString())
        }
        originalRequest.body()
        val request: Request = builder.build()
        val response: Response = chain.proceed(request)
        return response
    }
}
