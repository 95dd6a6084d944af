package com.app.sportydy.flight.request

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.BannerInfoData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.e

class BannerRequest : BaseModel<SportyApi>() {

    /**
     * The !! throws when getApi() is null, before any Observable exists.
     */
    fun queryBanner(id: Int): e<BannerInfoData> = getApi()?.getBannerAds(id)!!
}
