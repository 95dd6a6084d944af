/*
 * Builds the three SportyApi streams that MatchHomePresenter merges into one home screen load:
 * banner ads, the match home payload and a list of topic items. No method takes arguments; each
 * request's values are fixed here.
 */
package com.app.sportydy.match.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.match.bean.MatchHomeData
import com.app.sportydy.function.news.bean.TopicInfoData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class MatchHomeModel : BaseModel<SportyApi>() {

    fun fetchBanners(): Flowable<BannerInfoData>? { // 网络请求
        return api?.getBannerAds(10005)!!
    }

    fun fetchMatchHome(): Flowable<MatchHomeData>? { // 网络请求
        return api?.getMatchHome()
    }

    fun fetchTopics(): Flowable<TopicInfoData>? { // 网络请求
        return api?.listTopicInformation("matchNews", 1, 10)
    }
}
