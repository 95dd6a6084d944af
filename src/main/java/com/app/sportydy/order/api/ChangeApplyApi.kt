/*
 * Model that submits a flight ticket change request built from a caller-supplied parameter map.
 */
package com.app.sportydy.order.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.order.bean.ApplyChangeData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class ChangeApplyApi: BaseModel<SportyApi>() {
    
    fun applyChange(params: Map<String, Any>): Flowable<ApplyChangeData>{
        // The !! throws a NullPointerException if getApi() returns null.
        return getApi()?.applyChangeFlightTicket(params)!!
    }
}
