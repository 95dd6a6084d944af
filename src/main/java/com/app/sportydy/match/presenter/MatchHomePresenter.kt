/*
 * Loads the match home screen by firing the banner, match home and topic requests together and
 * handing one combined MatchHomeAllData to MatchHomeView. loadHomeData takes the streams from
 * MatchHomeModel, and loadMulti merges them, files each payload by type and reports once all of
 * them have completed.
 */
package com.app.sportydy.match.presenter

import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.match.bean.MatchHomeAllData
import com.app.sportydy.function.match.bean.MatchHomeData
import com.app.sportydy.function.news.bean.TopicInfoData
import com.app.sportydy.function.travel.bean.TravelBannerBean
import com.app.sportydy.match.model.MatchHomeModel
import com.app.sportydy.match.view.MatchHomeView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

class MatchHomePresenter : BasePresenter<MatchHomeModel, MatchHomeView>() {
    private val disposables = CompositeDisposable()

    // Collects the results of all sources into one MatchHomeAllData and hands it to the view on completion
    private fun <T> loadMulti(vararg sources: Publisher<out T>?) {
        // A new holder is made on each call, so repeated loads never share results. A field whose
        // payload fails or never arrives stays unset.
        var allData = MatchHomeAllData()
        val observer: BaseObserver<Any?> = object : BaseObserver<Any?>() {
            // Payloads arrive in the order the requests finish, so each is matched by type. A
            // payload of any other type is dropped.
            override fun onNext(data: Any?) {
                if (data != null) {
                    if (data is BannerInfoData) {
                        // A failed part only triggers onError. Loading goes on, and onComplete
                        // still hands over the other parts.
                        if (data.isSuccess && !data.result.isNullOrEmpty()) {
                            var bean = TravelBannerBean()
                            bean.result = data.result
                            allData.bannerData = bean
                        } else {
                            getView()?.onError(data.message)
                        }
                    } else if (data is MatchHomeData) {
                        if (data.errno == 0) {
                            allData.homeData = data
                        } else {
                            getView()?.onError(data.errmsg)
                        }
                    } else if (data is TopicInfoData) {
                        if (data.errno == 0) {
                            allData.newsData=data
                        }
                        else{
                            getView()?.onError(data.errmsg)
                        }
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                // An error or timeout on any source ends the merge, so onComplete never fires and
                // the view gets no home data.
                super.onError(e!!)
                getView()?.onError(e.toString())
            }

            override fun onComplete() {
                super.onComplete()
                getView()?.onHomeData(allData)
            }
        }
        // mergeArray subscribes to all sources at once. timeout raises an error if 30 seconds pass
        // without a new item, and the callbacks run on the main thread.
        Flowable.mergeArray(*sources)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timeout(30, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe(observer)
        disposables.add(observer)
    }

    fun loadHomeData() { // 网络请求
        val flowable1 = model?.fetchBanners()
        val flowable2 = model?.fetchMatchHome()
        val flowable3 = model?.fetchTopics()
        loadMulti(flowable1, flowable2, flowable3)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes loads that are still running, so no callback reaches a destroyed view.
        disposables.clear()
    }
}
