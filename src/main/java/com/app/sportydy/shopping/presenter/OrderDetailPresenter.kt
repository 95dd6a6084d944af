package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.shopping.bean.MemberOrderDetails
import com.app.sportydy.function.shopping.bean.ProductDetailBean
import com.app.sportydy.function.shopping.mvp.model.MemberOrderModel
import com.app.sportydy.shopping.view.ProductOrderView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter
import java.util.HashMap

/**
 * 商品订单详情数据
 *
 */
class OrderDetailPresenter : BasePresenter<MemberOrderModel, ProductOrderView>() {
    //展示商品数据
    fun loadProductDetail(id:String,isOpenLimit:Boolean) {
        // isOpenLimit goes straight through as the last argument of request. submitCreditOrder
        // calls request without that argument.
        request(getModel()?.getProductDetail(id),
            object : BaseObserver<ProductDetailBean>() {
                override fun onNext(bean: ProductDetailBean?) {
                    super.onNext(bean)
                    if (bean != null) {
                        if (bean.errno == 0) {
                            getView()?.showProductDetail(bean)
                        } else {
                            // A non-zero errno with a null errmsg, like a null body, gets the fixed
                            // "网络错误" message.
                            getView()?.onError(bean.errmsg ?: "网络错误")
                        }
                    } else {
                        getView()?.onError("网络错误")
                    }
                }

                // This override does not call super.onError, unlike submitCreditOrder, so only the
                // view hears of the failure.
                override fun onError(e: Throwable?) {
                    e?.message?.let { getView()?.onError(it) }
                        ?: getView()?.onError("网络错误")
                }
            }, isOpenLimit
        )
    }

    //展示订单数据
    fun submitCreditOrder(params:HashMap<String,Any>){
        request(getModel()?.submitCreditOrder(params),object :BaseObserver<MemberOrderDetails>(){
            override fun onNext(details: MemberOrderDetails?) {
                super.onNext(details)
                if (details != null) {
                    if (details.errno==0){
                        getView()?.showMemberOrder(details)
                    }else{
                        getView()?.onError(details.errmsg ?: "网络错误")
                    }
                }else{
                    getView()?.onError("网络错误")
                }
            }

            override fun onError(e: Throwable?) {
                // The base handler runs before the view is told.
                super.onError(e)
                if (e?.message!=null){
                    getView()?.onError(e.message!!)
                }else{
                    getView()?.onError("网络错误")
                }
            }
        })
    }

}
