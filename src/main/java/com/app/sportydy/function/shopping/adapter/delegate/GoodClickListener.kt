/*
 * Opens a product page for one EquipmentItemBean by passing its detailType and its id, converted
 * to a string, to JumpUtils.startProduceActivity.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.view.View
import com.app.sportydy.function.match.bean.EquipmentItemBean
import com.app.sportydy.utils.JumpUtils

internal class GoodClickListener : View.OnClickListener {
    private var bean: EquipmentItemBean

    constructor(bean: EquipmentItemBean) {
        this.bean = bean
    }

    override fun onClick(v: View) {
        JumpUtils.startProduceActivity(v.context, bean.detailType, bean.id.toString())
    }
}
