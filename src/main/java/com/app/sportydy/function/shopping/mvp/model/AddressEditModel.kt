/*
 * Sends address deletions and saves to SportyApi.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.AddressParams
import com.app.sportydy.function.shopping.bean.DeleteAddressParams
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

/**
 * 地址编辑model
 *
 */
class AddressEditModel : BaseModel<SportyApi>() {

    fun deleteAddress(adress: DeleteAddressParams): Flowable<SimpleResponce>? {
        // Both methods return null when getIUserInfoService() yields null.
        return getIUserInfoService()?.deleteAddress(adress)
    }

    /**
     * 处理 新增地址, 编辑地址
     *
     */
    fun saveAddress(adress: AddressParams): Flowable<SimpleResponce>? {
        // One call serves both new and edited addresses, so AddressParams itself must carry
        // whatever tells them apart.
        return getIUserInfoService()?.saveAddress(adress)
    }
}
