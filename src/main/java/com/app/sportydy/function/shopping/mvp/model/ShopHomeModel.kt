/*
 * Supplies shop home data as SportyApi Flowables: banners by type, a category by id, and three
 * paged recommendation lists that take page and pageSize.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.shopping.bean.CategoryListData
import com.app.sportydy.function.shopping.bean.ShopHomeNewRecommendData
import com.app.sportydy.function.shopping.bean.ShopHomeRecommendData
import com.app.sportydy.function.shopping.bean.ZXRecommend
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class ShopHomeModel : BaseModel<SportyApi>() {
    fun getBanners(type: Int): Flowable<BannerInfoData> {
        // The !! turns a null service into a NullPointerException, whereas the other methods here
        // return null.
        return getService()?.getBannerAds(type)!!
    }

    fun getCategoryList(cateId: Int): Flowable<CategoryListData>? {
        // The int id is sent as a string, so 12 becomes "12".
        return getService()?.getCurrentCategory(cateId.toString())
    }

    fun getRecommend(page: Int, pageSize: Int): Flowable<ShopHomeRecommendData>? {
        return getService()?.listTypRecommendations(page, pageSize)
    }

    fun getNewRecommend(page: Int, pageSize: Int): Flowable<ShopHomeNewRecommendData>? {
        return getService()?.listNewRecommendations(page, pageSize)
    }

    fun getZxRecommend(page: Int, pageSize: Int): Flowable<ZXRecommend>? {
        return getService()?.listZxRecommend(page, pageSize)
    }

}
