/*
 * Pages through two recommendation feeds, typed and newest. Each returns null when
 * getIUserInfoService() yields null.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.ShopHomeNewRecommendData
import com.app.sportydy.function.shopping.bean.ShopHomeRecommendData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

/**
 * 优选推荐类型商品model
 *
 */
class RecommendModel : BaseModel<SportyApi>() {

    /**
     * 获取推荐类型商品数据
     *
     * @param page
     * @param size
     * @return
     */
    fun getRecommend(page: Int, size: Int): Flowable<ShopHomeRecommendData>? {
        // page and size are passed unchanged to listTypRecommendations.
        return getIUserInfoService()?.listTypRecommendations(page, size)
    }

    /**
     * 获取最新推荐类型商品数据
     *
     * @param page
     * @param size
     * @return
     */
    fun getNewRecommend(page: Int, size: Int): Flowable<ShopHomeNewRecommendData>? {
        // Same paging arguments as getRecommend, but it calls the newest-recommendations endpoint
        // and returns its own data type.
        return getIUserInfoService()?.listNewRecommendations(page, size)
    }

}
