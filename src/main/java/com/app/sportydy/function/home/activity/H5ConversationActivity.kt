package com.app.sportydy.function.home.activity

/**
 * A brand's customer-service chat page, at the "targetUrl" extra; its title is the page's own.
 */
class H5ConversationActivity : CommonlyH5Activity() {

    override fun getPageUrl(): String? = intent.getStringExtra("targetUrl")
}
