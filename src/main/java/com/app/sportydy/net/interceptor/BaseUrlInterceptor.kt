/*
 * Redirects requests that carry a base_type header to the scheme, host and port of
 * ApiConfig.BASE_URL, keeping the path and query. Requests without that header pass through
 * unchanged.
 */
package com.app.sportydy.net.interceptor

import lib.log.core.Logger
import com.app.sportydy.api2.ApiConfig
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class BaseUrlInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val originalUrl: HttpUrl = originalRequest.url()

        val builder: Request.Builder = originalRequest.newBuilder()

        //Get the header from request
        val headerValues: List<String> = originalRequest.headers("base_type")

        // Only the first base_type value is read, and the header is stripped so it never reaches
        // the server.
        if (headerValues != null && headerValues.size > 0) {
            //Remove original header
            builder.removeHeader("base_type")

            var baseUrl: HttpUrl? = null

            // Both branches parse ApiConfig.BASE_URL, so every base_type value maps to the same
            // host; the !! below throws if that URL cannot be parsed.
            when (headerValues[0]) {
                "HTTPS_ADDRESS_SPORT" ->
                    baseUrl = HttpUrl.parse(ApiConfig.BASE_URL)
                else ->
                    baseUrl = HttpUrl.parse(ApiConfig.BASE_URL)
            }
            with(originalUrl.newBuilder()) {
                scheme(baseUrl!!.scheme())
                host(baseUrl.host())
                port(baseUrl.port())
                val newUrl = build()
                Logger.logObject(newUrl)
                builder.url(newUrl)
                return chain.proceed(builder.build())
            }
        }
        return chain.proceed(originalRequest)
    }
}
