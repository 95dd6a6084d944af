/*
 * Singleton click listener that opens CommonlyH5Activity on the walletTip page under
 * ApiConfig.H5JumpUrl, with a fixed title; MyWalletActivity attaches it to its question icon.
 */
package com.app.sportydy.function.home.activity

import android.view.View
import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.utils.JumpUtils

internal object WalletTipClickListener : View.OnClickListener {

    override fun onClick(view: View) {
        val url = ApiConfig.H5JumpUrl + "/walletTip"
        val intent = JumpUtils.startSelfActivity(view.context, CommonlyH5Activity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "钱包余额规则")
        intent.start()

    }
}
