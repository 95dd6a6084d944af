/*
 * Logs each request's headers, its URL, any POST body and up to 1 MiB of the response body, then
 * returns the response unchanged.
 */
package com.app.sportydy.net.interceptor

import lib.log.core.Logger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset

class LoggingInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val requestUrl = request.url()
        val headers = request.headers()
        var i = 0
        // The loop runs once per distinct header name and prints the header at position i.
        for (name in headers.names()) {
            Logger.logMessage("\theader -- ${headers.name(i)} ${headers.value(i)}")
            i++
        }
        val response: Response
        var responseString: String? = null
        if (request.method().equals("POST", ignoreCase = true)) {
            //POST请求打印参数
            val body = request.body()
            val buffer = Buffer()
            // POST requests need a non-null body here, since !! throws otherwise. Its bytes are
            // written into a buffer and decoded with the content type's charset, or with UTF-8.
            body!!.writeTo(buffer)

            var charset = Charset.forName("UTF-8")
            val contentType = body.contentType()
            if (contentType != null) {
                charset = contentType.charset(charset)
            }
            val params = buffer.readString(charset!!)
            response = chain.proceed(chain.request())
            //获取响应结果
            val responseBody = response.peekBody((1024 * 1024).toLong())
            responseString = responseBody.string()
            Logger.logMessage("requestUrl   :    $requestUrl&$params\n$responseString")
        } else {
            response = chain.proceed(chain.request())
            //获取响应结果
            val responseBody = response.peekBody((1024 * 1024).toLong())
            responseString = responseBody.string()
            Logger.logMessage("requestUrl   :    $requestUrl\n$responseString")
        }
        return response
    }
}
