/*
 * Loads one page of messages by page number and size. Responses with errno 0 go to showMessages,
 * and every failure goes to onError.
 */
package com.app.sportydy.presenter

import com.app.sportydy.function.home.bean.MessageListData
import com.app.sportydy.api.MessageListRequest
import com.app.sportydy.view.MessageListView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class MessageListPresenter : BasePresenter<MessageListRequest, MessageListView>() {

    /**
     * 加载信息
     */
    fun loadMessages(page: Int, pageSize: Int) {
        // page and pageSize are forwarded untouched, with no bounds checked here, so a page of 0
        // or a negative size reaches the model as is.
        subscribe(getModel()?.getMessages(page, pageSize), object : BaseObserver<MessageListData>() {

            override fun onNext(value: MessageListData?) {
                super.onNext(value)
                if (value != null) {
                    if (value.errno == 0) {
                        getView()?.showMessages(value)
                    } else {
                        // errmsg is passed on without the generic-text fallback that the null-body
                        // branch below uses.
                        getView()?.onError(value.errmsg)
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }


            override fun onError(e: Throwable?) {
                super.onError(e)
                // A throwable with no message reports the generic error text.
                e?.message?.let {
                    getView()?.onError(
                        it
                    )
                } ?: getView()?.onError("网络错误")
            }
        })
    }
}
