/*
 * Fetches a hotel's facility data by id through HotelFacilityApi and hands it to
 * HotelFacilityView.showFacilities when the reply's isSuccess flag is set. Failed replies report
 * their message. A null reply or a transport error reports the throwable's message or the fixed
 * fallback text.
 */
package com.app.sportydy.mvp.presenter

import com.app.sportydy.function.hotel.bean.HotelFacilityData
import com.app.sportydy.model.api.HotelFacilityApi
import com.app.sportydy.mvp.hotel.facility.view.HotelFacilityView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class HotelFacilityPresenter : BasePresenter<HotelFacilityApi,HotelFacilityView>(){
    fun loadHotelFacility(id: String){
        // The Flowable passed to request is null when no model is attached.
        request(model?.getHotelFacility(id),object : BaseObserver<HotelFacilityData>(){
            override fun onNext(data: HotelFacilityData?) {
                super.onNext(data)
                if(data != null){
                    if (data.isSuccess){
                        view?.showFacilities(data)
                    }else{
                        view?.onError(data.message)
                    }
                }else{
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // A null throwable, or one without a message, gets the fixed text instead.
                if(e?.message != null){
                    view?.onError(e?.message!!)
                }else {
                    view?.onError("网络错误")
                }
            }
        })
    }
}
