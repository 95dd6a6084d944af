/*
 * Declares the callback by which topic categories reach the implementing view.
 */
package com.app.sportydy.news.topic.view

import com.app.sportydy.function.news.bean.TopicCategoryData
import com.miteria.common.baseUI.BaseView

interface TopicCategoryView: BaseView {
    
    fun showTopicCategories(data: TopicCategoryData)
}
