/*
 * Loads one room's details through HotelRoomApi and passes a successful reply to
 * HotelRoomView.showRoomInfo. A failed reply reports its message. A null reply or a transport
 * error reports the throwable's message or the fixed fallback text.
 */
package com.app.sportydy.mvp.presenter

import com.app.sportydy.function.hotel.bean.RoomInfoData
import com.app.sportydy.model.api.HotelRoomApi
import com.app.sportydy.mvp.hotel.module.view.HotelRoomView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class HotelRoomPresenter : BasePresenter<HotelRoomApi, HotelRoomView>(){

    /**
     * Both ids are passed to HotelRoomApi unchanged, hotel id first, then room id.
     */
    fun loadRoomInfo(hotel_id: String, room_id: String) {
        subscribe(model?.getRoomInfo(hotel_id,room_id),object : BaseObserver<RoomInfoData>(){
            override fun onNext(data: RoomInfoData?) {
                super.onNext(data)
                if(data!=null){
                    if (data.isSuccess){
                        view?.showRoomInfo(data)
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
                if(e?.message!=null){
                    view?.onError(e?.message!!)
                }else{
                    view?.onError("网络错误")
                }
            }
        })
    }
}
