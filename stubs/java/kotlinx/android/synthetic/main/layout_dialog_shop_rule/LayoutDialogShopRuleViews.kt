// Stands in for the Kotlin Android Extensions accessors of layout layout_dialog_shop_rule.
package kotlinx.android.synthetic.main.layout_dialog_shop_rule

import android.app.Dialog
import android.view.View
import android.webkit.WebView
import com.app.sportydy.R

val Dialog.iv_close: View
    get() = findViewById<View>(R.id.iv_close)

val Dialog.tip_web: WebView
    get() = findViewById<WebView>(R.id.tip_web)
