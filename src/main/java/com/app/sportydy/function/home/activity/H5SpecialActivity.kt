package com.app.sportydy.function.home.activity

import com.app.sportydy.api2.ApiConfig

/**
 * A marketing activity's H5 page, for the activity whose number is the "id" extra; its title is
 * the page's own.
 */
class H5SpecialActivity : CommonlyH5Activity() {

    override fun getPageUrl(): String? =
        "${ApiConfig.H5_BASE_URL}/activeDetail?id=${intent.getIntExtra("id", 0)}"
}
