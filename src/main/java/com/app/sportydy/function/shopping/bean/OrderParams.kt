/*
 * Holds the fields of an order submission and turns some of them into a string map for a request.
 */
package com.app.sportydy.function.shopping.bean

class OrderParams {
    var cartId: String? = "0"
    var addressId: String? = ""
    var message: String? = ""
    var passengerIds: List<Int>? = null
    var isTravel = false
    var consignee: String? = ""
    var mobile: String? = ""
    var needCalendar = false
    var contestantId:String? = ""

    /**
     * cartId is always put in the map and defaults to "0". message, contestantId and addressId are
     * added only when non-null, so empty strings are still sent. passengerIds, isTravel,
     * consignee, mobile and needCalendar never enter the map.
     */
    fun genParamMap(): Map<String, String> {
        val map = HashMap<String, String>()
        map["cartId"] = cartId.toString()
        message?.let { map["message"] = it }
        contestantId?.let { map["contestantId"] = it }
        addressId?.let { map["addressId"] = it }
        return map
    }
}
