package com.miteria.common.utils

import android.content.Context

/**
 * The context for the network cache directory and the preferences; set when the application
 * starts.
 */
object ToolsConfig {
    lateinit var mContext: Context
}
