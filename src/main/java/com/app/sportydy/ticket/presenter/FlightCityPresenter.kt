/*
 * Turns responses from the flight request model into calls on a RecommendView: a grouped city
 * list, flight recommendations and travel recommendations for a city. Each load method passes a
 * model observable and an anonymous BaseObserver to request. Every observer checks the response in
 * the same order: first a null body, then errno 0 for success, and otherwise an error message. A
 * thrown error goes through the base observer's onError first and then reaches the view as the
 * throwable's string form. The view is looked up with getView() on every callback, so nothing is
 * shown once that returns null.
 */
package com.app.sportydy.ticket.presenter

import com.app.sportydy.custom.view.citypicker.model.City
import com.app.sportydy.function.ticket.bean.FlightCityData
import com.app.sportydy.function.ticket.bean.FlightRecommendData
import com.app.sportydy.function.travel.bean.RecommendTravelList
import com.app.sportydy.flight.request.FlightInfoRequest
import com.app.sportydy.ticket.view.RecommendView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter
import io.reactivex.disposables.CompositeDisposable

class FlightCityPresenter : BasePresenter<FlightInfoRequest, RecommendView>() {

    private val disposables = CompositeDisposable()

    /**
     * Runs the base detach first and then clears the composite. Clearing disposes whatever it
     * holds and leaves it usable for later additions.
     */
    override fun detachView() {
        super.detachView()
        disposables.clear()
    }

    fun loadCities() {
        request(getModel()?.queryFlightCities(), object : BaseObserver<FlightCityData>() {
            override fun onNext(data: FlightCityData?) {
                if (data != null) {
                    if (data.errno == 0) {
                        // A LinkedHashMap keeps insertion order, so the view sees the hot-city
                        // group first when it is present, then the letter groups in sorted order.
                        // With no hot cities and no cities, the view receives an empty map.
                        val resultList: LinkedHashMap<String, List<City>> = LinkedHashMap()
                        // The hot group is added only when hotCitys has at least one entry; a null
                        // or empty list adds no key at all.
                        if (!data.data.hotCitys.isNullOrEmpty()) {
                            val list: ArrayList<City> = ArrayList<City>()
                            for (bean in data.data.hotCitys) {
                                list.add(City(bean.name, bean.initial, bean.qunarCode))
                            }
                            resultList["热门城市"] = list
                        }
                        //遍历它们的首字母
                        val pinyin = sortedSetOf<String>()
                        // Initials are lowercased before they go into the set, so the group keys
                        // are lowercase while each City keeps its initial as received.
                        for (bean in data.data.citys) {
                            pinyin.add(bean.initial.lowercase())
                        }
                        // The set is sorted, so letter groups come out alphabetically. Every city
                        // lands in exactly one group: initials B, b, S give "b" with two cities and
                        // "s" with one.
                        for (s in pinyin) {
                            // Each letter rescans the whole city list, so the work grows with the
                            // number of letters times the number of cities.
                            val list = ArrayList<City>()
                            for (bean in data.data.citys) {
                                if (s == bean.initial.lowercase()) {
                                    list.add(City(bean.name, bean.initial, bean.qunarCode))
                                }
                            }
                            resultList[s] = list
                        }

                        getView()?.showCityGroups(resultList)
                    } else {
                        // A failure with a null errmsg reports the generic error text. The same
                        // holds in the two methods below.
                        getView()?.onError(data.errmsg ?: "网络错误")
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Throwable's toString gives the class name followed by the message, so the view
                // gets more than the bare message text.
                getView()?.onError(e.toString())
            }
        })
    }

    fun loadRecommendations() {
        request(getModel()?.queryFlightRecommend(), object : BaseObserver<FlightRecommendData>() {
            override fun onNext(data: FlightRecommendData?) {
                if (data != null) {
                    if (data.errno == 0) {
                        getView()?.showFlightRecommend(data)
                    } else {
                        getView()?.onError(data.errmsg ?: "网络错误")
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                getView()?.onError(e.toString())
            }
        })
    }

    fun loadRecommendTravels(cityName: String, index: Int) {
        request(getModel()?.queryRecommendTravel(cityName, index), object : BaseObserver<RecommendTravelList>() {
            override fun onNext(t: RecommendTravelList?) {
                if (t != null) {
                    if (t.errno == 0) {
                        getView()?.showTravelRecommend(t)
                    } else {
                        getView()?.onError(t.errmsg ?: "网络错误")
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                getView()?.onError(e.toString())
            }
        })
    }

}
