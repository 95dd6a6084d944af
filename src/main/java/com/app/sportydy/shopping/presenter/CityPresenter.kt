/*
 * Fetches cities under parent id pid, handing the caller's success and failure lambdas straight to
 * requestWithCallbacks instead of using a view.
 */
package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.shopping.bean.CityResponce
import com.app.sportydy.function.shopping.mvp.model.CityModel
import com.miteria.common.baseUI.BasePresenter

class CityPresenter:BasePresenter<CityModel,Any>() {
    fun loadCity(pid:String,subscriber: (CityResponce) -> Unit,fail: (Throwable) -> Unit){
        requestWithCallbacks(
            getModel()?.getCity(pid), subscriber,fail,false,false
        )
    }
}
