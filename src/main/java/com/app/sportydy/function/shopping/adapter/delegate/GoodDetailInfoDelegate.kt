/*
 * Renders a product's description by loading its H5 page into a WebView row. onCreateViewHolder
 * sets up each WebView once, and onBindViewHolder builds the page address from proId. It loads
 * that address only when it differs from the one the holder last loaded.
 */
package com.app.sportydy.function.shopping.adapter.delegate

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.api2.ApiConfig
import com.app.sportydy.function.shopping.bean.GoodDetailInfo
import com.drakeet.multitype.ItemViewDelegate

/**
 * The description row of a product page: the product's H5 detail page for proId, shown in a web
 * view inflated with the hosting screen's context.
 */
class GoodDetailInfoDelegate(private val context: Context) :
    ItemViewDelegate<GoodDetailInfo, GoodDetailInfoDelegate.ViewHolder>() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateViewHolder(context: Context, parent: ViewGroup): ViewHolder {
        // Inflates with the constructor's context, not with the context passed in.
        val view = LayoutInflater.from(this.context).inflate(R.layout.item_good_detail_info, parent, false)
        val holder = ViewHolder(view)
        // Script and DOM storage are turned on for the H5 page, and a wide viewport with overview
        // mode scales the page to the row's width.
        holder.webView.settings.javaScriptEnabled = true
        holder.webView.settings.domStorageEnabled = true
        holder.webView.settings.useWideViewPort = true
        holder.webView.settings.loadWithOverviewMode = true
        // A WebViewClient keeps link navigation inside this view instead of handing it to a
        // browser.
        holder.webView.webViewClient = WebViewClient()
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, item: GoodDetailInfo) {
        // Example: proId 42 gives H5_BASE_URL followed by /goodDetail?id=42.
        val url = ApiConfig.H5_BASE_URL + "/goodDetail?id=" + item.proId
        // Rebinding the same product keeps the page already loaded.
        if (holder.loadedUrl != url) {
            holder.loadedUrl = url
            holder.webView.loadUrl(url)
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val webView: WebView = itemView.findViewById(R.id.web_detail)
        /**
         * Null until the first bind.
         */
        var loadedUrl: String? = null
    }
}
