package com.miteria.common.utils

import android.content.Context

/**
 * The application context for the helpers that save, show or start things outside an activity.
 * Both are set when the application starts.
 */
object FileSaveConfig {
    lateinit var context: Context
    lateinit var appContext: Context
}
