/*
 * Receives categories, banners and three recommendation replies of different types for the shop
 * home screen. Each comes through its own callback, so the data can arrive from separate requests
 * in any order.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.shopping.bean.CategoryListData
import com.app.sportydy.function.shopping.bean.ShopHomeNewRecommendData
import com.app.sportydy.function.shopping.bean.ShopHomeRecommendData
import com.app.sportydy.function.shopping.bean.ZXRecommend
import com.miteria.common.baseUI.BaseView

interface ShopHomeView : BaseView {
    fun showCategories(categories: CategoryListData)
    fun showRecommend(data: ShopHomeRecommendData)
    fun showNewRecommend(data: ShopHomeNewRecommendData)
    fun showBanners(banner: BannerInfoData)
    fun showZxRecommend(data: ZXRecommend)
}
