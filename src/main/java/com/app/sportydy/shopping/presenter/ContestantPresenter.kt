/*
 * Sends contestant create and update requests, fetches the default contestant for the stored user,
 * and adds items to the cart, all through ContestantModel. A response with errno 0 goes to the
 * matching ContestantView callback, and a non-zero errno passes errmsg on. A null response or a
 * stream error falls back to the fixed network error text. Create and update both finish in
 * showAddContestant, so the view cannot tell them apart by callback.
 */
package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.shopping.bean.AddCartParams
import com.app.sportydy.function.shopping.bean.AddContestantData
import com.app.sportydy.function.shopping.bean.ContestantDefaultData
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.app.sportydy.function.shopping.mvp.model.ContestantModel
import com.app.sportydy.shopping.view.ContestantView
import com.app.sportydy.utils.SpCache
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class ContestantPresenter : BasePresenter<ContestantModel, ContestantView>() {

    fun addContestant(params: Map<String, Any>) {
        subscribeWithOptions(getModel()?.addContestant(params), object : BaseObserver<AddContestantData>() {
            override fun onNext(data: AddContestantData?) {
                super.onNext(data)
                if (data != null) {
                    if (data.errno == 0) {
                        getView()?.showAddContestant(data)
                    } else {
                        // When errno is non-zero but errmsg is null, no view callback fires at
                        // all. The same holds in each of the four methods of this class.
                        if(data.errmsg!=null){
                            getView()?.onError(data.errmsg!!)
                        }
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                // The !! below relies on this null check. A throwable without a message maps to
                // the fallback text.
                if (e?.message != null) {
                    getView()?.onError(e.message!!)
                } else {
                    getView()?.onError("网络错误")
                }
            }
        })
    }

    fun addToCart(params:AddCartParams){
        // addToCart is the only method here that passes true as the last subscribeWithOptions
        // argument. Its onError is also the only one that calls super.onError first.
        subscribeWithOptions(getModel()?.addCart(params), object : BaseObserver<SimpleResponce>(){
            override fun onNext(responce: SimpleResponce?) {
                super.onNext(responce)
                if (responce != null) {
                    if (responce.errno == 0) {
                        getView()?.showContestantResult(responce)
                    } else if(responce.errmsg!=null) {
                        getView()?.onError(responce.errmsg)
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                if (e?.message != null) {
                    getView()?.onError(e.message!!)
                } else {
                    getView()?.onError("网络错误")
                }
            }

        },true)
    }

    fun loadContestantDefault(id:Int){
        // USER_ID is read from SpCache with a default of 0 and sent as text. A stored 42 becomes
        // "42", and with nothing stored the request carries "0".
        val userId = SpCache.getInstance().getValue("USER_ID", 0).toString()
        // Unlike the other three requests, this one uses plain subscribe, with no options
        // argument.
        subscribe(getModel()?.getContestantDefault(userId, id), object : BaseObserver<ContestantDefaultData>(){
            override fun onNext(data: ContestantDefaultData?) {
                super.onNext(data)
                if (data != null) {
                    if (data.errno == 0) {
                        getView()?.showContestantDefault(data)
                    } else if(data.errmsg!=null){
                        getView()?.onError(data.errmsg)
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                if (e?.message != null) {
                    getView()?.onError(e.message!!)
                } else {
                    getView()?.onError("网络错误")
                }
            }
        })
    }

    fun updateContestant(params: Map<String, Any>){
        // Takes the same Map<String, Any> parameter type as addContestant and also reports success
        // through showAddContestant.
        subscribeWithOptions(getModel()?.updateContestant(params), object : BaseObserver<AddContestantData>() {
            override fun onNext(data: AddContestantData?) {
                super.onNext(data)
                if (data != null) {
                    if (data.errno == 0) {
                        getView()?.showAddContestant(data)
                    } else if(data.errmsg!=null) {
                        getView()?.onError(data.errmsg)
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                if (e?.message != null) {
                    getView()?.onError(e.message!!)
                } else {
                    getView()?.onError("网络错误")
                }
            }
        })
    }
}
