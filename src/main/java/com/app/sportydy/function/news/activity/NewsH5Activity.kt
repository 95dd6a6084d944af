/*
 * Shows the web page named by the "url" intent extra in a WebView, with the optional "title" extra
 * in the header, and lets the user share the item passed as the "dataBean" extra. initData
 * configures the WebView, attaches a client that keeps every navigation inside it, then loads the
 * page. initView wires the back button and a share dialog, which builds ShareParams from the
 * dataBean fields and hands them to ShareHelper.launcher. onCreate styles the status bar once the
 * base activity is created.
 */
package com.app.sportydy.function.news.activity

import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.news.bean.TopicInfoData
import com.app.sportydy.utils.share.ShareDialog
import com.app.sportydy.utils.share.ShareHelper
import com.app.sportydy.utils.share.ShareParams
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

class NewsH5Activity : SportBaseActivity<Any, Any, Any>() {
    override fun initData() {
        val url = intent.getStringExtra("url")
        // JavaScript and DOM storage are on, and the wide viewport with overview mode scales the
        // page to the screen width, with pinch zoom still allowed.
        val settings: WebSettings =findViewById<WebView>(R.id.webView).settings
        settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).settings.setSupportZoom(true)
        findViewById<WebView>(R.id.webView).settings.setBuiltInZoomControls(true)
        findViewById<WebView>(R.id.webView).settings.useWideViewPort = true
        findViewById<WebView>(R.id.webView).settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        findViewById<WebView>(R.id.webView).settings.loadWithOverviewMode = true
        findViewById<WebView>(R.id.webView).settings.loadWithOverviewMode = true

        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        //允许加载图片
        findViewById<WebView>(R.id.webView).settings.blockNetworkImage = false
        //自适应屏幕
        findViewById<WebView>(R.id.webView).settings.useWideViewPort = true
        findViewById<WebView>(R.id.webView).setWebViewClient(object : WebViewClient() {
            override fun onReceivedSslError(
                webView: WebView?,
                sslErrorHandler: SslErrorHandler?,
                sslError: SslError?
            ) {
                // Cancelling the handler stops loading any page whose certificate check fails,
                // with no prompt to the user.
                sslErrorHandler?.cancel()
            }

            override fun shouldOverrideUrlLoading(
                webView: WebView?,
                webResourceRequest: WebResourceRequest?
            ): Boolean {
                // Returning true below means the WebView never follows a link on its own; each
                // clicked link is loaded here into the same view, so it never leaves for an
                // external browser.
                if (Build.VERSION.SDK_INT >= 21) {
                    //更新webview
                    webView?.loadUrl(webResourceRequest?.url.toString())
                } else {
                    webView?.loadUrl(webResourceRequest.toString())
                }
                return true
            }
        })
        findViewById<WebView>(R.id.webView).loadUrl(url)
        val title = intent.getStringExtra("title")
        // When the extra is missing or empty, tv_title keeps its text from the layout.
        title?.let {
            if (it.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_title).text=it
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A white status bar needs dark icons to stay readable, and fitsSystemWindows keeps the
        // content below the bar.
        getImmersionBar()?.apply {
            statusBarColor(R.color.white)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            init()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_news_h5
    }

    override fun initView() {
        // Read once while the view is set up; the share listener below uses this same object for
        // every share.
        val dataBean = intent.getParcelableExtra<TopicInfoData.DataBean>("dataBean")
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.iv_share).setOnClickListener {
            ShareDialog(this).apply {
                setListener(object : ShareDialog.ShareTargetListener {
                    override fun onTargetSelected(which: Int) {
                        val shareParams = ShareParams()
                        shareParams.description = dataBean.subtitle
                        shareParams.title = dataBean.title
                        dataBean.showImgs.apply {
                            shareParams.setImage(
                                if (this.isNullOrEmpty()) UMImage(baseContext, R.drawable.icon) else {
                                    UMImage(baseContext, dataBean.showImgs[0].value)
                                }
                            )
                        }
                        shareParams.url = dataBean.detailUrl
                        // Target 1 shares to a WeChat chat, and any other value goes to WeChat
                        // Moments.
                        shareParams.platform =
                            if (which == 1) SHARE_MEDIA.WEIXIN else SHARE_MEDIA.WEIXIN_CIRCLE
                        ShareHelper.launcher.share(this@NewsH5Activity, shareParams)

                    }
                })
            }.show()
        }

    }

    override fun getLoadTarget(): Any? {
        return null
    }

}
