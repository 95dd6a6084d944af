/*
 * A general web screen. initView sets the title and the share button from the intent extras.
 * initData configures the WebView, attaches H5JumpBridge and loads getPageUrl. Subclasses override
 * only getPageUrl, and both loading and the share fallback read it, so an override changes both.
 * The title comes from the "title" extra when one is set, and otherwise from the page once it
 * reports its own.
 */
package com.app.sportydy.function.home.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.utils.share.ShareDialog
import com.app.sportydy.utils.share.ShareHelper
import com.app.sportydy.utils.share.ShareParams
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Shows the page at the "url" extra under the "title" extra (or, without one, the page's own
 * title). With "isShare" true a share button sends "shareUrl" (or the page itself) with the title
 * and "shareDesc" to WeChat (1) or Moments (2). The page's script reaches native screens through
 * H5JumpBridge, as window.android.
 */
open class CommonlyH5Activity : SportBaseActivity<Any, Any, Any>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_commonly_h5
    }

    /**
     * The address loaded.
     */
    open fun getPageUrl(): String? = intent.getStringExtra("url")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.apply {
            statusBarColor(R.color.white)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            init()
        }
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        // Without the extra the title stays blank until onReceivedTitle fills it from the page.
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title").orEmpty()
        val shareView = findViewById<ImageView>(R.id.iv_share)
        shareView.visibility = if (intent.getBooleanExtra("isShare", false)) View.VISIBLE else View.GONE
        // The click listener is set even when the button is hidden; a GONE view receives no taps.
        shareView.setOnClickListener {
            val dialog = ShareDialog(this)
            dialog.setListener(object : ShareDialog.ShareTargetListener {
                override fun onTargetSelected(target: Int) {
                    val params = ShareParams()
                    // The title is read from the view at share time, so it is the page's own title
                    // when that title replaced an empty extra.
                    params.title = findViewById<TextView>(R.id.tv_title).text.toString()
                    params.description = intent.getStringExtra("shareDesc")
                    val shareUrl = intent.getStringExtra("shareUrl")
                    // A missing or empty shareUrl falls back to the address that was loaded.
                    params.url = if (shareUrl.isNullOrEmpty()) getPageUrl() else shareUrl
                    // Any target other than 1 goes to Moments.
                    params.platform = if (target == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE
                    ShareHelper.shareWeb(this@CommonlyH5Activity, params)
                }
            })
            dialog.show()
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun initData() {
        val webView = findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // A wide viewport with overview mode lays out pages built for a desktop width and zooms
        // them out to fit the screen.
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.addJavascriptInterface(H5JumpBridge(this), "android")
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                // With no request there is nothing to route, so WebView loads it as usual.
                val uri = request?.url ?: return false
                // Web links stay in this page; any other scheme (tel:, weixin:, ...) goes to the
                // app that handles it.
                if (uri.scheme == "http" || uri.scheme == "https") {
                    return false
                }
                // Returning true after the try means the WebView never tries to load a non-web
                // scheme itself, even when no app accepts it. The page stays where it was, and the
                // error is only logged.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                return true
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // A title given in the extra always wins, and an empty title from the page never
                // clears the bar.
                if (intent.getStringExtra("title").isNullOrEmpty() && !title.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tv_title).text = title
                }
            }
        }
        val url = getPageUrl()
        // With no address the WebView stays blank.
        if (!url.isNullOrEmpty()) {
            webView.loadUrl(url)
        }
    }

    /**
     * Back goes back within the page's history first.
     */
    override fun onBackPressed() {
        val webView = findViewById<WebView>(R.id.webView)
        // On the first page canGoBack is false, so back then closes the screen.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun getLoadTarget(): Any? {
        return null
    }
}
