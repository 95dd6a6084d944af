package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.AdvertInfoData
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.home.bean.HomeConfigData
import com.app.sportydy.function.home.bean.LuckDrawData
import com.app.sportydy.function.home.bean.ReadCountData
import com.app.sportydy.function.match.bean.AllHomeGoodData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.e

class HomeConfigRequest : BaseModel<SportyApi>() {

    /**
     * Methods declared with a non-null e use !! and throw when service() is null, while those
     * returning e? yield null instead.
     */
    fun getHomeConfig(): e<HomeConfigData> {
        return service()?.getHomeConfig()!!
    }

    fun getLuckDraw(): e<LuckDrawData>? {
        return service()?.getLuckDraw()
    }

    fun getReadCount(): e<ReadCountData> {
        return service()?.getReadCount()!!
    }

    fun getBanners(): e<BannerInfoData> {
        return service()?.getBannerInfo(1)!!
    }

    fun getAdverts(): e<AdvertInfoData> {
        // getAdvertInfo gets 2 here, whereas AppStartRequest.getAppAdvert passes 3 to the same
        // method.
        return service()?.getAdvertInfo(2)!!
    }

    fun getAllHomeGoods(params: Map<String, Any>): e<AllHomeGoodData>? {
        return service()?.getAllHomeGoods(params)
    }
}
