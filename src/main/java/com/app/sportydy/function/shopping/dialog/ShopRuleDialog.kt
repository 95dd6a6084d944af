/*
 * Shows a cancelable bottom sheet that loads the given rule page in a WebView, with a close button
 * that dismisses it.
 */
package com.app.sportydy.function.shopping.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import com.app.sportydy.R
import kotlinx.android.synthetic.main.layout_dialog_shop_rule.*

class ShopRuleDialog(url: String, mContext: Context) :
    Dialog(mContext, R.style.ActionSheetDialogStyle) {

    private val ruleUrl: String = url

    init {
        this.setCancelable(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, since the synthetic tip_web and iv_close lookups below
        // resolve views from it.
        setContentView(R.layout.layout_dialog_shop_rule)
        val dialogWindow = window!!

        dialogWindow.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.ActionSheetAnim)
            // Full width and content height, anchored to the bottom with the sheet animation.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }


        tip_web.apply {
            settings.setSupportZoom(false)
            webChromeClient = WebChromeClient()
        }
        iv_close.setOnClickListener {
            dismiss()
        }

        // JavaScript and DOM storage are on and caching is off, so the page is fetched fresh on
        // each load.
        tip_web.apply {
            settings.javaScriptEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            settings.domStorageEnabled = true
            loadUrl(ruleUrl)

        }
    }
}
