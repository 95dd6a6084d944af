/*
 * Helpers for list and banner screens: a bottom-centred banner indicator, a numeric-string check,
 * and three readers of picture fields. A picture field may hold either a plain url or a JSON
 * object with a url field. The readers differ in what they return when no url is found: loadJson
 * and parsePicUrl fall back to the raw text, while extractUrl returns an empty string.
 */
package com.app.sportydy.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.app.sportydy.R
import com.app.sportydy.custom.view.banner.Banner
import com.app.sportydy.custom.view.banner.IndicatorView
import com.app.sportydy.function.shopping.bean.PicUrl
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.flyco.tablayout.SlidingTabLayout
import org.json.JSONObject

/**
 * Places the indicator centred at the bottom with a bottom margin of the dp_10 dimension, and
 * returns the banner for chaining.
 */
fun Banner.genDefaultIndicator(): Banner {
    val params = RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.WRAP_CONTENT,
        RelativeLayout.LayoutParams.WRAP_CONTENT
    )
    params.addRule(RelativeLayout.CENTER_HORIZONTAL)
    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
    params.bottomMargin = resources.getDimension(R.dimen.dp_10).toInt()
    val indicatorView =
        IndicatorView(context)
            .setIndicatorRatio(1.0f)
            .setIndicatorRadius(2.0f)
            .setIndicatorSelectedRatio(3.0f)
            .setIndicatorSelectedRadius(2.0f)
            .setIndicatorSpacing(3.0f)
            .setIndicatorStyle(1)
            .setIndicatorColor(Color.GRAY)
            .setIndicatorSelectorColor(Color.WHITE)
            .setParams(params)
    setIndicator(indicatorView)
    return this
}
fun String.isNumber():String?{
    // The whole string must match: an optional minus sign, then digits, with at least one digit on
    // each side of any dot. "-12.5" passes, while ".5", "1." and "+3" give null.
    val pattern = "-?[0-9]+(\\.[0-9]+)?"
    return if(this.matches(Regex(pattern))) this else null
}

fun RequestManager.loadJson(json: String): RequestBuilder<Drawable> {
    // Only text wrapped in braces is parsed, and malformed JSON inside the braces makes JSONObject
    // throw JSONException.
    return if (json.startsWith("{") && json.endsWith("}")) {
        val jsonObject = JSONObject(json)
        if(jsonObject.has("url")){
            val url = jsonObject.getString("url")
            val newUrl = url + "@400x400.jpg"
            this.load(newUrl)
        }else{
            this.load(json)
        }
    } else {
        this.load(json)
    }
}

fun parsePicUrl(json: String): String {
    return if (json.startsWith("{") && json.endsWith("}")) {
        val gson = com.google.gson.Gson()
        val bean = gson.fromJson(json, PicUrl::class.java)
        // Returns the raw text when Gson yields null.
        if (bean != null) bean.url else json
    } else {
        json
    }
}

fun extractUrl(picUrl: String?): String {
    if (picUrl.isNullOrEmpty()) return ""
    // A null or empty input, text not wrapped in braces, and JSON without a url field all give "".
    if (picUrl.startsWith("{") && picUrl.endsWith("}")) {
        val jsonObject = JSONObject(picUrl)
        if(jsonObject.has("url")){
            return jsonObject.getString("url")
        }
    }
    return ""
}

fun SlidingTabLayout.setViewPager(pager: ViewPager?, titleList: ArrayList<String>, ac: FragmentActivity, fraglist: ArrayList<Fragment>) {
    // Turns the title list into the array form that the SlidingTabLayout overload takes.
    setViewPager(pager, titleList.toTypedArray(), ac, fraglist);
}
