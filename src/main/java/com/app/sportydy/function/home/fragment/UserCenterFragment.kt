/*
 * Shows the user's profile screen: the name and avatar from UserPrefs, the member card and order
 * counts from UserInfoPresenter, and entries that open the order, wallet, coupon, history and
 * settings screens. On each onResume it sets the status bar and calls loadUserInfo. That method
 * either shows the cached values and asks the presenter for fresh data, or resets the screen for a
 * logged-out user. The presenter answers through the UserOrderView callbacks showUserInfo and
 * showUserOrderNum. These redraw the card, store the level and profile completeness in UserPrefs,
 * and keep the service phone and member goods id in fields. Taps check login first and send
 * logged-out users to OneClickLoginActivity, while calling and sharing go through checkPermission
 * and continue in onPermissionGranted by request code.
 */
package com.app.sportydy.function.home.fragment

import android.Manifest
import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.view.View
import com.app.sportydy.R
import com.app.sportydy.api.UserInfoRequest
import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.base.SportBaseFragment
import com.app.sportydy.custom.view.timepicker.utils.TimeUtils
import com.app.sportydy.function.home.activity.BrowsingHistoryActivity
import com.app.sportydy.function.home.activity.CouponManageActivity
import com.app.sportydy.function.home.activity.EditUserInfoActivity
import com.app.sportydy.function.home.activity.InformationActivity
import com.app.sportydy.function.home.activity.MemberH5Activity
import com.app.sportydy.function.home.activity.MyWalletActivity
import com.app.sportydy.function.home.activity.UserSettingActivity
import com.app.sportydy.function.home.bean.UserInfoData
import com.app.sportydy.function.home.bean.UserOrderNumData
import com.app.sportydy.function.login.activity.OneClickLoginActivity
import com.app.sportydy.function.order.activity.MyOrderActivity
import com.app.sportydy.presenter.UserInfoPresenter
import com.app.sportydy.utils.Extra
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.UserPrefs
import com.app.sportydy.utils.share.ShareDialog
import com.app.sportydy.utils.share.ShareHelper
import com.app.sportydy.utils.share.ShareParams
import com.app.sportydy.view.UserOrderView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Serves as its own UserOrderView for the presenter, and as the click listener for the order and
 * function entries registered in initView.
 */
class UserCenterFragment : SportBaseFragment<UserInfoRequest, UserOrderView, UserInfoPresenter>(),
    UserOrderView, View.OnClickListener {
    /**
     * Service phone number copied from the last showUserInfo result. It starts empty, so a dial
     * made before the first info response passes an empty string.
     */
    private var customerServiceTel = ""

    /**
     * Member goods id from the last showUserInfo result, handed to MyWalletActivity through
     * getMemberGoodsId. It stays empty until that response arrives.
     */
    private var memberGoodsId = "";

    override fun getLayoutId(): Int {
        return R.layout.fragment_user_center;
    }

    override fun getLoadTarget(): Any? {
        return null
    }

    /**
     * Clears the name, avatar, member card and order counts when logged out. Runs on every
     * onResume, so returning from login or profile editing refreshes the screen.
     */
    fun loadUserInfo() {
        // Login state picks one of two paths: show the cached profile and start two network
        // requests, or reset every field that showUserInfo and showUserOrderNum may have filled.
        if (UserPrefs.getInstance().isLogin) {
            val userName =
                UserPrefs.getInstance().getValue("USER_NAME", "").toString()
            val userIcon =
                UserPrefs.getInstance().getValue("USER_AVATAR", "").toString()
            // Draws the cached avatar at once, cropped to a circle, so the header has an image
            // while the presenter requests run. The context!! call requires the fragment to be
            // attached, which holds during onResume.
            Glide.with(context!!)
                .load(userIcon)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(requireView().findViewById<ImageView>(R.id.iv_head))
            requireView().findViewById<TextView>(R.id.tv_name).text = userName

            // Both results come back through showUserInfo and showUserOrderNum. If presenter is
            // null, only the cached name and avatar appear.
            presenter?.loadUserInfo()
            presenter?.loadUserOrderNum()
        } else {
            // Clearing the Glide request removes any avatar left in the view from an earlier
            // session, because the same view is reused across resumes.
            Glide.with(this).clear(requireView().findViewById<ImageView>(R.id.iv_head))
            requireView().findViewById<TextView>(R.id.tv_name).text = ""
            requireView().findViewById<TextView>(R.id.tv_member_no).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.tv_member_time).visibility = View.INVISIBLE
            // Uses the same texts and backgrounds as the level 0 branch of showUserInfo, so a
            // logged-out user sees the non-member card.
            requireView().findViewById<TextView>(R.id.tv_card_name).text = "星跃会员"
            requireView().findViewById<TextView>(R.id.tv_user_level).text = "立即开通"
            requireView().findViewById<RelativeLayout>(R.id.member_layout)
                .setBackgroundResource(R.drawable.icon_user_card_2)
            requireView().findViewById<RelativeLayout>(R.id.user_member_layout)
                .setBackgroundResource(R.drawable.card_2)
            // Removing the listener undoes the one that showUserInfo installs, so the card does
            // not open MemberH5Activity while logged out.
            requireView().findViewById<RelativeLayout>(R.id.member_layout).setOnClickListener(null)
            // Hides all eight order count badges. showUserOrderNum makes a badge visible again
            // only when its count is non-zero.
            listOf(
                R.id.tv_sport_num, R.id.tv_education_num, R.id.tv_healthy_num, R.id.tv_travel_num,
                R.id.tv_shopping_num, R.id.tv_hotel_num, R.id.tv_plane_num, R.id.tv_match_num
            ).forEach { requireView().findViewById<TextView>(it).visibility = View.GONE }
        }
    }

    /**
     * Binds the click handlers once the view exists. Settings, wallet and service use their own
     * lambdas with the same login check as onClick, because each needs an extra step. The other
     * entries share onClick.
     */
    override fun initView() {
        requireView().findViewById<ImageView>(R.id.iv_my_setting)
            .setOnClickListener {
                // A logged-out tap opens OneClickLoginActivity and returns early, so
                // UserSettingActivity is only reached with a session.
                if (!UserPrefs.getInstance().isLogin) {
                    context?.let { it1 ->
                        val e: Extra? =
                            JumpUtils.startSelfActivity(
                                it1,
                                OneClickLoginActivity::class.java
                            )
                        e?.start()
                    }
                    return@setOnClickListener
                }
                context?.let { it1 ->
                    val e: Extra? = JumpUtils.startSelfActivity(
                        it1,
                        UserSettingActivity::class.java
                    )
                    e?.start()
                }

            }

        requireView().findViewById<RelativeLayout>(R.id.accounts_wallet)
            .setOnClickListener {
                // Same login gate as the settings button, so the wallet is only opened when logged
                // in.
                if (!UserPrefs.getInstance().isLogin) {
                    context?.let { it1 ->
                        val e: Extra? =
                            JumpUtils.startSelfActivity(
                                it1,
                                OneClickLoginActivity::class.java
                            )
                        e?.start()
                    }
                    return@setOnClickListener
                }
                context?.let { it1 ->
                    val e = JumpUtils.startSelfActivity(
                        it1,
                        MyWalletActivity::class.java
                    )
                    // Passes the id stored by showUserInfo. If that response has not arrived yet,
                    // the extra is an empty string.
                    e?.putExtra("memberGoodsId", getMemberGoodsId())
                    e?.start()
                }
            }

        requireView().findViewById<RelativeLayout>(R.id.function_service)
            .setOnClickListener {
                // Logged-out users go to login before any permission request is made.
                if (!UserPrefs.getInstance().isLogin) {
                    context?.let { it1 ->
                        val e: Extra? =
                            JumpUtils.startSelfActivity(
                                it1,
                                OneClickLoginActivity::class.java
                            )
                        e?.start()
                    }
                    return@setOnClickListener
                }
                // Request code 10000 is matched in onPermissionGranted, where the stored service
                // number is dialed. The call happens only after CALL_PHONE is granted.
                checkPermission(10000, Manifest.permission.CALL_PHONE)
            }

        // Each of these entries routes through onClick, which checks login before dispatching on
        // the view id.
        requireView().findViewById<RelativeLayout>(R.id.order_sports)
            .setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.order_healthy)
            .setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.order_education)
            .setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.order_travel)
            .setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.order_shopping)
            .setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.order_hotel)
            .setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.order_ticket)
            .setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.match_ticket)
            .setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.function_info)
            .setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.function_history)
            .setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.user_info_layout)
            .setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.coupon_manage)
            .setOnClickListener(this)

        requireView().findViewById<RelativeLayout>(R.id.share_app)
            .setOnClickListener(this)
    }


    /**
     * One login gate covers every view bound to this listener, so none of the branches below
     * repeats the check.
     */
    override fun onClick(v: View) {
        if (!UserPrefs.getInstance().isLogin) {
            context?.let {
                val e = JumpUtils.startSelfActivity(it, OneClickLoginActivity::class.java)
                e?.start()
            }
            return
        }
        when (v.id) {
            R.id.share_app -> {
                // Request code 20000 is matched in onPermissionGranted, which opens the share
                // poster dialog once both storage permissions are granted.
                checkPermission(
                    20000,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
            R.id.coupon_manage -> {
                context?.let {
                    val e = JumpUtils.startSelfActivity(
                        it,
                        CouponManageActivity::class.java
                    )
                    e?.start()
                }
            }
            // Each order entry opens MyOrderActivity with a distinct showPosition from 0 to 7. The
            // number passed matters, not the order of the branches: travel passes 3 and shopping
            // passes 4, even though shopping is listed first.
            R.id.order_sports -> {
                context?.let {
                    val e = JumpUtils.startSelfActivity(it, MyOrderActivity::class.java)
                    e?.putExtra("showPosition", 0)
                    e?.start()
                }
            }
            R.id.order_education -> {
                context?.let {
                    val e = JumpUtils.startSelfActivity(it, MyOrderActivity::class.java)
                    e?.putExtra("showPosition", 1)
                    e?.start()
                }
            }
            R.id.order_healthy -> {
                context?.let {
                    val e = JumpUtils.startSelfActivity(it, MyOrderActivity::class.java)
                    e?.putExtra("showPosition", 2)
                    e?.start()
                }
            }
            R.id.order_shopping -> {
                context?.let {
                    val e = JumpUtils.startSelfActivity(it, MyOrderActivity::class.java)
                    e?.putExtra("showPosition", 4)
                    e?.start()
                }
            }
            R.id.order_travel -> {
                context?.let {
                    val e = JumpUtils.startSelfActivity(it, MyOrderActivity::class.java)
                    e?.putExtra("showPosition", 3)
                    e?.start()
                }
            }
            R.id.order_hotel -> {
                context?.let {
                    val e = JumpUtils.startSelfActivity(it, MyOrderActivity::class.java)
                    e?.putExtra("showPosition", 5)
                    e?.start()
                }
            }
            R.id.order_ticket -> {
                context?.let {
                    val e = JumpUtils.startSelfActivity(it, MyOrderActivity::class.java)
                    e?.putExtra("showPosition", 6)
                    e?.start()
                }
            }

            // match_ticket is the eighth entry and passes 7, the highest position used.
            R.id.match_ticket -> {
                context?.let {
                    val e = JumpUtils.startSelfActivity(it, MyOrderActivity::class.java)
                    e?.putExtra("showPosition", 7)
                    e?.start()
                }
            }
            // The profile, information and history entries open their activities with no extras.
            R.id.user_info_layout -> {
                context?.let {
                    val e = JumpUtils.startSelfActivity(it, EditUserInfoActivity::class.java)
                    e?.start()
                }
            }
            R.id.function_info -> {
                context?.let {
                    val e = JumpUtils.startSelfActivity(it, InformationActivity::class.java)
                    e?.start()
                }
            }
            R.id.function_history -> {
                context?.let {
                    val e = JumpUtils.startSelfActivity(it, BrowsingHistoryActivity::class.java)
                    e?.start()
                }
            }
        }
    }

    /**
     * Runs after the base class reports a grant. The request code shows which tap started the
     * permission request, 10000 for calling and 20000 for sharing.
     */
    override fun onPermissionGranted(activity: Activity, requestCode: Int) {
        super.onPermissionGranted(activity, requestCode)
        if (requestCode == 10000) {
            // Dials whatever showUserInfo last stored, which is still empty if no info response
            // has arrived.
            CommonUtils.dialPhone(customerServiceTel)
        }

        if (requestCode == 20000) {
            //分享
            val userId = (UserPrefs.getInstance()).getValue("USER_ID", 0)
            val url = ApiConfig.DOWN + "/downapp?userId=" + userId
            val shareUrl = ApiConfig.getBaseUrl + "api/user/popularize/getPopularizeQrcode?url=" + url
            val shareDialog = ShareDialog(activity)
            shareDialog.setShareTitle("分享海报")
            // ShareCallback gets the poster URL, the activity and the dialog, so it can run the
            // share and then close the dialog itself.
            shareDialog.setListener(ShareCallback(shareUrl,activity,shareDialog))
            shareDialog.show()
        }
    }

    // Shares the poster to WeChat friends (target 1) or to Moments, then closes the dialog
    private  class ShareCallback(val url : String, val activity: Activity, val dialog: ShareDialog) : ShareDialog.ShareTargetListener {
        override fun onTargetSelected(target: Int) {
            val shareParams = ShareParams()
            // Any target other than 1 falls to WEIXIN_CIRCLE, so unexpected target values share
            // there as well.
            shareParams.platform = if (target == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE
            shareParams.title = "分享海报"
            shareParams.url = url
            ShareHelper.share(activity, shareParams)
            // The dialog is dismissed right after the share is handed to ShareHelper, whatever the
            // share's outcome.
            dialog.dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Releases the ImmersionBar state that onResume sets up with ImmersionBar.with(this).
        ImmersionBar.destroy(this)
    }
    /**
     * Presenter errors are ignored, so the screen keeps the cached name and avatar and whatever
     * the last successful responses drew.
     */
    override fun onError(errorMsg: String?) {

    }

    override fun onResume() {
        super.onResume()
        // The transparent status bar is applied again each time the fragment resumes, not only
        // once at creation.
        val immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar()
        immersionBar.init()
        loadUserInfo()

        CommonUtils.uploadUserImage(UserCenterFragment::class.java.name)
    }

    /**
     * Fills the member card from the presenter's user info. It then stores the level, completeness
     * flag and real name in UserPrefs, and keeps the service phone and goods id in fields.
     */
    override fun showUserInfo(t: UserInfoData) {
        // A null or empty vipNo clears the text instead of showing the prefix alone.
        requireView().findViewById<TextView>(R.id.tv_member_no).text =
            if (t.result.vipNo.isNullOrEmpty()) "" else "会员号:" + t.result.vipNo
        if (!t.result.vipEndTime.isNullOrEmpty()) {
            // vipEndTime must match the pattern yyyy-MM-dd HH:mm:ss. It is parsed to a Date and
            // reformatted with the year, month and day pattern before the validity prefix is
            // added.
            val date = TimeUtils.stringToDate(t.result.vipEndTime, "yyyy-MM-dd HH:mm:ss")
            val time: String =
                TimeUtils.dateFormat(date.time, "yyyy年MM月dd日")
            requireView().findViewById<TextView>(R.id.tv_member_time).text = "有效期:" + time;
        } else {
            requireView().findViewById<TextView>(R.id.tv_member_time).text = "";
        }

        // Levels 0 to 5 map to card names and backgrounds. Level 0 hides the member number and
        // date. Levels 0 and 1 share icon_user_card_2 and card_2, and levels 2 to 5 use cards 3 to
        // 6 in order. Any other value matches no branch and leaves the card as it was.
        when (t.result.userLevel) {
            0 -> {
                requireView().findViewById<TextView>(R.id.tv_member_no).visibility =
                    View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_member_time).visibility =
                    View.INVISIBLE
                requireView().findViewById<TextView>(R.id.tv_card_name).text =
                    "星跃会员"
                requireView().findViewById<TextView>(R.id.tv_user_level).text =
                    "立即开通"
                requireView().findViewById<RelativeLayout>(R.id.member_layout)
                    .setBackgroundResource(R.drawable.icon_user_card_2)
                requireView().findViewById<RelativeLayout>(R.id.user_member_layout)
                    .setBackgroundResource(R.drawable.card_2)
            }
            1 -> {
                requireView().findViewById<TextView>(R.id.tv_member_no).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_member_time).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_card_name).text =
                    "星跃会员"
                requireView().findViewById<TextView>(R.id.tv_user_level).text =
                    "当前等级：星跃会员"
                requireView().findViewById<RelativeLayout>(R.id.member_layout)
                    .setBackgroundResource(R.drawable.icon_user_card_2)
                requireView().findViewById<RelativeLayout>(R.id.user_member_layout)
                    .setBackgroundResource(R.drawable.card_2)
            }
            2 -> {
                requireView().findViewById<TextView>(R.id.tv_member_no).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_member_time).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_card_name).text =
                    "俱乐部会员"
                requireView().findViewById<TextView>(R.id.tv_user_level).text =
                    "当前等级：俱乐部会员"
                requireView().findViewById<RelativeLayout>(R.id.member_layout)
                    .setBackgroundResource(R.drawable.icon_user_card_3)
                requireView().findViewById<RelativeLayout>(R.id.user_member_layout)
                    .setBackgroundResource(R.drawable.card_3)
            }
            3 -> {
                requireView().findViewById<TextView>(R.id.tv_member_no).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_member_time).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_card_name).text =
                    "俱乐部白金会员"
                requireView().findViewById<TextView>(R.id.tv_user_level).text =
                    "当前等级：俱乐部白金会员"
                requireView().findViewById<RelativeLayout>(R.id.member_layout)
                    .setBackgroundResource(R.drawable.icon_user_card_4)
                requireView().findViewById<RelativeLayout>(R.id.user_member_layout)
                    .setBackgroundResource(R.drawable.card_4)
            }
            4 -> {
                requireView().findViewById<TextView>(R.id.tv_member_no).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_member_time).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_card_name).text =
                    "俱乐部钻石会员"
                requireView().findViewById<TextView>(R.id.tv_user_level).text =
                    "当前等级：俱乐部钻石会员"
                requireView().findViewById<RelativeLayout>(R.id.member_layout)
                    .setBackgroundResource(R.drawable.icon_user_card_5)
                requireView().findViewById<RelativeLayout>(R.id.user_member_layout)
                    .setBackgroundResource(R.drawable.card_5)
            }
            5 -> {
                requireView().findViewById<TextView>(R.id.tv_member_no).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_member_time).visibility =
                    View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_card_name).text =
                    "俱乐部黑金会员"
                requireView().findViewById<TextView>(R.id.tv_user_level).text =
                    "当前等级：俱乐部黑金会员"
                requireView().findViewById<RelativeLayout>(R.id.member_layout)
                    .setBackgroundResource(R.drawable.icon_user_card_6)
                requireView().findViewById<RelativeLayout>(R.id.user_member_layout)
                    .setBackgroundResource(R.drawable.card_6)
            }
        }
        // The level is stored under USER_LEVEL even when it matched no branch above.
        UserPrefs.getInstance()
            .putValue("USER_LEVEL", t.result.userLevel);

        // The profile counts as complete only when birthday and real name are non-empty and gender
        // is non-zero. For example, a filled birthday and name with gender 0 stores false.
        UserPrefs.getInstance()
            .putValue(
                "USER_INFO_COMPLETE",
                if (t.result.birthday.isNullOrEmpty() || t.result.gender == 0 || t.result.realname.isNullOrEmpty()) false else true
            )
        UserPrefs.getInstance().putValue("USER_REAL_NAME", t.result.realname)
        // toString keeps the field a String, which is the form the wallet click passes as an
        // extra.
        memberGoodsId = t.result.vipGoodsId.toString()

        // Overwrites the number that the service entry dials after CALL_PHONE is granted.
        customerServiceTel = t.result.customerServiceTel

        // The member card becomes clickable only here, after a successful info response.
        // loadUserInfo removes this listener when logged out.
        requireView().findViewById<RelativeLayout>(R.id.member_layout)
            .setOnClickListener {
                context?.let { it1 ->
                    val e =
                        JumpUtils.startSelfActivity(
                            it1,
                            MemberH5Activity::class.java
                        )
                    e?.start()
                }
            }
    }

    /**
     * Writes all eight counts, then hides each badge whose count is zero. A sportNum of 3 shows
     * "3", while 0 sets the badge to GONE so it takes no layout space. Fields map to views by
     * category, for example teachNum to tv_education_num and flightNum to tv_plane_num.
     */
    override fun showUserOrderNum(t: UserOrderNumData) {
        requireView().findViewById<TextView>(R.id.tv_sport_num).text = t.data.sportNum.toString()
        requireView().findViewById<TextView>(R.id.tv_education_num).text =
            t.data.teachNum.toString()
        requireView().findViewById<TextView>(R.id.tv_healthy_num).text = t.data.healthNum.toString()
        requireView().findViewById<TextView>(R.id.tv_travel_num).text = t.data.travelNum.toString()
        requireView().findViewById<TextView>(R.id.tv_shopping_num).text = t.data.shopNum.toString()
        requireView().findViewById<TextView>(R.id.tv_hotel_num).text = t.data.hotelNum.toString()
        requireView().findViewById<TextView>(R.id.tv_plane_num).text = t.data.flightNum.toString()
        requireView().findViewById<TextView>(R.id.tv_match_num).text = t.data.matchNum.toString()

        requireView().findViewById<TextView>(R.id.tv_sport_num).visibility =
            if (t.data.sportNum == 0) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_education_num).visibility =
            if (t.data.teachNum == 0) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_healthy_num).visibility =
            if (t.data.healthNum == 0) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_travel_num).visibility =
            if (t.data.travelNum == 0) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_shopping_num).visibility =
            if (t.data.shopNum == 0) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_hotel_num).visibility =
            if (t.data.hotelNum == 0) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_plane_num).visibility =
            if (t.data.flightNum == 0) View.GONE else View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_match_num).visibility =
            if (t.data.matchNum == 0) View.GONE else View.VISIBLE
    }

    /**
     * Read by the wallet click in initView at tap time, so it returns whatever the latest
     * showUserInfo stored.
     */
    fun getMemberGoodsId(): String {
        return memberGoodsId;
    }
}
