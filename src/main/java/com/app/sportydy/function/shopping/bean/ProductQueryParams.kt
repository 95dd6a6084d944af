/*
 * Collects product search filters, paging and sorting as strings; getParamMap reflects over this
 * class's declared fields and uses each field name as a request key.
 */
package com.app.sportydy.function.shopping.bean

import android.text.TextUtils

/**
 * description ：商品搜索请求参数
 */
public class ProductQueryParams() {
    var categoryId:String? = null
    var category1Id:String? = null
    var brandId:String? = null
    var isNew:String? = null
    var isHot:String? = null
    var keyword:String? = null
    var page:String? = "1"
    var size:String? = "10"
    var sort:String? = "is_hot" // 排序字段
    var order:String? = "desc" // 排序工具 asc | desc
    fun getParamMap(): Map<String, String> {
        val  map:MutableMap<String, String> = HashMap()
        for (field in ProductQueryParams::class.java.declaredFields) {
            var value = field.get(this)
            // Null or empty values are skipped; defaults such as page "1" are sent unless cleared.
            if (value != null && !TextUtils.isEmpty(value.toString())) {
                field.name?.let { map.put(it, value as String) }
            }
        }
        return map
    }
}
