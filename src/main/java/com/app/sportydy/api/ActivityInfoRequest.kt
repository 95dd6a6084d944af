/*
 * Requests one page of activities from SportyApi, always adding a fixed "index" argument; a null
 * service() throws through !!.
 */
package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.ActivityInfoData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class ActivityInfoRequest :BaseModel<SportyApi>(){
    fun getActivityInfo(page: Int, size: Int): Flowable<ActivityInfoData> {
        return service()?.listActivities(page, size, "index")!!
    }
}
