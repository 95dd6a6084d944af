/*
 * Receives the MessageListData to display; errors use the onError inherited from BaseView.
 */
package com.app.sportydy.view

import com.app.sportydy.function.home.bean.MessageListData
import com.miteria.common.baseUI.BaseView

interface MessageListView:BaseView {
    /**
     * 显示消息列表
     */
    fun showMessages(data: MessageListData)
}
