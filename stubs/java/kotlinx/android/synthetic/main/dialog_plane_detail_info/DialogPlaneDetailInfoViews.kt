// Stands in for the Kotlin Android Extensions accessors of layout dialog_plane_detail_info.
package kotlinx.android.synthetic.main.dialog_plane_detail_info

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.sportydy.R

val Dialog.all_user_layout: ViewGroup
    get() = findViewById<ViewGroup>(R.id.all_user_layout)

val Dialog.child_price_info: View
    get() = findViewById<View>(R.id.child_price_info)

val Dialog.plane_back_info_layout: View
    get() = findViewById<View>(R.id.plane_back_info_layout)

val Dialog.show_layout: View
    get() = findViewById<View>(R.id.show_layout)

val Dialog.tv_adult_build_price: TextView
    get() = findViewById<TextView>(R.id.tv_adult_build_price)

val Dialog.tv_adult_oil_price: TextView
    get() = findViewById<TextView>(R.id.tv_adult_oil_price)

val Dialog.tv_adult_ticket_price: TextView
    get() = findViewById<TextView>(R.id.tv_adult_ticket_price)

val Dialog.tv_all_price: TextView
    get() = findViewById<TextView>(R.id.tv_all_price)

val Dialog.tv_back_airport: TextView
    get() = findViewById<TextView>(R.id.tv_back_airport)

val Dialog.tv_back_time: TextView
    get() = findViewById<TextView>(R.id.tv_back_time)

val Dialog.tv_child_build_price: TextView
    get() = findViewById<TextView>(R.id.tv_child_build_price)

val Dialog.tv_child_oil_price: TextView
    get() = findViewById<TextView>(R.id.tv_child_oil_price)

val Dialog.tv_child_ticket_price: TextView
    get() = findViewById<TextView>(R.id.tv_child_ticket_price)

val Dialog.tv_contact_mobile: TextView
    get() = findViewById<TextView>(R.id.tv_contact_mobile)

val Dialog.tv_contact_name: TextView
    get() = findViewById<TextView>(R.id.tv_contact_name)

val Dialog.tv_go_airport: TextView
    get() = findViewById<TextView>(R.id.tv_go_airport)

val Dialog.tv_go_time: TextView
    get() = findViewById<TextView>(R.id.tv_go_time)

val Dialog.tv_insurance_price: TextView
    get() = findViewById<TextView>(R.id.tv_insurance_price)
