/*
 * Loads travel cities and turns each one with a name into a City tagged with the first letter of
 * its uppercase pinyin. The cities are then sorted with PinyinComparator and handed as a list to
 * TravelCityView. A non-zero errno, a null response or a failed request reaches the view's onError
 * instead.
 */
package com.app.sportydy.travel.presenter

import android.text.TextUtils
import com.app.sportydy.custom.view.citypicker.model.City
import com.app.sportydy.custom.view.citypicker.util.PinyinComparator
import com.app.sportydy.custom.view.citypicker.util.PinyinUtil
import com.app.sportydy.function.travel.bean.TravelCityData
import com.app.sportydy.travel.model.TravelCityModel
import com.app.sportydy.travel.view.TravelCityView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

import java.util.ArrayList
import java.util.Collections

class TravelCityPresenter : BasePresenter<TravelCityModel,TravelCityView>() {

    ///获取旅游城市
    fun loadTravelCities(){
        addSubscription(model()?.getTravelCities(), object : BaseObserver<TravelCityData>() {
            override fun onNext(data: TravelCityData?) {
                super.onNext(data)
                if(data != null)
                {
                    if(data.errno!=0)
                    {
                        viewOf(this@TravelCityPresenter)?.onError(data.errmsg)
                    }else{
                        //首字母分组
                        val list:MutableList<City> = ArrayList<City>()
                        // Entries with an empty or null name are skipped, so the shown list can be
                        // shorter than data.data.
                        data.data.forEach {bean->
                            if (!TextUtils.isEmpty(bean.name)){
                                // With an empty separator, if toPinYin returns "BEIJING",
                                // pinyin[0] gives the group letter "B".
                                val pinyin = PinyinUtil.toPinYin(
                                    bean.name,
                                    "",
                                    PinyinUtil.Type.UPPERCASE
                                )
                                // The third value is the position in data.data, not in list: for
                                // [empty name, A, B], A gets "1" and B gets "2". indexOf finds the
                                // first equal element, so equal entries share one index.
                                list.add(City(bean.name, pinyin[0].toString(), data.data.indexOf(bean).toString()))
                            }
                        }
                        Collections.sort<City>(list, PinyinComparator())
                        viewOf(this@TravelCityPresenter)?.showCities(list)
                    }
                }else{
                    viewOf(this@TravelCityPresenter)?.onError("网络错误")

                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Throwables without a message report the generic error text.
                e?.message?.let {
                    viewOf(this@TravelCityPresenter)?.onError(it)
                } ?: viewOf(this@TravelCityPresenter)?.onError("网络错误")
            }
        })
    }
    companion object {
        private fun viewOf(presenter: TravelCityPresenter): TravelCityView? {
            return presenter.view()
        }
    }
}
