package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.ResultData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.e

class ResultPostRequest :BaseModel<SportyApi>(){
    /**
     * Sends params via postResult and returns null when service() is unavailable.
     */
    fun submitResult(params: Map<String, Any>): e<ResultData>? {
        return service()?.postResult(params)
    }
}
