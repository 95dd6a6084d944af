/*
 * Single callback for any operation that reports back only a ResultData.
 */
package com.app.sportydy.view

import com.app.sportydy.function.ticket.bean.ResultData
import com.miteria.common.baseUI.BaseView

interface ResultView :BaseView{
    fun showResult(data: ResultData)
}
