/*
 * Loads a category's banners and its category list through SportyApi.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.shopping.bean.CategoryListData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

/**
 * 二级分类model
 *
 */
class CategoryModel : BaseModel<SportyApi>() {

    /**
     *
     * 获取商品分类 banner
     *
     * @return
     */
    fun getBanners(categoryId: Int): Flowable<BannerInfoData> {
        // The !! throws a NullPointerException when the service is null, unlike getCategories,
        // which returns null.
        return getIUserInfoService()?.getBannerAds(categoryId)!!
    }

    fun getCategories(categoryId: Int): Flowable<CategoryListData>? {
        // The Int id is sent as a string.
        return getIUserInfoService()?.getCurrentCategory(categoryId.toString())
    }
}
