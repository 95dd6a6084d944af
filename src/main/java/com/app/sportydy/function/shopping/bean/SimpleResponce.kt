/*
 * Wraps a server result; dataString turns data into text.
 */
package com.app.sportydy.function.shopping.bean

/**
 * description ： 通用的结果实体类
 */
data class SimpleResponce(var data: Any?, var errmsg: String, var errno: Int = -1) {
    val dataString: String?
        get() {
        var result: String? = null
        data?.let {
            if (it is String) {
                result = it
            }
            // Numbers are truncated, so 3.7 gives "3"; other types yield null.
            if (it is Number) {
                result = it.toInt().toString()
            }
        }
        return result
    }
}
