/*
 * Shows the user's wallet and routes to bills and recharge. initData and onNewIntent both ask the
 * presenter for account data, and showAccount fills the balance, credit and total views. The two
 * bill rows open BillDetailsActivity, each with its own type. Recharge goes straight to
 * MemberDetailActivity when the cached profile is complete. Otherwise a MemberInfoDialog collects
 * name, gender and birthday for presenter.updateUserInfo, and showResult then opens the same
 * detail page with the launch intent's memberGoodsId.
 */
package com.app.sportydy.function.home.activity

import android.content.Intent
import android.os.Bundle
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.api.UserAccountRequest
import com.app.sportydy.presenter.UserAccountPresenter
import com.app.sportydy.view.AccountView
import com.app.sportydy.function.home.dialog.MemberInfoDialog
import com.app.sportydy.function.shopping.activity.MemberDetailActivity
import com.app.sportydy.function.ticket.bean.ResultData
import com.app.sportydy.function.ticket.bean.UserAccountData
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.SpCache
import kotlinx.android.synthetic.main.activity_my_wallet__page.*

class MyWalletActivity :
    SportBaseActivity<UserAccountRequest, AccountView, UserAccountPresenter>(), AccountView {

    // Returns no load target, unlike NoticeListActivity, which hands over its refresh layout.
    override fun getLoadTarget(): Any? {
        return null
    }

    override fun initData() {
        presenter?.loadUserAccount()
    }

    override fun showAccount(data: UserAccountData) {
        tv_balance.text = data.result.remainAmount.toString()
        tv_credit.text = data.result.remainVoucher.toString()
        // The total is the sum of the two fields, so a voucher of 20 and a balance of 30 shows 50.
        tv_my_amount.text = (data.result.remainVoucher + data.result.remainAmount).toString()
    }

    override fun showResult(data: ResultData) {
        // Read from the activity's intent at callback time, so this is null if the launcher gave
        // no memberGoodsId.
        var id = intent.getStringExtra("memberGoodsId")
        JumpUtils.startSelfActivity(this, MemberDetailActivity::class.java)
            ?.putExtra("id", id)?.start()
    }

    override fun initView() {

        // Captured once here and reused by the recharge click below.
        var id = intent.getStringExtra("memberGoodsId")
        iv_back.setOnClickListener { finish() }
        balance_bill_layout.setOnClickListener {
            val intent = JumpUtils.startSelfActivity(this, BillDetailsActivity::class.java)
            // Type 1 marks the balance bill and type 2 marks the credit bill, matching the row
            // clicked.
            intent.putExtra("type", 1)
            intent.start()
        }
        credit_bill_layout.setOnClickListener {
            val intent = JumpUtils.startSelfActivity(this, BillDetailsActivity::class.java)
            intent.putExtra("type", 2)
            intent.start()
        }
        tv_recharge.setOnClickListener {
            // Only a complete profile may open the member page directly; otherwise the dialog must
            // gather the missing fields first.
            if (SpCache.getInstance().isUserInfoComplete()) {
                JumpUtils.startSelfActivity(this, MemberDetailActivity::class.java)
                    ?.putExtra("id", id)?.start()
            } else {
                var dialog = MemberInfoDialog(this)
                dialog.setListener(object : MemberInfoDialog.MemberInfoSubmitListener {
                    override fun onSubmit(realname: String, gender: Int, birthday: String) {
                        // These key names form the update payload the presenter sends.
                        var map = HashMap<String, Any>()
                        map["realname"] = realname
                        map["gender"] = gender
                        map["birthday"] = birthday
                        presenter?.updateUserInfo(map)
                    }
                })
                dialog.show()
            }
        }
        // Shared singleton listener with no per-activity state.
        iv_question.setOnClickListener(WalletTipClickListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Status bar styling
        immersionBar?.statusBarColor(R.color.theme_color)?.fitsSystemWindows(true)?.statusBarDarkFont(true)?.init()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_wallet__page
    }

    // Reloads figures when the activity is brought back with a new intent; getIntent still returns
    // the original launch intent, so memberGoodsId is unchanged.
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        presenter?.loadUserAccount()
    }
}
