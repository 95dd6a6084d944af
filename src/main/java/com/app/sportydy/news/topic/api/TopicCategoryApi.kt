/*
 * Model that exposes the topic-category request of SportyApi, keyed by a topic type string.
 */
package com.app.sportydy.news.topic.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.news.bean.TopicCategoryData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class TopicCategoryApi: BaseModel<SportyApi>() {
    
    fun getTopicCategories(topicType: String): Flowable<TopicCategoryData>?{
        // When getApi() yields null, this returns null rather than a stream, so callers must
        // accept a null Flowable.
        return getApi()?.getTopicCategories(topicType)
    }
    
}
