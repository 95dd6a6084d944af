// Stands in for the Kotlin Android Extensions accessors of layout activity_shop_order_detail.
package kotlinx.android.synthetic.main.activity_shop_order_detail

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R

/**
 * Every property in this stub calls findViewById each time it is read and keeps nothing. Kotlin
 * Android Extensions stores each view it finds in a per-activity map keyed by id, so a second read
 * of the same property returns the stored view without searching the view tree again. Code that
 * reads these properties many times therefore repeats the search here, where the library would
 * not.
 */
val Activity.address_layout: View
    get() = findViewById<View>(R.id.address_layout)

val Activity.base_layout: View
    get() = findViewById<View>(R.id.base_layout)

val Activity.bt_logistics_details: View
    get() = findViewById<View>(R.id.bt_logistics_details)

val Activity.bt_refund_details: View
    get() = findViewById<View>(R.id.bt_refund_details)

val Activity.buttons_layout: View
    get() = findViewById<View>(R.id.buttons_layout)

val Activity.contacts_layout: View
    get() = findViewById<View>(R.id.contacts_layout)

val Activity.contestant_layout: View
    get() = findViewById<View>(R.id.contestant_layout)

val Activity.invoice_layout: View
    get() = findViewById<View>(R.id.invoice_layout)

val Activity.iv_diff_question: View
    get() = findViewById<View>(R.id.iv_diff_question)

val Activity.iv_invoice_arrow: View
    get() = findViewById<View>(R.id.iv_invoice_arrow)

val Activity.iv_order_status: ImageView
    get() = findViewById<ImageView>(R.id.iv_order_status)

val Activity.layout_seller: View
    get() = findViewById<View>(R.id.layout_seller)

val Activity.layout_service: View
    get() = findViewById<View>(R.id.layout_service)

val Activity.list_order: RecyclerView
    get() = findViewById<RecyclerView>(R.id.list_order)

val Activity.logistics_layout: View
    get() = findViewById<View>(R.id.logistics_layout)

val Activity.match_person_info: View
    get() = findViewById<View>(R.id.match_person_info)

val Activity.options_layout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.options_layout)

val Activity.travel_detail_child: View
    get() = findViewById<View>(R.id.travel_detail_child)

val Activity.travel_detail_diff: View
    get() = findViewById<View>(R.id.travel_detail_diff)

val Activity.travel_detail_layout: View
    get() = findViewById<View>(R.id.travel_detail_layout)

val Activity.traveler_info_layout: ViewGroup
    get() = findViewById<ViewGroup>(R.id.traveler_info_layout)

val Activity.tv_address_detail: TextView
    get() = findViewById<TextView>(R.id.tv_address_detail)

val Activity.tv_address_name: TextView
    get() = findViewById<TextView>(R.id.tv_address_name)

val Activity.tv_address_phone: TextView
    get() = findViewById<TextView>(R.id.tv_address_phone)

val Activity.tv_adult_price: TextView
    get() = findViewById<TextView>(R.id.tv_adult_price)

val Activity.tv_child_price: TextView
    get() = findViewById<TextView>(R.id.tv_child_price)

val Activity.tv_contact_name: TextView
    get() = findViewById<TextView>(R.id.tv_contact_name)

val Activity.tv_contact_phone: TextView
    get() = findViewById<TextView>(R.id.tv_contact_phone)

val Activity.tv_contacts_name: TextView
    get() = findViewById<TextView>(R.id.tv_contacts_name)

val Activity.tv_contacts_no: TextView
    get() = findViewById<TextView>(R.id.tv_contacts_no)

val Activity.tv_contacts_phone: TextView
    get() = findViewById<TextView>(R.id.tv_contacts_phone)

val Activity.tv_contacts_sex: TextView
    get() = findViewById<TextView>(R.id.tv_contacts_sex)

val Activity.tv_copy: View
    get() = findViewById<View>(R.id.tv_copy)

val Activity.tv_diff_price: TextView
    get() = findViewById<TextView>(R.id.tv_diff_price)

val Activity.tv_invoice_status: TextView
    get() = findViewById<TextView>(R.id.tv_invoice_status)

val Activity.tv_logistics_info: TextView
    get() = findViewById<TextView>(R.id.tv_logistics_info)

val Activity.tv_look_contacts: View
    get() = findViewById<View>(R.id.tv_look_contacts)

val Activity.tv_order_conut_time: TextView
    get() = findViewById<TextView>(R.id.tv_order_conut_time)

val Activity.tv_order_status: TextView
    get() = findViewById<TextView>(R.id.tv_order_status)

val Activity.tv_order_time: TextView
    get() = findViewById<TextView>(R.id.tv_order_time)

val Activity.tv_orderid: TextView
    get() = findViewById<TextView>(R.id.tv_orderid)

val Activity.tv_pay_all: TextView
    get() = findViewById<TextView>(R.id.tv_pay_all)

val Activity.tv_price: TextView
    get() = findViewById<TextView>(R.id.tv_price)

val Activity.tv_price_credit: TextView
    get() = findViewById<TextView>(R.id.tv_price_credit)

val Activity.tv_price_discount: TextView
    get() = findViewById<TextView>(R.id.tv_price_discount)

val Activity.tv_price_mail: TextView
    get() = findViewById<TextView>(R.id.tv_price_mail)
