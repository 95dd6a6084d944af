/*
 * Holds hotel search criteria as mutable, nullable properties; being Serializable, an instance can
 * be written whole with Java serialization.
 */
package com.app.sportydy.function.hotel.bean

import java.io.Serializable

class HotelQueryParams : Serializable {
    /**
     * cityCode starts as an empty string, while the other text criteria start as null.
     */
    var cityCode: String? = ""
    var keyword: String? = null
    var latitude: String? = null
    var location: String? = null
    var longitude: String? = null
    /**
     * Paging starts at page 1 with 15 results per page unless a caller changes these.
     */
    var pageNo: Int? = 1
    var pageSize: Int? = 15
    var title: String? = null
    var hotelName: String? = null
    var order: String? = null
    var sort: String? = null
    var checkInDate: String? = null
    var checkOutDate: String? = null
    var starRating: String? = null
    var startPrice: String? = null
    var finishPrice: String? = null
    var breakfastTypeID: String? = null
    var bedTypeID: String? = null
    var currentLocation: String? = null
}
