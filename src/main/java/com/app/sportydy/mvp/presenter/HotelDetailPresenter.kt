/*
 * Loads one hotel's details through HotelDetailApi and reports to HotelDetailView. A successful
 * reply goes to showHotelDetail and a failed reply sends its message. A null reply or a transport
 * error sends the throwable's message or the fixed fallback text to onError.
 */
package com.app.sportydy.mvp.presenter

import com.app.sportydy.function.hotel.bean.HotelDetailData
import com.app.sportydy.function.hotel.bean.HotelDetailQueryParams
import com.app.sportydy.model.api.HotelDetailApi
import com.app.sportydy.mvp.feature.hotel.view.HotelDetailView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class HotelDetailPresenter : BasePresenter<HotelDetailApi,HotelDetailView>(){

    /**
     * The params object is passed through unchanged; a missing model hands subscribe a null
     * Flowable.
     */
    fun loadHotelDetail(params: HotelDetailQueryParams) {
        subscribe(model?.getHotelDetail(params),object : BaseObserver<HotelDetailData>(){
            override fun onNext(data: HotelDetailData?) {
                super.onNext(data)
                if(data!=null){
                    if (data.isSuccess){
                        view?.showHotelDetail(data)
                    }else{
                        view?.onError(data.message)
                    }
                }else{
                    view?.onError("网络错误")
                }
            }
            override fun onError(e: Throwable?) {
                super.onError(e)
                // A throwable with no message, or a null throwable, falls back to the fixed text.
                if(e?.message!=null){
                    view?.onError(e?.message!!)
                }else{
                    view?.onError("网络错误")
                }
            }
        })
    }
}
