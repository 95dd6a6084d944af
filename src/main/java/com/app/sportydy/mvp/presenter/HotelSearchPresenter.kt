/*
 * Loads one page of hotels for a query and hands it to the search view. The model is HotelListApi,
 * reached through the model property, and the anonymous BaseObserver routes every reply either to
 * showHotelList or to onError.
 */
package com.app.sportydy.mvp.presenter

import com.app.sportydy.function.hotel.bean.HotelListData
import com.app.sportydy.function.hotel.bean.HotelQueryParams
import com.app.sportydy.model.api.HotelListApi
import com.app.sportydy.mvp.hotel.search.view.HotelSearchView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class HotelSearchPresenter : BasePresenter<HotelListApi, HotelSearchView>() {

    /**
     * Shows the page on isSuccess. A failed reply shows its own message, while a null reply or an
     * exception without a message shows "网络错误".
     */
    fun loadHotelList(params: HotelQueryParams) {
        // With no model, the Flowable handed to subscribe is null.
        subscribe(model?.getHotelList(params), object : BaseObserver<HotelListData>() {
            override fun onNext(data: HotelListData?) {
                super.onNext(data)
                if (data != null) {
                    if (data.isSuccess) {
                        view?.showHotelList(data)
                    } else {
                        view?.onError(data.message)
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (e?.message != null) {
                    // The !! is needed because Kotlin will not smart-cast Throwable.message after
                    // the null check above.
                    view?.onError(e.message!!)
                } else {
                    view?.onError("网络错误")
                }
            }
        })
    }
}
