/*
 * A click listener that copies the express data's shipperCode to the clipboard and confirms with a
 * toast.
 */
package com.app.sportydy.function.order.activity

import android.view.View
import com.app.sportydy.function.home.bean.ExpressInfoData
import com.app.sportydy.utils.ClipboardUtils
import com.app.sportydy.utils.ToastUtils

class CopyClickListener(private val info: ExpressInfoData) : View.OnClickListener {
    override fun onClick(v: View?) {
        val data = info.data
        ClipboardUtils.copyToClipboard(data.shipperCode)
        ToastUtils.showFormattedToast("已复制快递号到剪切板！")
    }

}
