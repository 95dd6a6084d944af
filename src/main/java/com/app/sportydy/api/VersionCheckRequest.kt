/*
 * Asks SportyApi to check the given versionNo string, returning a null Flowable rather than
 * throwing when service() is null.
 */
package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.VersionCheckData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class VersionCheckRequest: BaseModel<SportyApi>() {
    fun checkVersion(versionNo: String): Flowable<VersionCheckData>? {
        return service()?.checkVersion(versionNo)
    }
}
