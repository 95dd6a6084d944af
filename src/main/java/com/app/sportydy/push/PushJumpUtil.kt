package com.app.sportydy.push

import android.content.Context
import com.alibaba.fastjson.JSON
import com.app.sportydy.api2.ShopMessageApi
import com.app.sportydy.function.jump.AppJumpUtils
import com.app.sportydy.function.jump.JumpBean
import com.miteria.common.network.RetrofitClient
import io.reactivex.schedulers.Schedulers
import lib.log.core.Logger

/**
 * Opens what a pushed or listed message points to. The message body is the JSON of a JumpBean
 * (id, name, forward, content), routed like any in-app link by AppJumpUtils. Extras, when given,
 * are the form fields that mark the message read on the server (userMessageId).
 */
class PushJumpUtil private constructor() {
    companion object {
        private val util by lazy { PushJumpUtil() }

        @JvmStatic
        fun getInstance(): PushJumpUtil = util

        val instance: PushJumpUtil
            @JvmName("instanceProperty") get() = util
    }

    fun jump(context: Context, body: String, extras: Map<String, Any>? = null) {
        Logger.d("push body------>$body")
        if (!extras.isNullOrEmpty()) {
            markRead(extras)
        }
        val jumpBean = JSON.parseObject(body, JumpBean::class.java) ?: return
        AppJumpUtils.getInstance().appJump(context, jumpBean)
    }

    /**
     * Fire and forget: the outcome is only logged.
     */
    private fun markRead(extras: Map<String, Any>) {
        RetrofitClient.getClient(0).createService(ShopMessageApi::class.java)
            .markMessageRead(HashMap(extras))
            .subscribeOn(Schedulers.io())
            .subscribe({ Logger.d("message read: ${it.errno}") }, { Logger.d("message read failed: ${it.message}") })
    }
}
