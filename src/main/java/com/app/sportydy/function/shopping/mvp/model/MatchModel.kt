/*
 * Pages through recommended matches through SportyApi.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.MatchInfoData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

/**
 * 近期赛事列表model
 *
 */
class MatchModel : BaseModel<SportyApi>() {

    fun getMatchInfo(page: Int, size: Int): Flowable<MatchInfoData> {
        // The !! throws a NullPointerException when the service is null, so this never returns
        // null.
        return getIUserInfoService()?.listRecommendedMatches(page, size)!!
    }
}
