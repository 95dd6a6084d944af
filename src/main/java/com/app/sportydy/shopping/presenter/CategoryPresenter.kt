/*
 * Fetches category lists and banner info through CategoryModel and hands each result to
 * HomeCategoryView, turning failed responses and stream errors into onError messages. Every
 * callback goes through getView()?, so nothing is delivered while no view is attached. The two
 * loads are independent and may be called in any order.
 */
package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.shopping.bean.CategoryListData
import com.app.sportydy.function.shopping.mvp.model.CategoryModel
import com.app.sportydy.shopping.view.HomeCategoryView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class CategoryPresenter : BasePresenter<CategoryModel, HomeCategoryView>() {

    fun loadCategories(parentId: Int ,isRefresh: Boolean = true) {
        // Categories go through subscribeWithOptions with the caller's isRefresh flag, which
        // defaults to true. Banners use plain subscribe with no flag.
        subscribeWithOptions(getModel()?.getCategories(parentId), object : BaseObserver<CategoryListData>() {
            override fun onNext(data: CategoryListData?) {
                super.onNext(data)
                if (data != null) {
                    if (data.errno == 0) {
                        getView()?.showCategories(data)
                    } else {
                        getView()?.onError(data.errmsg)
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                if(e?.message!=null){
                    getView()?.onError(e?.message!!)
                }else{
                    getView()?.onError("网络错误")
                }
            }
        }, isRefresh)
    }

    fun loadBanners(id:Int) {
        subscribe(getModel()?.getBanners(id), object : BaseObserver<BannerInfoData>() {
            override fun onNext(data: BannerInfoData?) {
                super.onNext(data)
                if (data != null) {
                    // Banner success is judged by isSuccess, with the message field as the error
                    // text. Categories use errno and errmsg instead.
                    if (data.isSuccess) {
                        getView()?.showBanners(data)
                    } else {
                        getView()?.onError(data.message)
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                // Only this handler calls super.onError before reporting; the handler in
                // loadCategories skips the base class.
                super.onError(e)
                if(e?.message!=null){
                    getView()?.onError(e?.message!!)
                }else{
                    getView()?.onError("网络错误")
                }
            }
        })
    }
}
