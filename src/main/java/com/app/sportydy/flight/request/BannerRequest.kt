/*
 * Wraps the SportyApi banner lookup, returning the Flowable from getBannerAds for the given id
 * unchanged.
 */
package com.app.sportydy.flight.request

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.BannerInfoData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class BannerRequest : BaseModel<SportyApi>() {

    fun queryBanner(id: Int): Flowable<BannerInfoData> = getApi()?.getBannerAds(id)!!
}
