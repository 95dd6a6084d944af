/*
 * Sends content to a social platform through Umeng's ShareAction, using a default callback that
 * logs each stage and shows a toast on success, cancel or error. share, sharePoster and shareWeb
 * all build a link card. shareImage instead sends sharUrl as an image. Every send takes its target
 * platform from ShareParams and returns right after handing off, so the outcome arrives only
 * through the callback.
 */
package com.app.sportydy.utils.share

import android.app.Activity
import android.net.Uri
import android.util.Log
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.utils.UserPrefs
import com.app.sportydy.R
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

class ShareHelper {
    companion object {
        /**
         * This is the default callback for every share method. onStart only logs, and the other
         * three methods also show a toast.
         */
        val listener: UMShareListener = object : UMShareListener {
            override fun onResult(platform: SHARE_MEDIA) {
                Log.d("plat", "platform$platform")
                ToastUtils.showFormattedToast("分享成功啦!")
            }

            override fun onCancel(platform: SHARE_MEDIA) {
                Log.d("plat", "platform$platform")
                ToastUtils.showFormattedToast("分享取消！")
            }

            override fun onError(platform: SHARE_MEDIA, t: Throwable) {
                Log.d("plat", "platform$platform")
                Log.d("plat", "t" + t.message)
                ToastUtils.showFormattedToast("分享失败！")
            }

            override fun onStart(platform: SHARE_MEDIA) {
                Log.d("plat", "platform$platform")
            }

        }

        /**
         * The helper under the names some callers reach it by.
         */
        val launcher: Companion
            get() = this
        val instance: Companion
            get() = this

        /**
         * share and sharePoster send the page at sharUrl as a link card, like shareWeb.
         */
        fun share(
            activity: Activity,
            shareContent: ShareParams,
            umShareListener: UMShareListener = listener
        ) = shareWeb(activity, shareContent, umShareListener)

        fun sharePoster(
            activity: Activity,
            shareContent: ShareParams,
            umShareListener: UMShareListener = listener
        ) = shareWeb(activity, shareContent, umShareListener)

        /**
         * Adds key=value to the query and keeps the existing parameters; Uri.Builder
         * percent-encodes the value. For example, page?a=1 with cli and android becomes
         * page?a=1&cli=android.
         */
        private fun appendQueryParam(
            url: String,
            key: String,
            value: String
        ): String {
            val uriBuilder = Uri.parse(url).buildUpon()
            uriBuilder.appendQueryParameter(key, value)
            return uriBuilder.build().toString()
        }


        fun shareImage(
            activity: Activity,
            shareContent: ShareParams,
            umShareListener: UMShareListener = listener
        ) {
            val image: UMImage = UMImage(activity, shareContent.sharUrl)//网络图片
            // The image serves as its own thumbnail.
            image.setThumb(image)
            ShareAction(activity).apply {
                withMedia(image)
                setCallback(umShareListener)
                setPlatform(shareContent.platform).share()
            }
        }

        fun shareWeb(
            activity: Activity,
            shareContent: ShareParams,
            umShareListener: UMShareListener = listener
        ) {
            var shareAction: ShareAction = ShareAction(activity)
            var UMWeb: UMWeb

            // Every link gets cli=android. uid is added only when the stored USER_ID is not the
            // default 0. So user 42 gives page?cli=android&uid=42, and with no stored id the
            // result is just page?cli=android.
            var url = appendQueryParam(shareContent.sharUrl, "cli", "android")
            var userId = UserPrefs.instance.getValue("USER_ID", 0) as Int
            if (userId != 0) {
                url = appendQueryParam(url, "uid", userId.toString())
            }
            UMWeb = UMWeb(url)
            UMWeb.setThumb(shareContent.thumb)
            UMWeb.setTitle(shareContent.title)
            // A null or empty description falls back to the app name, so the card always carries
            // some description text.
            if (shareContent.description.isNullOrEmpty()) {
                UMWeb.setDescription(activity.resources.getString(R.string.app_name))
            } else {
                UMWeb.setDescription(shareContent.description)
            }

            shareAction.withMedia(UMWeb)
            shareAction.setCallback(umShareListener)
            shareAction.setPlatform(shareContent.platform).share()
        }
    }
}
