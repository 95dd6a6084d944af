/*
 * Receives contestant defaults, the result of adding a contestant and a plain result reply, and
 * only the last needs a non-null argument.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.shopping.bean.AddContestantData
import com.app.sportydy.function.shopping.bean.ContestantDefaultData
import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.miteria.common.baseUI.BaseView

interface ContestantView : BaseView {
    fun showContestantDefault(data: ContestantDefaultData?)
    fun showAddContestant(data: AddContestantData?)
    fun showContestantResult(result: SimpleResponce)
}
