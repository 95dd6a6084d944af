/*
 * Receives UserOrderNumData and UserInfoData through separate methods, so each reply can be shown
 * as soon as it arrives.
 */
package com.app.sportydy.view

import com.app.sportydy.function.home.bean.UserInfoData
import com.app.sportydy.function.home.bean.UserOrderNumData
import com.miteria.common.baseUI.BaseView

interface UserOrderView :BaseView{
    /**
     * 用户订单数量
     */
    fun showUserOrderNum(data: UserOrderNumData)
    fun showUserInfo(data: UserInfoData)
}
