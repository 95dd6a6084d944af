/*
 * Loads the travel home screen by merging the banner request and the city recommendation request
 * into one stream, then dispatching each result by its runtime type. Subscriptions are kept in a
 * CompositeDisposable that onDestroy clears, so pending requests are disposed when the presenter
 * is destroyed.
 */
package com.app.sportydy.travel.presenter

import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.travel.bean.TravelRecommendList
import com.app.sportydy.travel.model.HomeTravelModel
import com.app.sportydy.travel.view.TravelHomeView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

import java.util.concurrent.TimeUnit

class HomeTravelPresenter : BasePresenter<HomeTravelModel,TravelHomeView>(){

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    companion object {
        private fun viewOf(presenter: HomeTravelPresenter): TravelHomeView? {
            return presenter.view()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    ///合并多个请求，按返回类型分发结果
    private fun <T:Any> fetchAll(vararg sources: org.reactivestreams.Publisher<out T>?) {
        // mergeArray emits results in arrival order, so banners and the list may come in either
        // order; an error from either source, or 30 seconds without an item, ends the whole
        // stream.
        val flowable = io.reactivex.Flowable.mergeArray(*sources).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .timeout(30, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        val observer = object : BaseObserver<Any>() {
            override fun onError(e: Throwable?) {
                super.onError(e!!)
                // toString includes the exception class name, so the view gets, for example, a
                // TimeoutException's name rather than only its message.
                viewOf(this@HomeTravelPresenter)?.onError(e.toString())

            }

            override fun onNext(t: Any?) {
                // A null item reports the fallback error and then matches neither branch below.
                t?:viewOf(this@HomeTravelPresenter)?.onError("网络错误")
                if(t is BannerInfoData){
                    if (t.isSuccess) {
                        viewOf(this@HomeTravelPresenter)?.showBanner(t)
                    }else{
                        viewOf(this@HomeTravelPresenter)?.onError(t.message)
                    }
                }else if(t is TravelRecommendList){
                    if(t.errno == 0) {
                        viewOf(this@HomeTravelPresenter)?.showRecommendList(t)
                    }else{
                        viewOf(this@HomeTravelPresenter)?.onError(t.errmsg)
                    }
                }
            }

        }
        flowable.subscribeWith(observer)
        disposables.add(observer)

    }


    fun loadHomeTravel(cityName:String,page:Int) {
        fetchAll(model()?.getBanners(),model()?.getTravelRecommendByCity(cityName,page))
    }

}
