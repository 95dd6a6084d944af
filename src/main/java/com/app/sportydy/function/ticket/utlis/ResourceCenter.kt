/*
 * Holds one lazily created, synchronized shared instance whose mCityData maps keys to city lists
 * and must be assigned before being read.
 */
package com.app.sportydy.function.ticket.utlis

import com.app.sportydy.custom.view.citypicker.model.City

/**
 * 意图：资源中心
 */
class ResourceCenter {
    lateinit var mCityData: LinkedHashMap<String, List<City>>

    companion object {
        val center: ResourceCenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ResourceCenter()
        }
    }

}
