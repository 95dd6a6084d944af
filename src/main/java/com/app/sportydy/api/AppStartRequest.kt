package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.AdvertInfoData
import com.app.sportydy.function.home.bean.VersionCheckData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class AppStartRequest:BaseModel<SportyApi>() {

    /**
     * Same call as VersionCheckRequest.checkVersion, returning null without a service.
     */
    fun checkVersion(versionNo: String): Flowable<VersionCheckData>? {
        return service()?.checkVersion(versionNo)
    }

    fun getAppAdvert(): Flowable<AdvertInfoData> {
        // Passes 3 to getAdverts, where HomeConfigRequest.getAdverts passes 2, and throws if
        // service() is null.
        return service()?.getAdverts(3)!!
    }

    fun uploadPushToken( token: String): Flowable<ReturnData>? {
        // The token is sent along with a fixed 1.
        return service()?.uploadPushToken(token, 1)
    }
}
