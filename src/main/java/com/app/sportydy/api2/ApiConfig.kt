package com.app.sportydy.api2

/**
 * The app's hosts. BASE_URL is the API: BaseUrlInterceptor sends every request tagged with a
 * base_type header to its scheme, host and port. The others are the H5 pages opened in web views
 * and shared as links.
 *
 * The JVM system property sportydy.api.url (e.g. http://127.0.0.1:8080/), read by init, points
 * the API at another server; without it the API stays at its default.
 */
object ApiConfig {
    private const val API_URL_PROPERTY = "sportydy.api.url"

    var BASE_URL = "https://api.server.example"

    /** The API with a trailing slash, for paths without a leading one. */
    var getBaseUrl = "$BASE_URL/"

    val H5_BASE_URL = "https://m.app.example"
    val WEB_BASE_URL = H5_BASE_URL
    val Busi_BASE_URL = H5_BASE_URL
    val H5JumpUrl = H5_BASE_URL
    val DOWN = H5_BASE_URL
    val baseUrl = H5_BASE_URL

    fun init() {
        val apiUrl = System.getProperty(API_URL_PROPERTY)
        if (!apiUrl.isNullOrEmpty()) {
            BASE_URL = apiUrl.trimEnd('/')
            getBaseUrl = "$BASE_URL/"
        }
    }
}
