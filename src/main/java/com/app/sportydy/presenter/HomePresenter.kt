/*
 * Loads the home screen data: banners, page configuration and adverts as one merged request, plus
 * the goods list, the lucky draw and the read count as separate requests. The three merged
 * requests share one observer that picks the view method from the runtime type of each result, and
 * that observer is kept in a CompositeDisposable that onDestroy clears. The goods response is
 * flattened into one mixed list of wrapped matches, section headers and raw items for the view to
 * show as rows. The separate requests go through the base class's simpleRequest and report errno
 * failures and transport failures through the view's onError.
 */
package com.app.sportydy.presenter

import com.app.sportydy.api.HomeConfigRequest
import com.app.sportydy.function.home.bean.AdvertInfoData
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.home.bean.HomeConfigData
import com.app.sportydy.function.home.bean.HomeDivideType
import com.app.sportydy.function.home.bean.LargeMatchBean
import com.app.sportydy.function.home.bean.LuckDrawData
import com.app.sportydy.function.home.bean.ReadCountData
import com.app.sportydy.function.home.bean.SmallMatchBean
import com.app.sportydy.function.match.bean.AllHomeGoodData
import com.app.sportydy.view.HomeView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

class HomePresenter : BasePresenter<HomeConfigRequest, HomeView?>() {

    /**
     * Holds only the observers created by requestAll; the single-request methods hand their
     * observers to simpleRequest, so those observers are not in this set.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    // Subscribes one observer to all given requests and dispatches each result by its type.
    private fun <T> requestAll(vararg flowable: Publisher<out T>?) {
        // mergeArray subscribes to all sources at once and emits each result as it arrives, so
        // banners, config and adverts can appear in any order; the first error ends the whole
        // stream, and later results from the other sources are dropped. The work runs on the io
        // scheduler, and results are delivered on the main thread.
        val timeout = Flowable.mergeArray(*flowable)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timeout(30L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
        val observer = object : BaseObserver<Any?>() {
            override fun onError(e: Throwable?) {
                super.onError(e)
                view?.onError(e?.message)
            }

            // A result of any type other than the three listed is ignored with no callback, and a
            // null item reports the generic error text. Success here is read from isSuccess, not
            // from errno.
            override fun onNext(o: Any?) {
                if (o != null) {
                    if (o is BannerInfoData) {
                        val res = o
                        if (res.isSuccess) {
                            view?.showBanners(res)
                        } else {
                            view?.onError(res.message)
                        }
                    } else if (o is HomeConfigData) {
                        val res = o
                        if (res.isSuccess) {
                            view?.showHomeConfig(res)
                        } else {
                            view?.onError(res.message)
                        }
                    } else if (o is AdvertInfoData) {
                        val res = o
                        if (res.isSuccess) {
                            view?.showAdvert(res)
                        } else {
                            view?.onError(res.message)
                        }
                    }
                } else {
                    view?.onError("网络错误")
                }
            }
        }
        timeout.subscribeWith(observer)
        // The observer is registered so that onDestroy can dispose the merged subscription and
        // stop deliveries to the view.
        disposables.add(observer)
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes every observer added by requestAll but keeps the container usable;
        // super.onDestroy runs first.
        disposables.clear()
    }

    fun loadHomeData() {
        val flowable1 = model?.getBanners()
        val flowable2 = model?.getHomeConfig()
        val flowable3 = model?.getAdverts()
        requestAll(flowable1, flowable2, flowable3)
    }

    fun loadHomeGoods(city: String, lon: String, lat: String) {
        // Location is optional: lon and lat are left out of the query when empty, while cityname
        // is always sent and the request always asks for the first page of 10.
        val map = HashMap<String, Any>()
        map["cityname"] = city
        if (lon.isNotEmpty()) map["lon"] = lon
        if (lat.isNotEmpty()) map["lat"] = lat
        map["page"] = 1
        map["limit"] = 10
        val flowable = model?.getAllHomeGoods(map)
        simpleRequest(flowable, object : BaseObserver<AllHomeGoodData?>() {
            override fun onNext(allHomeGoodData: AllHomeGoodData?) {
                super.onNext(allHomeGoodData)
                if (allHomeGoodData != null) {
                    if (allHomeGoodData.errno == 0) {
                        val allData: MutableList<Any> = ArrayList()
                        val matchList = allHomeGoodData.data.match
                        if (matchList != null) {
                            for (bean in matchList) {
                                // picType 2 selects the small layout; every other value, including
                                // unknown ones, falls back to the large layout.
                                if (bean.picType == 2) {
                                    val smallMatchBean = SmallMatchBean()
                                    smallMatchBean.bean = bean
                                    allData.add(smallMatchBean)
                                } else {
                                    val largeMatchBean = LargeMatchBean()
                                    largeMatchBean.bean = bean
                                    allData.add(largeMatchBean)
                                }
                            }
                        }
                        val golfList = allHomeGoodData.data.golf
                        if (golfList != null) {
                            // Each non-null section list is preceded by a HomeDivideType header
                            // whose type is 1 for golf, 2 for travel and 3 for shop, and an empty
                            // but non-null list still gets its header. Example: matches with
                            // picType 2 and 1, three golf items, a null travel list and one shop
                            // item give Small, Large, header 1, three golf items, header 3 and the
                            // shop item, eight entries in all.
                            val divideType = HomeDivideType()
                            divideType.type = 1
                            allData.add(divideType)
                            allData.addAll(golfList)
                        }
                        val travelList = allHomeGoodData.data.travel
                        if (travelList != null) {
                            val divideType = HomeDivideType()
                            divideType.type = 2
                            allData.add(divideType)
                            allData.addAll(travelList)
                        }
                        val shopList = allHomeGoodData.data.shop
                        if (shopList != null) {
                            val divideType = HomeDivideType()
                            divideType.type = 3
                            allData.add(divideType)
                            allData.addAll(allHomeGoodData.data.shop)
                        }
                        view?.showItems(allData)
                    } else {
                        // errmsg is passed as it is, with no fallback to the generic text.
                        view?.onError(allHomeGoodData.errmsg)
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                val message = e?.message
                if (message == null) {
                    view?.onError("网络错误")
                } else {
                    view?.onError(message)
                }
            }
        })
    }

    fun loadLuckDraw() {
        val flowable = model?.getLuckDraw()
        simpleRequest(flowable, object : BaseObserver<LuckDrawData?>() {
            override fun onNext(luckDrawData: LuckDrawData?) {
                super.onNext(luckDrawData)
                if (luckDrawData != null) {
                    if (luckDrawData.errno == 0) {
                        view?.showLuckDraw(luckDrawData)
                    } else {
                        view?.onError(luckDrawData.errmsg)
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                val message = e?.message ?: "网络错误"
                // A failure without a message reports the generic error text.
                view?.onError(message)
            }
        })
    }

    fun loadReadCount() {
        val flowable = model?.getReadCount()
        simpleRequest(flowable, object : BaseObserver<ReadCountData?>() {
            override fun onNext(readCountData: ReadCountData?) {
                super.onNext(readCountData)
                if (readCountData != null) {
                    if (readCountData.errno == 0) {
                        view?.showReadCount(readCountData)
                    } else {
                        view?.onError(readCountData.errmsg)
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                val message = e?.message ?: "网络错误"
                view?.onError(message)
            }
        })
    }
}
