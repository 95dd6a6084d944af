/*
 * Static forwarders to the top-level functions that Kotlin compiles into JumpUtilsKt, so Java
 * callers never name that class. Most methods pass their arguments through and return what the
 * target returns. Several names share one target: three builder names call startSelfActivity, and
 * both loadPicUrl overloads and loadImageUrl call loadPicUrl.
 */
package com.app.sportydy.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.app.sportydy.function.travel.bean.TravelRecommendList;

/**
 * The helpers of JumpUtils.kt called the Java way, as JumpUtils.name(receiver, arguments).
 */
public final class JumpUtils {

    /**
     * Private so that no instance is made, since every member is static.
     */
    private JumpUtils() {
    }

    public static IntentBuilder startSelfActivity(Context context, Class<?> cls) {
        return JumpUtilsKt.startSelfActivity(context, cls);
    }

    /**
     * Another name for startSelfActivity, with the same result.
     */
    public static IntentBuilder createIntentBuilder(Context context, Class<?> cls) {
        return JumpUtilsKt.startSelfActivity(context, cls);
    }

    /**
     * Also startSelfActivity under another name.
     */
    public static IntentBuilder build(Context context, Class<?> cls) {
        return JumpUtilsKt.startSelfActivity(context, cls);
    }

    public static void startProduceActivity(Context context, int type, String proId) {
        JumpUtilsKt.startProduceActivity(context, type, proId);
    }

    public static void jumpToItem(Context context,
                                  TravelRecommendList.DataBean.TravelRecommendListBean.ItemsBean bean) {
        JumpUtilsKt.jumpToItem(context, bean);
    }

    public static void loadUrl(ImageView imageView, String url, int error) {
        JumpUtilsKt.loadUrl(imageView, url, error);
    }

    /**
     * This overload passes an empty suffix to the six-argument Kotlin function.
     */
    public static void loadPicUrl(ImageView imageView, String url, int error, int width, int height) {
        JumpUtilsKt.loadPicUrl(imageView, url, error, width, height, "");
    }

    public static void loadPicUrl(ImageView imageView, String url, int error, int width, int height,
                                  String suffix) {
        JumpUtilsKt.loadPicUrl(imageView, url, error, width, height, suffix);
    }

    /**
     * Identical to the six-argument loadPicUrl.
     */
    public static void loadImageUrl(ImageView imageView, String url, int error, int width, int height,
                                    String suffix) {
        JumpUtilsKt.loadPicUrl(imageView, url, error, width, height, suffix);
    }

    /**
     * margin and leftMargin reach setPageMargin in that order.
     */
    public static void setPageMargin(ViewPager2 viewPager, int margin, int leftMargin) {
        JumpUtilsKt.setPageMargin(viewPager, margin, leftMargin);
    }
}
