/*
 * Requests one page of travel recommendations for a city and passes the list to
 * TravelRecommendView when errno is 0. A non-zero errno reports errmsg, a null response reports
 * the fallback text, and a failed request reports the Throwable's message.
 */
package com.app.sportydy.travel.presenter

import com.app.sportydy.function.travel.bean.TravelRecommendList
import com.app.sportydy.travel.model.TravelRecommendModel
import com.app.sportydy.travel.view.TravelRecommendView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class TravelRecommendPresenter : BasePresenter<TravelRecommendModel,TravelRecommendView>(){

    companion object {
        /**
         * Returns the current view or null; every caller uses ?. so results are dropped when there
         * is none.
         */
        private fun viewOf(presenter: TravelRecommendPresenter): TravelRecommendView? {
            return presenter.view()
        }
    }

    ///获取游玩推荐列表
    fun loadTravelRecommend(cityName:String,page:Int) {
        addSubscription(model()?.getTravelRecommend(cityName,page), object : BaseObserver<TravelRecommendList>() {
            override fun onNext(list: TravelRecommendList?) {
                super.onNext(list)
                if(list != null){
                    // Any non-zero errno is treated as failure, and errmsg goes to the view
                    // unchanged.
                    if (list.errno != 0){
                        viewOf(this@TravelRecommendPresenter)?.onError(list.errmsg)
                    }else{
                        viewOf(this@TravelRecommendPresenter)?.showRecommendList(list)
                    }
                }else{
                    viewOf(this@TravelRecommendPresenter)?.onError("网络错误")
                }
            }

            // Errors without a message report the generic error text.
            override fun onError(e: Throwable?) {
                super.onError(e)
                e?.message?.let {
                    viewOf(this@TravelRecommendPresenter)?.onError(it)
                } ?: viewOf(this@TravelRecommendPresenter)?.onError("网络错误")
            }
        })
    }
}
