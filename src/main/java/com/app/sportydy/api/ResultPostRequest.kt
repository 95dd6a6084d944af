package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.ResultData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class ResultPostRequest :BaseModel<SportyApi>(){
    /**
     * Sends params via updateUserInfo and returns null when service() is unavailable.
     */
    fun updateUserInfo(params: Map<String, Any>): Flowable<ResultData>? {
        return service()?.updateUserInfo(params)
    }
}
