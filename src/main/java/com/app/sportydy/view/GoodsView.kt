/*
 * Each of the three goods replies, recommended, search results and suggestions, has its own typed
 * method, so replies can arrive in any order without being told apart by type.
 */
package com.app.sportydy.view

import com.app.sportydy.function.home.bean.GoodRecommendData
import com.app.sportydy.function.home.bean.GoodSuggestData
import com.app.sportydy.function.home.bean.SearchGoodData
import com.miteria.common.baseUI.BaseView

interface GoodsView :BaseView{
    /**
     * 显示推荐商品
     */
    fun showRecommendGoods(data: GoodRecommendData)
    /**
     * 搜索商品
     */
    fun showSearchGoods(data: SearchGoodData)
    /**
     * 显示搜索联想
     */
    fun showSuggestGoods(data:GoodSuggestData)
}
