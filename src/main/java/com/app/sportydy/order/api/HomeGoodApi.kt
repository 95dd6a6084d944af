/*
 * Model that fetches the home page goods list. A null getApi() makes the !! throw.
 */
package com.app.sportydy.order.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.HomeGoodData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class HomeGoodApi: BaseModel<SportyApi>() {
    
    fun getHomeGoods(): Flowable<HomeGoodData> {
        return getApi()?.getIndexGoods()!!
    }
    
}
