/*
 * Lists a user's shipping addresses through SportyApi.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.AddressResponce
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

/**
 * 收货地址model
 *
 */
class AddressModel : BaseModel<SportyApi>() {

    fun getAddress(uid: String): Flowable<AddressResponce>? {
        // Returns null when the service is unavailable.
        return getIUserInfoService()?.listAddresses(uid)
    }

}
