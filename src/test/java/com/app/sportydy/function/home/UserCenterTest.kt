package com.app.sportydy.function.home

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.app.sportydy.AppDriver
import com.app.sportydy.R
import com.app.sportydy.SportMainActivity
import com.app.sportydy.function.FromHome
import com.app.sportydy.function.home.activity.BillDetailsActivity
import com.app.sportydy.function.home.activity.BrowsingHistoryActivity
import com.app.sportydy.function.home.activity.EditUserInfoActivity
import com.app.sportydy.function.home.activity.InformationActivity
import com.app.sportydy.function.home.activity.MyWalletActivity
import com.app.sportydy.function.home.activity.SetPasswordActivity
import com.app.sportydy.function.home.activity.UserSettingActivity
import com.app.sportydy.function.login.LoginDriver
import com.app.sportydy.function.shopping.MallDriver
import com.app.sportydy.function.shopping.activity.AddressEditActivity
import com.app.sportydy.function.shopping.activity.ProductDetailActivity
import com.app.sportydy.utils.SpCache
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

/** The "Me" jobs (U1-U5, U9, L3, L4, P14), each from its entry after logging in through the login screens. */
@RunWith(RobolectricTestRunner::class)
class UserCenterTest {

    companion object {
        private lateinit var backend: Backend

        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend() }

        @AfterClass @JvmStatic fun stopBackend() = backend.stop()

        /** Starts the activity that [from] started last, as Android would. */
        fun <T : Activity> next(from: Activity, type: Class<T>): T {
            val intent = shadowOf(from).nextStartedActivity
            assertEquals(type.name, intent?.component?.className)
            return Robolectric.buildActivity(type, intent).setup().get()
        }

        /** The Me tab of the main screen, logged in as [mobile]. */
        fun meTab(mobile: String): SportMainActivity {
            LoginDriver.login(backend, mobile)
            val main = Robolectric.buildActivity(SportMainActivity::class.java).setup().get()
            ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_agreement)?.performClick()
            AppDriver.tap(main.window.decorView, "我")
            return main
        }

        fun texts(activity: Activity) = AppDriver.visibleTexts(activity.window.decorView)
    }

    @Before fun prefs() = LoginDriver.freshPrefs()

    /** U1: the Me page shows the user's name and membership from the backend. */
    @Test
    fun meShowsProfileAndMembership() {
        val main = meTab("13800000001")
        assertTrue(AppDriver.waitFor { texts(main).containsAll(listOf("跑者小王", "当前等级：俱乐部会员", "会员号:V000001")) })
    }

    /** U4: the wallet shows the balance and credit of the account. */
    @Test
    fun walletShowsBalance() {
        val main = meTab("13800000001")
        main.findViewById<View>(R.id.accounts_wallet).performClick()
        val wallet = next(main, MyWalletActivity::class.java)
        assertTrue(AppDriver.waitFor { wallet.findViewById<TextView>(R.id.tv_balance).text.toString() == "500.0" })
        assertEquals("0.0", wallet.findViewById<TextView>(R.id.tv_credit).text.toString())
    }

    /** U5: the balance bill lists the wallet records, newest first. */
    @Test
    fun billListsRecords() {
        val main = meTab("13800000001")
        main.findViewById<View>(R.id.accounts_wallet).performClick()
        val wallet = next(main, MyWalletActivity::class.java)
        wallet.findViewById<View>(R.id.balance_bill_layout).performClick()
        val bill = next(wallet, BillDetailsActivity::class.java)
        assertTrue(AppDriver.waitFor { texts(bill).contains("+¥600.00") })
        val shown = texts(bill)
        assertEquals(listOf("余额明细", "+¥30.00", "退款", "-¥130.00", "消费", "+¥600.00", "充值"),
            shown.filterNot { it.matches(Regex("\\d{4}-.*")) })
    }

    /** L4: the wallet password is set with the SMS code sent to the user's phone. */
    @Test
    fun setWalletPassword() {
        val main = meTab("13900000002")
        main.findViewById<View>(R.id.iv_my_setting).performClick()
        val settings = next(main, UserSettingActivity::class.java)
        settings.findViewById<View>(R.id.password_layout).performClick()
        val page = next(settings, SetPasswordActivity::class.java)
        assertEquals("13900000002", page.findViewById<TextView>(R.id.tv_mobile_num).text.toString())
        page.findViewById<TextView>(R.id.tv_get_code).performClick()
        assertTrue(AppDriver.waitFor { backend.state.smsCode("13900000002") != null })
        page.findViewById<EditText>(R.id.et_code_num).setText(backend.state.smsCode("13900000002"))
        page.findViewById<EditText>(R.id.et_password_num).setText("654321")
        page.findViewById<EditText>(R.id.et_sure_password_num).setText("654321")
        page.findViewById<TextView>(R.id.tv_sure).performClick()
        assertTrue(AppDriver.waitFor { page.isFinishing })
        assertEquals("654321", backend.state.find("users", "mobile", "13900000002").get("payPassword").asString)
        assertEquals(true, SpCache.getInstance().getValue("USER_HAS_PWD", false))
    }

    /** L3: logging out clears the stored session and goes back to the main screen. */
    @Test
    fun logOut() {
        val main = meTab("13800000001")
        main.findViewById<View>(R.id.iv_my_setting).performClick()
        val settings = next(main, UserSettingActivity::class.java)
        AppDriver.tap(settings.window.decorView, "退出登录")
        assertFalse(SpCache.getInstance().isLoggedIn())
        assertEquals(SportMainActivity::class.java.name, shadowOf(settings).nextStartedActivity?.component?.className)
        assertTrue(settings.isFinishing)
    }

    /** L3: back on the Me tab after logging out, the account's name and membership no longer show. */
    @Test
    fun logOutClearsMeTab() {
        LoginDriver.login(backend, "13800000001")
        val controller = Robolectric.buildActivity(SportMainActivity::class.java).setup()
        val main = controller.get()
        ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_agreement)?.performClick()
        AppDriver.tap(main.window.decorView, "我")
        assertTrue(AppDriver.waitFor { texts(main).containsAll(listOf("跑者小王", "会员号:V000001")) })
        main.findViewById<View>(R.id.iv_my_setting).performClick()
        controller.pause()
        val settings = next(main, UserSettingActivity::class.java)
        AppDriver.tap(settings.window.decorView, "退出登录")
        controller.resume()
        AppDriver.waitFor(500) { false }
        assertTrue(texts(main).toString(), texts(main).none { it in listOf("跑者小王", "会员号:V000001", "当前等级：俱乐部会员") })
    }

    /** U3: clearing the cache empties the cache folder and shows the new size. */
    @Test
    fun clearCache() {
        val main = meTab("13800000001")
        main.findViewById<View>(R.id.iv_my_setting).performClick()
        val file = File(main.cacheDir, "pictures/old.png").apply { parentFile.mkdirs(); writeBytes(ByteArray(2048)) }
        val settings = next(main, UserSettingActivity::class.java)
        val label = settings.findViewById<TextView>(R.id.tv_cache)
        val before = label.text.toString()
        settings.findViewById<View>(R.id.cache_layout).performClick()
        assertFalse(file.exists())
        assertTrue("$before -> ${label.text}", before != label.text.toString())
    }

    /** U2: a changed nickname and a picture picked from the gallery as avatar (uploaded first) are saved to the backend. */
    @Test
    fun editNicknameAndAvatar() {
        val main = meTab("13700000003")
        main.findViewById<View>(R.id.user_info_layout).performClick()
        val edit = next(main, EditUserInfoActivity::class.java)
        edit.findViewById<View>(R.id.tv_name).performClick()
        edit.findViewById<EditText>(R.id.et_name).setText("老陈打球")
        shadowOf(edit.application).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE")
        edit.findViewById<View>(R.id.head_layout).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_take_album).performClick()
        val picker = shadowOf(edit).nextStartedActivityForResult
        val picture = File(edit.cacheDir, "crop.jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        shadowOf(edit).receiveResult(picker.intent, Activity.RESULT_OK,
            PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { cutPath = picture.path })))
        // the upload's answer sets the avatar to save
        assertTrue(AppDriver.waitFor { backend.state.table("uploads").isNotEmpty() })
        AppDriver.waitFor(500) { false }
        edit.findViewById<View>(R.id.tv_save).performClick()
        val user = backend.state.find("users", "mobile", "13700000003")
        assertTrue(AppDriver.waitFor { user.get("nickname").asString == "老陈打球" })
        assertTrue(AppDriver.waitFor { edit.findViewById<TextView>(R.id.tv_name).text.toString() == "老陈打球" })
        assertTrue(URL(user.get("avatar").asString).readBytes().contentEquals(picture.readBytes()))
    }

    /** U9: the history lists the goods viewed, the latest first; clearing it empties the list and the backend's history. */
    @Test
    fun browsingHistoryClear() {
        val main = meTab("13800000001")
        val shop = MallDriver.openShopHome()
        FromHome.tap(shop, "绿茵训练足球")
        FromHome.start(shop, ProductDetailActivity::class.java)
        assertTrue(AppDriver.waitFor { backend.state.table("footprints").any { it.get("userId").asInt == 1 && it.get("goodsId").asInt == 102 } })
        main.findViewById<View>(R.id.function_history).performClick()
        val history = next(main, BrowsingHistoryActivity::class.java)
        val list = history.findViewById<RecyclerView>(R.id.base_recycler)
        // latest first: the goods just viewed, then the three of the seed's history
        assertTrue(AppDriver.waitFor { list.adapter?.itemCount == 4 })
        assertEquals("绿茵训练足球", texts(history).first { it in listOf("绿茵训练足球", "城市半程马拉松", "疾风竞速跑鞋") })
        AppDriver.tap(history.window.decorView, "清空")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppDriver.waitFor { list.adapter!!.itemCount == 0 || texts(history).none { it == "疾风竞速跑鞋" } })
        assertTrue(backend.state.table("footprints").none { it.get("userId").asInt == 1 })
    }

    /** Opens the first address of user 13800000001 from Me › common info › 收货地址 for editing. */
    private fun editFirstAddress(): AddressEditActivity {
        val main = meTab("13800000001")
        main.findViewById<View>(R.id.function_info).performClick()
        val info = next(main, InformationActivity::class.java)
        AppDriver.tap(info.window.decorView, "收货地址")
        assertTrue(AppDriver.waitFor { AppDriver.viewWithText(info.window.decorView, "北京市朝阳区建国路88号1单元101") != null })
        AppDriver.tap(info.window.decorView, "北京市朝阳区建国路88号1单元101")
        val edit = next(info, AddressEditActivity::class.java)
        return edit
    }

    /** P14: an address edited from Me › common info keeps its region and detail when only its name changes. */
    @Test
    fun editAddressKeepsRegion() {
        val edit = editFirstAddress()
        edit.findViewById<EditText>(R.id.et_name).setText("王小一")
        edit.findViewById<View>(R.id.tv_save).performClick()
        assertTrue(ShadowToast.getTextOfLatestToast(), AppDriver.waitFor { edit.isFinishing })
        val row = backend.state.find("addresses", "id", "1")
        assertEquals(listOf("王小一", "北京市", "北京市", "朝阳区", "建国路88号1单元101"),
            listOf("name", "province", "city", "county", "addressDetail").map { row.get(it).asString })
    }

    /** P14: a valid mobile number beginning 134 is taken when an address is saved. */
    @Test
    fun editAddressTakes134Number() {
        val edit = editFirstAddress()
        edit.findViewById<EditText>(R.id.et_mobile_num).setText("13412345678")
        edit.findViewById<View>(R.id.tv_save).performClick()
        assertTrue(ShadowToast.getTextOfLatestToast(), AppDriver.waitFor { edit.isFinishing })
        assertEquals("13412345678", backend.state.find("addresses", "id", "1").get("tel").asString)
    }
}
