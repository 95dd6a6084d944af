/*
 * Builds an Intent for a target activity step by step and starts it. putExtra writes straight into
 * the Intent. putBundleValue collects values in a separate Bundle that start or startForResult
 * merge in. Because the Bundle is merged last, its values replace Intent extras that share a key.
 * Null values are skipped by both put methods.
 */
package com.app.sportydy.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * The builder under the name some callers give its type.
 */
typealias Extra = IntentBuilder

/**
 * 跳转意图构造器
 */
class IntentBuilder constructor(private val context: Context, staAny: Class<*>) {

    /**
     * Public, so callers can change the Intent directly before starting it.
     */
    val intent = Intent(context, staAny)

    private val extras = Bundle()

    /**
     * 往Bundle里添加数据
     * @param key String
     * @param value Any
     * @return IntentBuilder
     */
    fun putBundleValue(key: String, value: Any?): IntentBuilder {
        if (value == null) return this
        // Types not listed, such as Int or Long, are dropped without notice. Parcelable is checked
        // before Serializable, so an object implementing both is stored as Parcelable.
        when (value) {
            is String -> extras.putString(key, value)
            is Boolean -> extras.putBoolean(key, value)
            is Float -> extras.putFloat(key, value)
            is Parcelable -> extras.putParcelable(key, value)
            is Serializable -> extras.putSerializable(key, value)
            is IntArray -> extras.putIntArray(key, value)
        }
        return this
    }

    /**
     * 标志内容添加
     * @param flagAdd Int
     * @return IntentBuilder
     */
    fun addFlags(flagAdd: Int): IntentBuilder {
        intent.addFlags(flagAdd)
        return this
    }

    /**
     * 添加数据内容
     * @param key String
     * @param value Any
     * @return IntentBuilder
     */
    fun putExtra(key: String, value: Any?): IntentBuilder {
        if (value == null) return this
        // Here Serializable is checked before Parcelable, the reverse of putBundleValue. String,
        // Boolean, the numbers and IntArray match their own branches first.
        when (value) {
            is String -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Int -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is IntArray -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
        }
        return this
    }

    /**
     * Both aliases route through putExtra, so the same null skipping and type order apply.
     */
    fun put(key: String, value: Any?): IntentBuilder = putExtra(key, value)

    fun putSerializable(key: String, value: Serializable?): IntentBuilder = putExtra(key, value)

    /**
     * 插入parcelable 数据
     * @param key String
     * @param value ArrayList<out Parcelable>?
     * @return IntentBuilder
     */
    fun putParcelableList(key: String, value: ArrayList<out Parcelable>?): IntentBuilder {
        intent.putParcelableArrayListExtra(key, value)
        return this
    }

    /**
     * 开始跳转
     */
    fun start() {
        // The collected Bundle is merged on every call, so starting twice merges it again into the
        // same Intent.
        intent.putExtras(extras)
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK; Android throws without it.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * 开始跳转请求
     */
    fun startForResult(requestCode: Int) {
        // The context must be an Activity here, since the cast below fails for any other context.
        intent.putExtras(extras)
        (context as Activity).startActivityForResult(intent, requestCode)
    }
}
