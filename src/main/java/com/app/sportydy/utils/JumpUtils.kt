/*
 * Sends taps on recommended items and products to their detail screens, and wraps Glide image
 * loading and ViewPager2 page spacing as extensions. Navigation goes through startSelfActivity,
 * which creates an IntentBuilder. Each caller fills that builder with extras and ends with
 * start(). The plain functions that take a Context or ImageView parameter forward to the matching
 * extensions, so Java callers can reach them by their @JvmName names.
 */
package com.app.sportydy.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.app.sportydy.function.home.activity.CommonlyH5Activity
import com.app.sportydy.function.match.activity.MatchDetailActivity
import com.app.sportydy.function.shopping.activity.GolfDetailActivity
import com.app.sportydy.function.shopping.activity.ProductDetailActivity
import com.app.sportydy.function.travel.activity.TravelDetailActivity
import com.app.sportydy.function.travel.bean.TravelRecommendList
import com.app.sportydy.function.welfare.activity.SpecialDetailActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import kotlin.math.abs

fun Context.jumpToItem(bean: TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean) {
    // itemType 1 opens a product screen chosen by detailType, 2 opens the special detail screen,
    // and 3 opens the web page at linkUrl with name as its title. Any other itemType does nothing.
    when (bean.itemType) {
        1 -> {
            startProduceActivity(bean.detailType, bean.itemId.toString())
        }
        2 -> {
            // The id extra gets itemId without the toString used in case 1, so the two paths put
            // different extra types under "id".
            startSelfActivity(SpecialDetailActivity::class.java).putExtra("id", bean.itemId)
                .start()
        }
        3 -> {
            startSelfActivity(CommonlyH5Activity::class.java)
                .putExtra("url", bean.linkUrl)
                .putExtra("title", bean.name)
                .start()
        }
    }
}

fun ImageView.loadUrl(url: String?, error: Int) {
    // The same drawable id serves as both placeholder and error image, and dontAnimate shows the
    // result without Glide's crossfade.
    Glide.with(context).load(url).centerCrop().dontAnimate().placeholder(error).error(error).into(this)
}

/**
 * An empty url skips appendImageSize and loads "" instead of a sized address.
 */
fun ImageView.loadPicUrl(url: String?, error: Int, width: Int, height: Int, suffix: String = "") {
    val url = if (!url.isNullOrEmpty()) {
        CommonUtils.appendImageSize(url, width, height, suffix)
    } else {
        ""
    }

    Glide.with(context).load(url).centerCrop().dontAnimate().placeholder(error).error(error).into(this)
}


fun ViewPager2.setPageMargin(margin: Int, leftMargin: Int) {
    var leftMargin = leftMargin
    // A negative leftMargin is clamped to 0, so the abs below never changes it.
    if (leftMargin < 0) {
        leftMargin = 0
    }
    this.setPageTransformer(MarginPageTransformer(leftMargin))//设置页边距
    // A ViewPager2's first child is its internal RecyclerView. Padding that view and turning off
    // clipToPadding lets the next page show in the padded strip.
    val rv = this.getChildAt(0) as RecyclerView
    // Only the right side grows: with margin 20 and leftMargin 10 the right padding is 30. Left,
    // top and bottom copy the ViewPager2's own padding.
    rv.setPadding(
        this.paddingLeft,
        this.paddingTop,
        margin + abs(leftMargin),
        this.paddingBottom
    )//设置一定的左右边距
    rv.clipToPadding = false//禁止剪切padding区域
}

fun Context.startProduceActivity(type: Int, proId: String) {
    // detailType 2 opens the match screen, 3 the golf screen and 4 the travel screen. Every other
    // value, 1 included, goes to the generic product screen.
    if (type == 2) {
        startSelfActivity(MatchDetailActivity::class.java)?.putExtra("id", proId)?.start()
    } else if (type == 3) {
        startSelfActivity(GolfDetailActivity::class.java)?.putExtra("id", proId)?.start()
    } else if (type == 4) {
        startSelfActivity(TravelDetailActivity::class.java)?.putExtra("id", proId)?.start()
    } else {
        startSelfActivity(ProductDetailActivity::class.java)?.putExtra("id", proId)?.start()
    }
}

fun Context.startSelfActivity(cls: Class<*>): IntentBuilder {
    return IntentBuilder(this, cls)
}

/**
 * The extension above compiles to startSelfActivity(Context, Class), the same JVM signature as
 * this function, so this one needs another JVM name to avoid a clash. The wrappers below follow
 * the same pattern.
 */
@JvmName("startSelfActivityOf")
fun startSelfActivity(context: Context, cls: Class<*>): IntentBuilder {
    return context.startSelfActivity(cls)
}

@JvmName("startProduceActivityOf")
fun startProduceActivity(context: Context, type: Int, proId: String) {
    context.startProduceActivity(type, proId)
}

@JvmName("loadUrlInto")
fun loadUrl(imageView: ImageView?, url: String?, error: Int) {
    imageView?.loadUrl(url, error)
}

@JvmName("jumpToItemOf")
fun jumpToItem(context: Context, bean: TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean) {
    context.jumpToItem(bean)
}

@JvmName("loadPicUrlInto")
fun loadPicUrl(imageView: ImageView, url: String?, error: Int, width: Int, height: Int, suffix: String = "") {
    imageView.loadPicUrl(url, error, width, height, suffix)
}

fun ImageView.loadImage(url: String?, error: Int, width: Int, height: Int) {
    // Uses loadPicUrl's default empty suffix.
    loadPicUrl(url, error, width, height)
}

/**
 * The url may be a JSON object with a url field, and loadJson decides what actually gets loaded.
 */
fun loadImage(manager: RequestManager, url: String): RequestBuilder<Drawable> {
    return manager.loadJson(url)
}

fun String.trimDecimalZeros(): String {
    return CommonUtils.trimDecimalZeros(this)
}
