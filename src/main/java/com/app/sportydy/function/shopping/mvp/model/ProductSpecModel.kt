/*
 * Recomputes, from the values marked choosed, which values of each specification can still be
 * picked and which product variant is selected. refreshProductChoice rewrites canChoose and
 * productChoosed on the shared detail object. notifyChanged runs it and then notifies
 * detail.observable's observers.
 */
package com.app.sportydy.function.shopping.mvp.model

import android.text.TextUtils
import com.app.sportydy.function.shopping.bean.ProductDetailResponce

open class ProductSpecModel(val detail: ProductDetailResponce.DetailData) {
    open fun refreshProductChoice() {
        val selectSpecifications = arrayOfNulls<String>(detail.specificationList!!.size)
        for (i in 0 until detail.specificationList!!.size) {
            for (value in detail.specificationList!![i].valueList ?: continue) {
                if (value.choosed)
                    selectSpecifications[i] = value.value
            }
        }
        detail.productChoosed = null
        for (i in 0 until detail.specificationList!!.size) {
            // Every value is reset first, so a value ends up choosable only if a compatible
            // product sets it below.
            detail.specificationList!![i].valueList?.forEach { it.canChoose = false }
            for (j in 0 until detail.productList!!.size) {
                var ignore = false
                for (k in 0 until detail.specificationList!!.size) {
                    // A product is skipped for specification i if it conflicts with a chosen value
                    // of another specification. The choice for i itself is ignored, so
                    // alternatives stay selectable. For example, with Red and M chosen and size
                    // being checked, Blue/L is skipped but Red/L is not.
                    if (i != k && !TextUtils.isEmpty((selectSpecifications[k])) && selectSpecifications[k] != detail.productList!![j].specifications!![k]) {
                        ignore = true
                        break
                    }
                }
                if (!ignore) {
                    for (value in detail.specificationList!![i].valueList!!) {
                        if (detail.productList!![j].specifications!![i] == value.value) {
                            // The OR keeps a value choosable once any compatible product with
                            // number above zero offers it.
                            value.canChoose = value.canChoose || detail.productList!![j].number!! > 0
                        }
                    }
                }
                if(selectSpecifications.asList() == (detail.productList!![j].specifications!!)) {
                    detail.productChoosed = detail.productList!![j]
                }

            }
        }
    }

    fun notifyChanged() {
        refreshProductChoice()
        detail.observable.mSetChanged()
        detail.observable.notifyObservers()
    }
}
