/*
 * Sends the user from a tapped item to an in-app screen or a web page. appJump rejects a blank
 * forward string with a toast, then parses it into a LinkBean and branches on its isOriginJump
 * value. A value of 1 picks a native screen by catalogName and passes detailId, and for categories
 * any extra params, as intent extras. A value of 2 opens the forward string itself in
 * CommonlyH5Activity. The member and lucky-wheel targets go through LoginJumpUtil and build their
 * screen only inside the login callback.
 */
package com.app.sportydy.function.jump

import android.content.Context
import lib.log.core.Logger
import com.alibaba.fastjson.JSON
import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.function.home.activity.CommonlyH5Activity
import com.app.sportydy.function.home.activity.H5SpecialActivity
import com.app.sportydy.function.home.activity.MemberH5Activity
import com.app.sportydy.function.home.activity.TrainH5Activity
import com.app.sportydy.function.hotel.activity.BookingHotelActivity
import com.app.sportydy.function.login.LoginJumpUtil
import com.app.sportydy.function.match.activity.MatchDetailActivity
import com.app.sportydy.function.match.activity.MatchHomeActivity
import com.app.sportydy.function.shopping.activity.GolfBookingActivity
import com.app.sportydy.function.shopping.activity.GolfDetailActivity
import com.app.sportydy.function.shopping.activity.MallClassifyActivity
import com.app.sportydy.function.shopping.activity.ProductDetailActivity
import com.app.sportydy.function.shopping.activity.ShopHomeActivity
import com.app.sportydy.function.ticket.activity.BookingTicketActivity
import com.app.sportydy.function.travel.activity.TravelDetailActivity
import com.app.sportydy.function.travel.activity.TravelHomeActivity
import com.app.sportydy.function.welfare.activity.SpecialDetailActivity
import com.app.sportydy.function.welfare.activity.WelfareListActivity
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache
import com.app.sportydy.utils.ToastUtils

/**
 * Only one instance exists, reached through getInstance() or instance; the constructor is private.
 */
class AppJumpUtils private constructor() {
    /**
     * The string constants are the catalogName values that appJump's when matches. Any other name
     * falls into the empty else branch and nothing is opened.
     */
    companion object {

        const val JUMP_SUBJECT: String = "subject" //专题
        const val JUMP_ACTIVITY: String = "activity" //营销活动
        const val JUMP_FLIGHT: String = "flight" //机票
        const val JUMP_MEMBER: String = "member" //会员
        const val JUMP_TRAVEL: String = "travel" //旅游
        const val JUMP_SHOP_HOME: String = "shopHome" //购物商城
        const val JUMP_LUCK: String = "jumpLuck" //幸运大转盘
        const val JUMP_GOLF: String = "golf" //高尔夫
        const val JUMP_CATEGORY: String = "category" //分类
        const val JUMP_GOODS: String = "goods" //商品
        const val JUMP_HOTEL: String = "hotel" //酒店
        const val JUMP_MATCH: String = "match" //赛事
        const val JUMP_TRAIN: String = "train" //动车
        const val JUMP_BOOKING_GOLF: String = "bookingGolf" //预约高尔夫
        const val JUMP_MATCH_HOME: String = "matchHome" //赛事列表
        const val JUMP_TRAVEL_HOME: String = "travelHome" //旅游列表
        const val JUMP_HOMEMINIAD: String = "homeMiniAd" //首页小广告
        const val JUMP_WELFARE: String = "welfare"//福利日历

        @JvmStatic
        fun getInstance(): AppJumpUtils = SingletonHolder.mInstance

        val instance: AppJumpUtils
            @JvmName("instanceProperty") get() = SingletonHolder.mInstance
    }

    /**
     * Starts at most one screen per call. Blank input gives a toast, and unknown catalog names or
     * isOriginJump values other than 1 or 2 do nothing at all.
     */
    fun appJump(context: Context, jumpBean: JumpBean) {
        // Both null and "" stop here, before LinkBean is built, so the parsing below never sees an
        // empty forward.
        if (jumpBean.forward.isNullOrEmpty()) {
            ToastUtils.showFormattedToast("敬请期待！")
            return
        }
        // Every routing decision below comes from this object: isOriginJump, catalogName, detailId
        // and getParams().
        val linkBean = LinkBean(jumpBean.forward)
        // Logs the parsed link as fastjson JSON so a mis-routed jump can be traced.
        Logger.d(JSON.toJSONString(linkBean))
        if (linkBean.isOriginJump == 1) {
            when (linkBean.catalogName) {
                // Subject and home mini-ad links open the same screen. Unlike most branches, the
                // id is passed as an Int through toInt() rather than as detailId unchanged.
                JUMP_SUBJECT, JUMP_HOMEMINIAD -> {//专题、首页小广告
                    val e = JumpUtils.startSelfActivity(context, SpecialDetailActivity::class.java)
                    e.putExtra("id", linkBean.detailId.toInt())
                    e.start()
                }
                JUMP_ACTIVITY -> {//营销活动
                    val e =
                        JumpUtils.startSelfActivity(context, H5SpecialActivity::class.java)
                    e.putExtra("id", linkBean.detailId.toInt())
                    e.start()
                }
                // The ?. chains stop quietly if startSelfActivity or putExtra returns null, so no
                // screen opens in that case.
                JUMP_FLIGHT -> {//机票
                    JumpUtils.startSelfActivity(context, BookingTicketActivity::class.java)
                        ?.putExtra("id", linkBean.detailId)?.start()
                }
                // The member page is built only inside loginCallback, so LoginJumpUtil decides
                // when or whether it opens.
                JUMP_MEMBER -> {//会员
                    LoginJumpUtil.getLazyInstance()
                        .jumpToLogin(context, object : LoginJumpUtil.LoginCallback {
                            override fun loginCallback() {
                                JumpUtils.startSelfActivity(context, MemberH5Activity::class.java)
                                    .start()
                            }
                        })
                }
                JUMP_TRAVEL -> {//旅游
                    JumpUtils.startSelfActivity(context, TravelDetailActivity::class.java)
                        ?.putExtra("id", linkBean.detailId)?.start()
                }
                // This screen gets detailId under the key "category1Id" rather than "id".
                JUMP_TRAVEL_HOME -> {//旅游首页
                    JumpUtils.startSelfActivity(context, TravelHomeActivity::class.java)
                        ?.putExtra("category1Id", linkBean.detailId)?.start()
                }
                JUMP_SHOP_HOME -> {//商城首页
                    JumpUtils.startSelfActivity(context, ShopHomeActivity::class.java)?.start()
                }
                JUMP_LUCK -> {//幸运大转盘
                    LoginJumpUtil.getLazyInstance()
                        .jumpToLogin(context, object : LoginJumpUtil.LoginCallback {
                            override fun loginCallback() {
                                // Null or empty name and content become "", so the title and
                                // shareDesc extras are never null.
                                val title = if (jumpBean.name.isNullOrEmpty()) "" else jumpBean.name!!
                                val shareDesc =
                                    if (jumpBean.content.isNullOrEmpty()) "" else jumpBean.content!!
                                // The token is read when the callback runs, so a token stored by
                                // the login step is included. If none is stored, "token=" is left
                                // empty.
                                val url =
                                    "${ApiConfig.baseUrl}/festivalIndex?luckdrawId=${linkBean.detailId}&isAndroid=1&token=${
                                        SpCache.getInstance()
                                            .getValue("USER_TOKEN", "")
                                    }"
                                // The shared link drops isAndroid and the token. For example,
                                // detailId 12 gives baseUrl + "/festivalIndex?luckdrawId=12".
                                val shareUrl =
                                    "${ApiConfig.baseUrl}/festivalIndex?luckdrawId=${linkBean.detailId}"
                                val e = JumpUtils.startSelfActivity(
                                    context, CommonlyH5Activity::class.java
                                )
                                e.putExtra("url", url)
                                e.putExtra("shareUrl", shareUrl)
                                e.putExtra("isShare", true)
                                e.putExtra("shareDesc", shareDesc)
                                e.putExtra("title", title)
                                e.start()
                            }
                        })
                }
                JUMP_GOLF -> {//高尔夫
                    JumpUtils.startSelfActivity(context, GolfDetailActivity::class.java)
                        ?.putExtra("id", linkBean.detailId)?.start()
                }
                JUMP_CATEGORY -> {//分类
                    // With no params, only CategoryId and name are sent. Otherwise each param is
                    // also added as an extra under its own key.
                    if (linkBean.getParams().isNullOrEmpty()) {
                        JumpUtils.startSelfActivity(context, MallClassifyActivity::class.java)
                            ?.putExtra("CategoryId", linkBean.detailId)
                            ?.putExtra("name", jumpBean.name)?.start()
                    } else {
                        val e = JumpUtils.startSelfActivity(context, MallClassifyActivity::class.java)
                        e.putExtra("CategoryId", linkBean.detailId)
                        e.putExtra("name", jumpBean.name)
                        // The params are put after CategoryId and name, so a param with either key
                        // replaces that value in the intent.
                        for (entry in linkBean.getParams().entries) {
                            e.putExtra(entry.key, entry.value)
                        }
                        e.start()
                    }
                }
                JUMP_GOODS -> {//商品
                    JumpUtils.startSelfActivity(context, ProductDetailActivity::class.java)
                        ?.putExtra("id", linkBean.detailId)?.start()
                }
                JUMP_HOTEL -> {//酒店
                    JumpUtils.startSelfActivity(context, BookingHotelActivity::class.java)?.putExtra("id",linkBean.detailId)
                        ?.start()
                }
                JUMP_MATCH -> {//赛事
                    JumpUtils.startSelfActivity(context, MatchDetailActivity::class.java)
                        ?.putExtra("id", linkBean.detailId)?.start()
                }
                // Train, golf booking, match list and welfare screens take no extras, so detailId
                // is ignored for them.
                JUMP_TRAIN -> {//动车
                    JumpUtils.startSelfActivity(context, TrainH5Activity::class.java)?.start()
                }
                JUMP_BOOKING_GOLF -> {//预约高尔夫
                    JumpUtils.startSelfActivity(context, GolfBookingActivity::class.java)?.start()
                }
                JUMP_MATCH_HOME -> {//赛事列表
                    JumpUtils.startSelfActivity(context, MatchHomeActivity::class.java)?.start()
                }
                JUMP_WELFARE -> {//福利日历
                    JumpUtils.startSelfActivity(context, WelfareListActivity::class.java)?.start()
                }
                else -> {
                }
            }
        } else if (linkBean.isOriginJump == 2) {
            // Here the whole forward string is loaded as the page URL, with sharing on and the
            // item name as the title. No login is required for this path.
            JumpUtils.startSelfActivity(context, CommonlyH5Activity::class.java)
                .putExtra("url", jumpBean.forward)
                .putExtra("isShare", true)
                .putExtra("title", jumpBean.name)
                .start()
        }
    }


    /**
     * A Kotlin object is created once, on first access, so the single AppJumpUtils exists only
     * after getInstance() or instance is first used.
     */
    private object SingletonHolder {
        val mInstance = AppJumpUtils()
    }


}
