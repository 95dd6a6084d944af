/*
 * Drives the home screen by starting four independent requests through HomeApi and routing each
 * reply to HomeView. In each handler, a null reply or one flagged as failed goes to view.onError,
 * and a good reply goes to the matching view callback. Banner and city replies are judged by
 * isSuccess and message, while the two recommendation replies are judged by errno == 0 and errmsg.
 * Transport failures reach onError overrides that forward text about the throwable. The view is
 * read through a nullable reference on every callback, so a reply that arrives with no view
 * attached calls nothing.
 */
package com.app.sportydy.mvp.presenter

import com.app.sportydy.custom.view.citypicker.model.City
import com.app.sportydy.custom.view.citypicker.util.PinyinComparator
import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.hotel.bean.HotelCityData
import com.app.sportydy.function.hotel.bean.RecommendHotelData
import com.app.sportydy.function.travel.bean.RecommendTravelList
import com.app.sportydy.model.api.HomeApi
import com.app.sportydy.mvp.hotel.booking.view.HomeView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.Locale

class HomePresenter : BasePresenter<HomeApi, HomeView>() {

    /**
     * Subscribes to the banner query for the given type; model is nullable, so subscribe receives
     * null when no model is attached.
     */
    fun loadBanner(type: Int) {
        subscribe(model?.getBannerInfo(type), object : BaseObserver<BannerInfoData>() {
            override fun onNext(data: BannerInfoData?) {
                super.onNext(data)
                if (data != null) {
                    if (data.isSuccess) {
                        view?.onBannerLoaded(data)
                    } else {
                        view?.onError(data.message)
                    }
                } else {
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Prefers the throwable's own message; a null throwable, or one without a message,
                // falls back to the fixed text.
                if (e?.message != null){
                    view?.onError(e?.message!!)
                }else {
                    view?.onError("网络错误")
                }
            }
        })
    }

    /**
     * Loads the hotel city list and turns it into City lists keyed by initial letter for
     * HomeView.onCityMapLoaded.
     */
    fun loadHotelCity(){
        subscribe(model?.getHotelCity(),object : BaseObserver<HotelCityData>(){
            override fun onNext(data: HotelCityData?) {
                super.onNext(data)
                if(data != null){
                    if (data.isSuccess){
                        // A missing or empty city list is reported as the generic error, so
                        // onCityMapLoaded never receives an empty map.
                        if(!data.result.isNullOrEmpty()){
                            // Cities grouped by the lower-cased first letter of their pinyin
                            val cityInfo = LinkedHashMap<String, ArrayList<City>>()
                            // Flat list of all cities, sorted below with PinyinComparator so that
                            // each letter group built later keeps that order.
                            val list = ArrayList<City>()
                            data.result.forEach { item->
                                val city = City(item.cityNameCn,item.cityName,item.cityCode)
                                list.add(city)
                            }
                            Collections.sort(list, PinyinComparator());
                            // Distinct initial letters; for example, pinyin values beijing,
                            // Baoding and shanghai give the set {b, s}.
                            val temp = HashSet<String>()
                            list.forEach { city->
                                temp.add(city.pinyin[0].toString().lowercase(Locale.getDefault()))
                            }
                            // Each letter scans the whole sorted list, so the cost is letters
                            // times cities. Keys enter the LinkedHashMap in the HashSet's
                            // iteration order, not alphabetically.
                            temp.forEach {item->
                                val city = ArrayList<City>()
                                list.forEach { toFindCity ->
                                    if (item == toFindCity.pinyin[0].toString().lowercase(Locale.getDefault())){
                                        city.add(toFindCity)
                                    }
                                }
                                // Continuing the example, b maps to both b cities in the sorted
                                // list's order and s maps to shanghai alone.
                                cityInfo[item] = city
                            }
                            view?.onCityMapLoaded(cityInfo)
                        }else{
                            view?.onError("网络错误")
                        }
                    }else{
                        view?.onError(data.message)
                    }
                }else{
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (e?.message != null){
                    view?.onError(e?.message!!)
                }else {
                    view?.onError("网络错误")
                }
            }

        })
    }

    /**
     * Loads recommended hotels; unlike the banner and city replies, success here is errno == 0 and
     * the failure text comes from errmsg.
     */
    fun loadRecommendHotel(){

        subscribe(model?.getRecommendHotel(),object : BaseObserver<RecommendHotelData>(){
            override fun onNext(data: RecommendHotelData?) {
                super.onNext(data)
                if(data != null){
                    if (data.errno == 0){
                        view?.onRecommendHotelLoaded(data)
                    }else{
                        view?.onError(data.errmsg)
                    }
                }else{
                    view?.onError("网络错误")
                }

            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (e?.message != null){
                    view?.onError(e?.message!!)
                }else {
                    view?.onError("网络错误")
                }
            }
        })
    }

    /**
     * Loads recommended travel for a city name and place category, judging success by errno == 0
     * as loadRecommendHotel does.
     */
    fun loadRecommendTravel(cityName:String,queryPlaceCategory:Int){
        subscribe(model?.getRecommendTravel(cityName,queryPlaceCategory),object : BaseObserver<RecommendTravelList>(){
            override fun onNext(data: RecommendTravelList?) {
                if(data != null){
                    if(data.errno == 0){
                        view?.onRecommendTravelLoaded(data)
                    }else{
                        // A failed reply with a null errmsg reports the generic text.
                        view?.onError(data.errmsg ?: "网络错误")
                    }
                }else{
                    view?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Unlike the other handlers, this forwards e.toString(): for a Throwable that is
                // the class name plus its message, and for a null e it is the text null.
                view?.onError(e.toString())
            }
        })
    }
}
