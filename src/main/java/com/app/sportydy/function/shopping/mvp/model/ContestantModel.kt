package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.shopping.bean.AddCartParams
import com.app.sportydy.function.shopping.bean.AddContestantData
import com.app.sportydy.function.shopping.bean.ContestantDefaultData
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.miteria.common.baseUI.BaseModel
import io.reactivex.Flowable

/**
 * 选择赛事人员
 *
 */
class ContestantModel : BaseModel<SportyApi>() {

    /**
     * 新增赛事人员
     *
     * @param params
     * @return
     */
    fun addContestant(params: Map<String, Any>): Flowable<AddContestantData>? {
        // The params map is passed unchanged. The result is null if getIUserInfoService() is null.
        return getIUserInfoService()?.addContestant(params)
    }

    /**
     * 加入购物车
     *
     * @param params
     * @return
     */
    fun addCart(params: AddCartParams): Flowable<SimpleResponce>? {
        // This uses the fastAddToCart endpoint, the same one AddCartModel.addToCart uses.
        return getIUserInfoService()?.fastAddToCart(params)
    }

    /**
     * 获取赛事人员
     *
     * @return
     */
    fun getContestantDefault(userId: String, type: Int): Flowable<ContestantDefaultData>? {
        // userId and type are forwarded unchanged.
        return getIUserInfoService()?.getDefaultContestant(userId, type)
    }

    /**
     * 处理 编辑赛事人员功能接口
     *
     * @param params
     * @return
     */
    fun updateContestant(params: Map<String, Any?>): Flowable<AddContestantData>? {
        // The map allows null values, unlike addContestant, so absent fields can be sent for
        // edits.
        return getIUserInfoService()?.updateContestant(params)
    }
}
