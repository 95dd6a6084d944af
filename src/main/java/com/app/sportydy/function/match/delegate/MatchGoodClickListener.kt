/*
 * Click handler tied to one equipment item. It opens the product page through JumpUtils with the
 * item's detailType and its id as a string.
 */
package com.app.sportydy.function.match.delegate

import android.view.View

import com.app.sportydy.function.match.bean.EquipmentItemBean
import com.app.sportydy.utils.JumpUtils

class MatchGoodClickListener(val bean: EquipmentItemBean) :
    View.OnClickListener {
    override fun onClick(view: View) {
        JumpUtils.startProduceActivity(view.context, bean.detailType, bean.id.toString())
    }
}
