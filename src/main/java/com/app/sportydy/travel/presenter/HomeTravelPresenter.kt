package com.app.sportydy.travel.presenter

import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.travel.bean.TravelRecommendList
import com.app.sportydy.travel.model.HomeTravelModel
import com.app.sportydy.travel.view.TravelHomeView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

import java.util.concurrent.TimeUnit

class HomeTravelPresenter : BasePresenter<HomeTravelModel,TravelHomeView>(){

    /**
     * Observers created in fetchAll are added here so that onDestroy can act on them after the
     * base teardown.
     */
    private val disposables = io.reactivex.disposables.a_2()

    companion object {
        private fun viewOf(presenter: HomeTravelPresenter): TravelHomeView? {
            return presenter.view()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.d()
    }

    ///合并多个请求，按返回类型分发结果
    private fun <T:Any> fetchAll(vararg sources: c.a.a_2<out T>?) {
        val flowable = io.reactivex.e.d(*sources).t(io.reactivex.b0.a_2.b())
            .k(io.reactivex.w.b.a_2.a())
            .w(30, TimeUnit.SECONDS)
        val observer = object : BaseObserver<Any>() {
            override fun onError(e: Throwable?) {
                super.onError(e!!)
                viewOf(this@HomeTravelPresenter)?.onError(e.toString())

            }

            override fun onNext(t: Any?) {
                // This does not return, so a null value reports the error and then matches neither
                // branch below.
                t?:viewOf(this@HomeTravelPresenter)?.onError("网络错误")
                if(t is BannerInfoData){
                    // Banners are checked with isSuccess and message, while the recommend list
                    // uses errno and errmsg.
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
        flowable.v(observer)
        disposables.b(observer)

    }


    fun loadHomeTravel(cityName:String,page:Int) {
        // Either argument may be null when model() or api() is null.
        fetchAll(model()?.getBanners(),model()?.getTravelRecommendByCity(cityName,page))
    }

}
