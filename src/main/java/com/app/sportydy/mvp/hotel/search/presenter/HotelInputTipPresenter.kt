/*
 * Fetches hotel search suggestions for a city and keyword through the model and passes the outcome
 * to the attached view, either as a tip list or as an error text.
 */
package com.app.sportydy.mvp.hotel.search.presenter

import com.app.sportydy.function.hotel.bean.HotelInputTipData
import com.app.sportydy.model.api.HotelInputTipApi
import com.app.sportydy.mvp.hotel.search.view.HotelInputTipView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class HotelInputTipPresenter : BasePresenter<HotelInputTipApi, HotelInputTipView>() {

    /**
     * Shows the tips on errno 0. A failed reply shows its errmsg, while a null reply or an
     * exception without a message shows "网络错误".
     */
    fun getHotelInputTips(cityName: String, keyWord: String) {
        // Each new call starts its own request. A reply that arrives after the view is detached is
        // dropped through view?.
        subscribe(model?.getHotelInputTips(cityName, keyWord), object : BaseObserver<HotelInputTipData>() {
            override fun onNext(data: HotelInputTipData?) {
                super.onNext(data)
                if (data != null) {
                    if (data.errno == 0) {
                        view?.showTipList(data)
                    } else {
                        // errmsg is passed on unchanged, even if the reply left it null.
                        view?.onError(data.errmsg)
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (e?.message != null) {
                    view?.onError(e.message!!)
                } else {
                    view?.onError("网络错误")
                }
            }
        })
    }
}
