/*
 * Passes pid unchanged to SportyApi.listRegions and returns its Flowable, or null when
 * getService() is null.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.CityResponce
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class CityModel : BaseModel<SportyApi>() {

    fun getCity(pid: String): Flowable<CityResponce>? {
         return getService()?.listRegions(pid)
    }


}
