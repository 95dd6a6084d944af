/*
 * Receives category list and banner data through two separate callbacks that can be called
 * independently.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.shopping.bean.CategoryListData
import com.miteria.common.baseUI.BaseView

interface HomeCategoryView : BaseView {
    fun showCategories(categories: CategoryListData)
    fun showBanners(banner: BannerInfoData)
}
