/*
 * Lists footprints one page at a time and clears them through SportyApi; both methods return null
 * instead of throwing when service() is null.
 */
package com.app.sportydy.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.home.bean.ClearFootData
import com.app.sportydy.function.news.bean.FootPrintData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

class FootPrintRequest:BaseModel<SportyApi>() {

    fun getFootPrints(page: Int, size: Int): Flowable<FootPrintData>? {
        return service()?.listFootprints(page, size)
    }

    fun clearFootPrints(): Flowable<ClearFootData>? {
        return service()?.cleanFootprints()
    }
}
