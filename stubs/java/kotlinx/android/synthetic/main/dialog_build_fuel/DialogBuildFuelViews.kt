// Stands in for the Kotlin Android Extensions accessors of layout dialog_build_fuel.
package kotlinx.android.synthetic.main.dialog_build_fuel

import android.app.Dialog
import android.view.View
import com.app.sportydy.R

val Dialog.iv_close: View
    get() = findViewById<View>(R.id.iv_close)
