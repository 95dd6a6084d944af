/*
 * Shows a web page in a full-screen WebView with a back button that closes the activity. initData
 * turns on JavaScript, zoom, wide-viewport single-column layout and DOM storage, and disables
 * caching. It then installs a WebViewClient that passes payment-scheme links to external apps and
 * reloads every other link with a fixed Referer header. Only after that does it load the start
 * page, and onCreate styles the status bar.
 */
package com.app.sportydy.function.home.activity

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity

class TrainH5Activity : SportBaseActivity<Any, Any, Any>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_train_h5
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).settings.setSupportZoom(true)
        findViewById<WebView>(R.id.webView).settings.builtInZoomControls = true
        findViewById<WebView>(R.id.webView).settings.useWideViewPort = true
        findViewById<WebView>(R.id.webView).settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        findViewById<WebView>(R.id.webView).settings.loadWithOverviewMode =
            true
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webView).settings.blockNetworkImage = false
        // LOAD_NO_CACHE makes every load go to the network instead of using cached copies.
        findViewById<WebView>(R.id.webView).settings.cacheMode =
            WebSettings.LOAD_NO_CACHE

        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling aborts the load on any certificate error rather than proceeding with
                // the page.
                handler?.cancel()
                return
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,  //启动其他应用的代码
                request: WebResourceRequest?
            ): Boolean {
                val url = request?.url.toString()
                // Links with either of these two payment schemes are handed through ACTION_VIEW to
                // whichever app is registered for them.
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("alipays://")) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    // If no installed app handles the scheme, the exception is swallowed and the
                    // current page stays as it is.
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // No installed app handles this payment scheme.
                    }
                } else {
                    val extraHeaders =
                        HashMap<String, String>()
                    extraHeaders["Referer"] = "https://www.suanya.com"
                    // Every other link is loaded by this WebView itself, with the Referer header
                    // added to the request.
                    view?.loadUrl(url, extraHeaders)
                }
                // Returning true in both branches stops the WebView's default handling, because
                // the link has already been loaded here or passed to another app.
                return true
            }
        }
        findViewById<WebView>(R.id.webView).loadUrl("https://m.shuntu.cn/webapp/train?companyId=YOUR_COMPANY_ID")
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.apply {
            statusBarColor(R.color.color_101010)
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            // ImmersionBar applies the options set above only when init is called, so init has to
            // stay last.
            init()
        }
    }

    override fun getLoadTarget(): Any? {
        return null
    }
}
