package com.app.sportydy.function.shopping.activity

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.shopping.adapter.ChooseCityAdapter
import com.app.sportydy.function.shopping.bean.CityResponce
import com.app.sportydy.function.shopping.bean.CityResult
import com.app.sportydy.function.shopping.mvp.model.CartInstance
import com.app.sportydy.function.shopping.mvp.model.CityModel
import com.app.sportydy.shopping.presenter.CityPresenter
import com.app.sportydy.utils.ToastUtils
import java.util.Observer

/**
 * Picks a region in three steps: province, then city, then district, each listed from the region
 * list under the previous choice ("0" for the provinces). The district completes the choice: it is
 * stored in CartInstance.city and the screen closes, so the caller reads it when it comes back.
 */
class CityChooseActivity : SportBaseActivity<CityModel, Any, CityPresenter>() {

    private val provinceAdapter = ChooseCityAdapter(1)
    private val cityAdapter = ChooseCityAdapter(2)
    private val districtAdapter = ChooseCityAdapter(3)
    private val result = CityResult()

    /**
     * The item carries the type of the adapter it was picked from, which tells the step.
     */
    private val pickObserver = Observer { _, arg ->
        val item = arg as CityResponce.AddressData
        when (item.myType) {
            1 -> {
                result.province = item.id.toString()
                result.provinceName = item.name
                showRegions(cityAdapter, item.id.toString())
            }
            2 -> {
                result.city = item.id.toString()
                result.cityName = item.name
                showRegions(districtAdapter, item.id.toString())
            }
            else -> {
                result.district = item.id.toString()
                result.districtName = item.name
                CartInstance.instance.city = result
                finish()
            }
        }
        findViewById<TextView>(R.id.tv_selected_region).text =
            listOfNotNull(result.provinceName, result.cityName).joinToString(" ")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_city_choose
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = "选择地区"
        findViewById<RecyclerView>(R.id.recycler_region).layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        showRegions(provinceAdapter, "0")
    }

    /**
     * Lists the regions under pid with the given adapter. An adapter drops its observers when it
     * is taken off the list, so the observer is added again each time (Observable keeps one copy).
     */
    private fun showRegions(adapter: ChooseCityAdapter, pid: String) {
        adapter.setList(null)
        adapter.addChangeListener(pickObserver)
        findViewById<RecyclerView>(R.id.recycler_region).adapter = adapter
        getPresenter()?.loadCity(pid, { response ->
            if (response.errno == 0) {
                adapter.setList(response.data)
            } else {
                ToastUtils.showFormattedToast(response.errmsg)
            }
        }, { e ->
            ToastUtils.showFormattedToast(e.message)
        })
    }
}
