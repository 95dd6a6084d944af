package lib.log.core

import android.util.Log

/**
 * The app's debug logger: every method writes one line to android.util.Log under the tag TAG.
 */
object Logger {

    private const val TAG = "Logger"

    fun log(msg: String) {
        Log.d(TAG, msg)
    }

    fun d(msg: Any?) {
        Log.d(TAG, msg.toString())
    }

    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    fun logMessage(msg: String) {
        Log.d(TAG, msg)
    }

    fun logObject(obj: Any?) {
        Log.d(TAG, obj.toString())
    }
}
