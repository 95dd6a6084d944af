/*
 * Binds each welfare entry to an item_public_welfare row: title, subtitle and add time fill three
 * text views, and JumpUtils.loadPicUrl loads the cover picture.
 */
package com.app.sportydy.function.welfare.adapter

import com.app.sportydy.R
import com.app.sportydy.function.welfare.bean.WelfareData
import com.app.sportydy.utils.CommonUtils
import com.app.sportydy.utils.JumpUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PublicWelfareAdapter : BaseQuickAdapter<WelfareData.DataBean, BaseViewHolder>(R.layout.item_public_welfare) {

    override fun convert(helper: BaseViewHolder, item: WelfareData.DataBean) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_des, item.subtitle)
        helper.setText(R.id.tv_date, item.addTime)
        // The cover is requested at the full screen width and at the pixel height dpToPx returns
        // for 177.
        JumpUtils.loadPicUrl(helper.getView(R.id.iv_cover), item.picUrl, 2131099739, CommonUtils.getScreenWidth(), CommonUtils.dpToPx(177F))
    }
}
