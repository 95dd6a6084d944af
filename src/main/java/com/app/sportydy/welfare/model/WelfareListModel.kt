/*
 * Fetches one page of the welfare list from SportyApi as a Flowable.
 */
package com.app.sportydy.welfare.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.welfare.bean.WelfareData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class WelfareListModel : BaseModel<SportyApi>() {
    fun getWelfareList(page: Int): Flowable<WelfareData> {
        // Sends the fixed value 10 with the page; the !! throws if getService() is null.
        return getService()?.listWelfare(page, 10)!!
    }
}
