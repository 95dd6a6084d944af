/*
 * Declares the callback that delivers a page of topic information to the view.
 */
package com.app.sportydy.news.topic.view

import com.app.sportydy.function.news.bean.TopicInfoData
import com.miteria.common.baseUI.BaseView

interface TopicInfoView: BaseView {
    
    fun showTopicInfo(data: TopicInfoData)
}
