/*
 * Fetches one welfare article by id from SportyApi as a Flowable.
 */
package com.app.sportydy.welfare.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.welfare.bean.WelfareDetailData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class WelfareDetailModel : BaseModel<SportyApi>() {
    fun getWelfareDetail(articleId: Int): Flowable<WelfareDetailData?> {
        // The !! throws when getService() returns null.
        return getService()?.getWelfareDetail(articleId)!!
    }
}
