/*
 * Adds the stored share user id and source to requests. Non-POST requests and form-encoded POSTs
 * get them as URL query parameters, and multipart POSTs pass untouched. Every other POST body is
 * parsed as a JSON object, extended and re-sent as UTF-8 JSON.
 */
package com.app.sportydy.net.interceptor

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.app.sportydy.utils.timesp.SharedPrefsHelper
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset

/**
 * 网络请求公共参数
 */
class CommonRequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        var request = original

        if (original.method().equals("POST", ignoreCase = true)) {
            //POST请求，拦截器里对公共参数  jsonString 进行处理
            val oldBody = original.body()
            // Form bodies stay as they are, and only the URL gains the parameters.
            if (oldBody is FormBody) {
                request = defaultContentType(original)
            } else if (oldBody !is MultipartBody) {
                request = jsonContentType(original)
            }
        } else {
            request = defaultContentType(original)
        }

        // 对 request 进行处理
        return chain.proceed(request)
    }
    /**
     * Empty stored values are skipped; addQueryParameter appends, so a URL that already holds
     * shareUserId gets a second one.
     */
    private fun defaultContentType(request:Request):Request{
        val originalHttpUrl = request.url()
        val urlBuilder = originalHttpUrl.newBuilder()

        val shareUserSrc = SharedPrefsHelper.instance.getValue("shareUserSrc", "")
        val shareUserId = SharedPrefsHelper.instance.getValue("shareUserId", "")
        if (!TextUtils.isEmpty(shareUserId)) {
            urlBuilder.addQueryParameter("shareUserId", shareUserId)
        }
        if (!TextUtils.isEmpty(shareUserSrc)) {
            urlBuilder.addQueryParameter("shareUserSrc", shareUserSrc)
        }

        // 新的请求
        val newRequest = request.newBuilder().url(urlBuilder.build()).build()
        return newRequest
    }

    private fun jsonContentType(request:Request):Request{
        val requestBody = request.body()
        val buffer = Buffer()
        try {
            // A write failure is only printed, which can leave the buffer incomplete for the
            // parsing below.
            requestBody!!.writeTo(buffer)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        var charset = Charset.forName("UTF-8")
        val contentType = requestBody!!.contentType()
        if (contentType != null) {
            // The charset comes from the body's content type, falling back to UTF-8 when it names
            // none.
            charset = contentType.charset(charset)
        }

        val paramsStr = buffer.readString(charset!!)

        //添加参数
        var jsonParams = JSONObject()
        // An empty body starts from an empty object; a body that is not a JSON object makes
        // parseObject throw.
        if (!TextUtils.isEmpty(paramsStr)) {
            jsonParams = JSON.parseObject(paramsStr)
        }

        val shareUserSrc = SharedPrefsHelper.instance.getValue("shareUserSrc", "")
        val shareUserId = SharedPrefsHelper.instance.getValue("shareUserId", "")

        // Keys with the same name are overwritten, so {"a":1} with shareUserId u1 becomes
        // {"a":1,"shareUserId":"u1"}.
        if (!TextUtils.isEmpty(shareUserId)) {
            jsonParams["shareUserId"] = shareUserId
        }
        if (!TextUtils.isEmpty(shareUserSrc)) {
            jsonParams["shareUserSrc"] = shareUserSrc
        }

        // The rebuilt body is always labelled application/json UTF-8, whatever the original
        // content type was.
        val body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), jsonParams.toJSONString())

        val request = request.newBuilder().post(body).build()
        return request;
    }
}
