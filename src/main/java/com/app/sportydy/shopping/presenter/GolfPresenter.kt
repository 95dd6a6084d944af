/*
 * Loads golf city names and searches golf items through GolfModel, reporting both to a CityView.
 * loadGolfCities turns the returned names into City objects with lowercase pinyin and sorts them
 * with PinyinComparator. It then groups them by the first character of their pinyin into an
 * insertion-ordered map, which it passes to showCities. searchGolf forwards its params and
 * showLoading flag to request() and shows the items only when errno is 0.
 */
package com.app.sportydy.shopping.presenter

import android.text.TextUtils
import com.app.sportydy.custom.view.citypicker.model.City
import com.app.sportydy.custom.view.citypicker.util.PinyinComparator
import com.app.sportydy.custom.view.citypicker.util.PinyinUtil
import com.app.sportydy.function.shopping.bean.GolfCityData
import com.app.sportydy.function.shopping.bean.GolfSearchData
import com.app.sportydy.function.shopping.mvp.model.GolfModel
import com.app.sportydy.shopping.view.CityView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter
import java.util.Collections

class GolfPresenter : BasePresenter<GolfModel, CityView>() {
    fun loadGolfCities() {
        request(
            modelOf()?.getGolfCities(),
            object : BaseObserver<GolfCityData>() {
                override fun onNext(data: GolfCityData?) {
                    super.onNext(data)
                    if (data != null) {
                        // Unlike the other handlers, this one never checks errno, so any non-null
                        // response reaches showCities; a null or empty city list yields an empty
                        // map.
                        val cities = data.data
                        val map = LinkedHashMap<String, MutableList<City>>()

                        if (!cities.isNullOrEmpty()) {
                            val sortedList: MutableList<City> = mutableListOf()
                            // Each city keeps its position in the server list, as a string, as the
                            // third City argument, so skipped null or empty entries leave gaps in
                            // those numbers; for example, ["A", "", "B"] gives indices "0" and
                            // "2".
                            cities.iterator().withIndex().forEach {
                                if (!TextUtils.isEmpty(it.value)) {
                                    val pinyin = PinyinUtil.toPinYin(
                                        it.value,
                                        "",
                                        PinyinUtil.Type.LOWERCASE
                                    )
                                    sortedList.add(City(it.value, pinyin, it.index.toString()))
                                }
                            }

                            Collections.sort(sortedList, PinyinComparator())

                            // group the sorted cities by the first letter of their pinyin
                            val letters = LinkedHashSet<String>()
                            // The LinkedHashSet drops repeated first characters but keeps
                            // first-seen order; for example, sorted pinyin baoding, beijing,
                            // chengdu give the letters b then c.
                            for (entity in sortedList) {
                                letters.add(entity.pinyin[0].toString())
                            }

                            // letters keeps the order of sortedList, so groups enter the map in
                            // pinyin order; the LinkedHashMap preserves that order.
                            for (entity in letters) {
                                // Each letter rescans the whole sorted list, so the work grows as
                                // letters times cities, and cities keep their sorted order within
                                // each group; for example, b collects baoding then beijing.
                                val sortedSubList = ArrayList<City>()
                                for (cityEntity in sortedList) {
                                    if (entity == cityEntity.pinyin[0].toString()) {
                                        sortedSubList.add(cityEntity)
                                    }
                                }
                                map[entity] = sortedSubList
                            }
                        }

                        viewOf()?.showCities(map)
                    } else {
                        viewOf()?.onError("网络错误")
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (e?.message != null) viewOf()?.onError(e.message.toString()) else viewOf()?.onError(
                        "网络错误"
                    )
                }
            })
    }

    fun searchGolf(params: Map<String, Any>, showLoading: Boolean) {
        request(
            modelOf()?.searchGolf(params),
            object : BaseObserver<GolfSearchData>() {
                override fun onNext(data: GolfSearchData?) {
                    super.onNext(data)
                    if (data != null) {

                        if (data.errno == 0) {
                            viewOf()?.showGolfItems(data.data.items)
                        } else {
                            // A non-zero errno with a null errmsg reports nothing to the view,
                            // whereas the other handlers fall back to the generic error text in
                            // that case.
                            data.errmsg?.let {
                                viewOf()?.onError(it)
                            }
                        }
                    } else {
                        viewOf()?.onError("网络错误")
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    if (e?.message != null) viewOf()?.onError(e.message.toString()) else viewOf()?.onError(
                        "网络错误"
                    )
                }
            }, showLoading)
    }
}
