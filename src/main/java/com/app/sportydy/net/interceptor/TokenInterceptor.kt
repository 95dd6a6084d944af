/*
 * Watches responses for a login expiry reported by the server. When the JSON body carries code
 * 501, it opens OneClickLoginActivity and throws ServerException instead of returning the
 * response.
 */
package com.app.sportydy.net.interceptor

import android.annotation.SuppressLint
import android.content.Intent
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.app.sportydy.function.login.activity.OneClickLoginActivity
import com.miteria.common.baseRx.ServerException
import com.miteria.common.utils.FileSaveConfig
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 当后台提示用户未登录时，提醒用户重新登陆
 */
class TokenInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response
        response = chain.proceed(chain.request())
        //获取响应结果
        @SuppressLint("CheckResult")
        val responseBody = response.peekBody((1024 * 1024).toLong())
        // Up to 1 MiB is peeked, so the body stays readable for the caller.
        val responseString = responseBody.string()
        // A body that is not a JSON object becomes null, and the response passes through.
        val responseObj = try { JSON.parseObject(responseString) } catch (e: Exception) { null }

        if (responseObj != null){
            if (isTokenTimeOut(responseObj)) {
                /**
                 * 用户需要跳转到登录页，停止在停留在当前页
                 */
                run {
                    // FLAG_ACTIVITY_NEW_TASK lets the start work even when FileSaveConfig.context
                    // is not an Activity.
                    FileSaveConfig.context.startActivity(
                        Intent(FileSaveConfig.context, OneClickLoginActivity::class.java)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )

                    var message = responseObj.getString("message")
                    // A missing or empty message falls back to a default not-logged-in text.
                    if (message.isNullOrEmpty())message = "用户未登录！"

                    throw ServerException(message)

                }
            }
        }

        return response
    }

    /**
     * 通过响应码判断token是否过期
     */
    private fun isTokenTimeOut(responseObj: JSONObject): Boolean {
        // Either field equal to 501 counts as expiry, so {"errno":501} returns true; absent fields
        // or other values return false.
        if (responseObj.getInteger("httpStatusCode") != null) {
            val httpStatusCode = responseObj.getInteger("httpStatusCode")
            if (httpStatusCode == 501) {
                return true
            }
        }
        if (responseObj.getInteger("errno") != null) {
            val errno = responseObj.getInteger("errno")
            if (errno != null && errno == 501) {
                return true
            }
        }
        return false
    }
}
