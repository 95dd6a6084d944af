/*
 * Forwards a caller-built parameter map to SportyApi's bill record listing, returning null instead
 * of throwing when service() is null.
 */
package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.BillDetailsData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class BillDetailsRequest :BaseModel<SportyApi>(){
    fun getBillDetails(params: Map<String, Any>): Flowable<BillDetailsData>? {
        return service()?.listBillRecords(params)
    }
}
