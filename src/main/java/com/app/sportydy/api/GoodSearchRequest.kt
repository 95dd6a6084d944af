/*
 * Backs goods search through SportyApi with recommended goods, suggested search words and keyword
 * results, and each method returns null when service() is null.
 */
package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.GoodRecommendData
import com.app.sportydy.function.home.bean.GoodSuggestData
import com.app.sportydy.function.home.bean.SearchGoodData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable
import java.util.HashMap

class GoodSearchRequest:BaseModel<SportyApi>() {

    fun getRecommendGoods(): Flowable<GoodRecommendData>? {
        return service()?.getGoodsSearchRecommendations()
    }

    fun getGoodSuggestions(): Flowable<GoodSuggestData>? {

        return service()?.getSearchRecommendWords("1")
    }

    fun searchGoods(keyword: String, page: Int, size: Int): Flowable<SearchGoodData>? {
        // searchGoods builds its request map itself and stores size under "limit", so keyword
        // "ball" with page 2 and size 20 sends keyword=ball, page=2, limit=20.
        val map = HashMap<String, Any>()
        map["keyword"] = keyword
        map["page"] = page
        map["limit"] = size
        return service()?.searchGoods(map)
    }
}
