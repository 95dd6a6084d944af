/*
 * Receives plain result replies through two methods with the same signature, so one implementer
 * can keep two requests' outcomes apart.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.shopping.bean.SimpleResponce
import com.miteria.common.baseUI.BaseView

interface SimpleResponseView : BaseView {
    fun showSimpleResult(result: SimpleResponce)
    fun showSimpleResultAlt(result: SimpleResponce)
}
