/*
 * Receives a brand list reply for display.
 */
package com.app.sportydy.shopping.view

import com.app.sportydy.function.shopping.bean.BrandResponce
import com.miteria.common.baseUI.BaseView

interface BrandView : BaseView {
    fun showBrands(brands: BrandResponce)
}
