/*
 * Wraps the four cart-list calls: check, delete, fetch and quantity update. Each answers with the
 * same CartListData type, so one handler can refresh the list after any of them. Each returns null
 * when getIUserInfoService() yields null.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.AddCartParams
import com.app.sportydy.function.shopping.bean.CartListData
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

/**
 * 购物车列表model
 *
 */
class CartListModel : BaseModel<SportyApi>() {

    /**
     * 勾选购物车商品
     *
     * @param params
     * @return
     */
    fun checkCartItems(params: AddCartParams): Flowable<CartListData>? {
        // The same AddCartParams type describes the items for checking, deleting and updating.
        return getIUserInfoService()?.checkCartItems(params)
    }

    /**
     * 删除商品
     *
     * @param params
     * @return
     */
    fun deleteCartItems(params: AddCartParams): Flowable<CartListData>? {
        return getIUserInfoService()?.deleteCartItems(params)
    }

    /**
     * 获取购物车列表
     *
     * @param storeKey
     * @return
     */
    fun getCart(storeKey: String): Flowable<CartListData>? {
        // storeKey is passed unchanged to getCart.
        return getIUserInfoService()?.getCart(storeKey)
    }

    /**
     * 购物车商品数量更新
     *
     * @param params
     * @return
     */
    fun updateCart(params: AddCartParams): Flowable<CartListData>? {
        return getIUserInfoService()?.updateCart(params)
    }

}
