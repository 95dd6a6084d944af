/*
 * Binds each notice record to one row, showing its title, content and time, an unread dot and an
 * icon chosen by type.
 */
package com.app.sportydy.function.home.adapter

import com.app.sportydy.R
import com.app.sportydy.function.home.bean.MessageListData
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomeNoticeAdapter(res:Int= R.layout.recycle_home_notice): BaseQuickAdapter<MessageListData.DataBean, BaseViewHolder>(res) {

    override fun convert(helper: BaseViewHolder, item: MessageListData.DataBean) {
        helper.setText(R.id.tv_title, item.title)
        helper.setText(R.id.tv_content, item.content)
        // The dot shows only when readStatus is exactly 0; any other value, read or unknown, hides
        // it.
        helper.setVisible(R.id.point,(item.readStatus==0))
        helper.setText(R.id.tv_time, item.addTime)
        // Type 1 gets the payment icon, and every other type, including unexpected values, falls
        // back to the system message icon.
        helper.setImageResource(R.id.iv_type,if(item.type==1) R.mipmap.payment  else R.mipmap.message_system )
    }

}
