/*
 * Fetches a brand's detail record by id through SportyApi, or returns null when
 * getIUserInfoService() yields null.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.BrandResponce
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class BrandModel : BaseModel<SportyApi>() {

    fun getBrand(id: String): Flowable<BrandResponce>? {
        return getIUserInfoService()?.getBrandDetail(id)
    }

}
