/*
 * Fetches banners of a given type through the request object and passes the result to the view: a
 * successful response goes to showBanners, and every other outcome becomes one onError message.
 */
package com.app.sportydy.ticket.presenter

import com.app.sportydy.flight.request.BannerRequest
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.ticket.view.BannerView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class BannerPresenter : BasePresenter<BannerRequest ?, BannerView ?>() {

    fun loadBanners(bannerType: Int){
        // A response counts as success only when isSuccess is set; a null body and an exception
        // without a message both fall back to the same fixed text.
        subscribe(request?.queryBanner(bannerType), object : BaseObserver<BannerInfoData?>() {
            override fun onNext(data: BannerInfoData?) {
                super.onNext(data)
                if (null != data) {
                    if (data.isSuccess) {
                        view?.showBanners(data)
                    } else {
                        view?.onError(data.message)
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (null != e?.message) {
                    // message is read a second time here, so the null check above does not
                    // smart-cast it and the !! is required.
                    view?.onError(e.message!!)
                } else {
                    view?.onError("网络错误")
                }
            }
        })

    }

}
