/*
 * Model that fetches one page of topic information for a category, passing page and size straight
 * through.
 */
package com.app.sportydy.news.topic.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.news.bean.TopicInfoData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class TopicInfoApi: BaseModel<SportyApi>() {
    
    fun getTopicInfos(categoryId: String, page: Int, size: Int): Flowable<TopicInfoData>?{
        // A null getApi() gives a null Flowable here instead of an exception.
        return getApi()?.listTopicInformation(categoryId, page, size)
    }
    
}
