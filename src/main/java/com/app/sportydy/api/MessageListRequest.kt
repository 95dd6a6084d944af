/*
 * Fetches one page of messages from SportyApi by page and size, throwing NullPointerException
 * through !! when service() is null.
 */
package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.MessageListData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class MessageListRequest: BaseModel<SportyApi>() {
    fun getMessages(page: Int, size: Int): Flowable<MessageListData> {
        return service()?.listMessages(page, size)!!
    }
}
