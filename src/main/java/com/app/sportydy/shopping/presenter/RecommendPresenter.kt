/*
 * Loads paged equipment recommendations from two feeds, new and regular, and both call the same
 * showEquipment with the reply's data field. Each method checks errno for 0 and sends errmsg on
 * any other code. A null reply gets the network-error text, and thrown errors are reported as the
 * throwable's string form.
 */
package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.shopping.bean.ShopHomeNewRecommendData
import com.app.sportydy.function.shopping.bean.ShopHomeRecommendData
import com.app.sportydy.function.shopping.mvp.model.RecommendModel
import com.app.sportydy.shopping.view.EquipmentView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class RecommendPresenter : BasePresenter<RecommendModel, EquipmentView>() {
    /**
     * page and pageSize go to the model unchanged. Because both methods call showEquipment, the
     * view gets no sign of which feed a list came from.
     */
    fun loadNewRecommend(page: Int, pageSize: Int) {
        request(
            getModel()?.getNewRecommend(page, pageSize), object : BaseObserver<ShopHomeNewRecommendData>() {
                override fun onNext(data: ShopHomeNewRecommendData?) {
                    data?.let {
                        if (it.errno == 0) {
                            getView()?.showEquipment(it.data)
                        } else {
                            getView()?.onError(it.errmsg)
                        }
                    } ?: getView()?.onError("网络错误")
                }

                // The string template renders a null throwable as the text "null".
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    getView()?.onError("$e")
                }
            }
        )
    }

    fun loadRecommend(page: Int, pageSize: Int) {
        request(
            getModel()?.getRecommend(page, pageSize), object : BaseObserver<ShopHomeRecommendData>() {
                override fun onNext(data: ShopHomeRecommendData?) {
                    data?.let {
                        if (it.errno == 0) {
                            getView()?.showEquipment(it.data)
                        } else {
                            getView()?.onError(it.errmsg)
                        }
                    } ?: getView()?.onError("网络错误")
                }

                // This mirrors loadNewRecommend's error handling, so failures from either feed
                // look the same to the view.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    getView()?.onError("$e")
                }
            }
        )
    }
}
