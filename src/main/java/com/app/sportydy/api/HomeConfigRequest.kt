package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.AdvertInfoData
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.home.bean.HomeConfigData
import com.app.sportydy.function.home.bean.LuckDrawData
import com.app.sportydy.function.home.bean.ReadCountData
import com.app.sportydy.function.match.bean.AllHomeGoodData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class HomeConfigRequest : BaseModel<SportyApi>() {

    /**
     * Methods declared with a non-null Flowable use !! and throw when service() is null, while those
     * returning Flowable? yield null instead.
     */
    fun getHomeConfig(): Flowable<HomeConfigData> {
        return service()?.getHomeConfig()!!
    }

    fun getLuckDraw(): Flowable<LuckDrawData>? {
        return service()?.hasLuckDraw()
    }

    fun getReadCount(): Flowable<ReadCountData> {
        return service()?.getUnreadCount()!!
    }

    fun getBanners(): Flowable<BannerInfoData> {
        return service()?.getBannerAds(1)!!
    }

    fun getAdverts(): Flowable<AdvertInfoData> {
        // getAdverts gets 2 here, whereas AppStartRequest.getAppAdvert passes 3 to the same
        // method.
        return service()?.getAdverts(2)!!
    }

    fun getAllHomeGoods(params: Map<String, Any>): Flowable<AllHomeGoodData>? {
        return service()?.getHomeGoodsRecommendations(params)
    }
}
