/*
 * Works out which product variant matches the specification values currently marked choosed. It
 * runs the same selection pass as ProductSpecModel but never updates canChoose on any value.
 */
package com.app.sportydy.function.shopping.mvp.model

import android.text.TextUtils
import com.app.sportydy.function.shopping.bean.ProductDetailResponce

class ProductSpecChecker(detail: ProductDetailResponce.DetailData) : ProductSpecModel(detail){
    override fun refreshProductChoice() {
        // Slot i holds the chosen value of specification i, or null when none is chosen. If
        // several values are marked choosed, the last one wins.
        val selectSpecifications = arrayOfNulls<String>(detail.specificationList!!.size)
        for (i in 0 until detail.specificationList!!.size) {
            for (value in detail.specificationList!![i].valueList ?: continue) {
                if (value.choosed)
                    selectSpecifications[i] = value.value
            }
        }
        detail.productChoosed = null
        for (i in 0 until detail.specificationList!!.size) {
            for (j in 0 until detail.productList!!.size) {
                for (k in 0 until selectSpecifications.size) {
                    if (i != k) {
                        TextUtils.isEmpty((selectSpecifications[k]))
                    }
                }
                // A product is picked only when its specifications list equals the chosen values
                // element by element and in size. When several products match, the last one in
                // productList is kept.
                if(selectSpecifications.asList() == (detail.productList!![j].specifications!!)) {
                    detail.productChoosed = detail.productList!![j]
                }

            }
        }
    }
}
