/*
 * Full-screen dialog that lists travel cities, filters them through a search box and acts as the
 * view for a presenter and model pair. onViewCreated wires the views, attaches the presenter to
 * the model and asks it to load cities. The loaded list arrives through showCities, which fills
 * both the full and the filtered list and gives the filtered one to the adapter. Each text change
 * rebuilds the filtered list from the full one. onStart sizes the window to the measured screen,
 * onDestroy detaches the presenter, and item clicks go to the listener passed to
 * setItemClickListener.
 */
package com.app.sportydy.function.travel.dialog

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.app.sportydy.R
import com.app.sportydy.custom.view.citypicker.model.City
import com.app.sportydy.function.travel.adapter.TravelCityAdapter
import com.app.sportydy.travel.model.TravelCityModel
import com.app.sportydy.travel.presenter.TravelCityPresenter
import com.app.sportydy.travel.view.TravelCityView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.gyf.immersionbar.ImmersionBar

class CityDialogFragment : DialogFragment(), TravelCityView {
    /**
     * Filled by measure() in onStart and used as the window size, so it stays zero until then.
     */
    private var screenHeight: Int = 0
    private var screenWidth: Int = 0
    private val animStyle: Int = R.style.mystyle
    private var cityModel = TravelCityModel()
    private var cityPresenter = TravelCityPresenter()
    var cityAdapter = TravelCityAdapter()
    private var allCities = ArrayList<City>()
    /**
     * Backs the adapter's list and is cleared and refilled on every search change or load.
     */
    private var filteredCities = ArrayList<City>()
    /**
     * Copied into the current-city label only when initView runs, so it must be set before the
     * view is created.
     */
    var currentCity: String = "北京"

    private fun initView() {
        requireView().findViewById<RecyclerView>(R.id.city_recycler).addItemDecoration(
                CityDecoration(context, cityAdapter)
        )
        requireView().findViewById<RecyclerView>(R.id.city_recycler).adapter = cityAdapter
        requireView().findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val search = s.toString()
                // Matching is a case-sensitive substring test on the city name, so typing 北 keeps
                // 北京, while an empty query restores every loaded city.
                filteredCities.clear()
                if (!TextUtils.isEmpty(search)) {
                    val result = ArrayList<City>()
                    allCities.forEach {
                        if (it.name.contains(search) && !result.contains(it)) {
                            filteredCities.add(it)
                        }
                    }
                } else {
                    filteredCities.addAll(allCities)
                }
                cityAdapter.setList(filteredCities)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

        })
        // Clearing the text fires afterTextChanged, which restores the full list.
        requireView().findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            requireView().findViewById<EditText>(R.id.et_search).setText("")
        }
        // Attaching here, before loadTravelCities in onViewCreated, gives the presenter its model
        // and this view to report to.
        cityPresenter.attach(cityModel, this)
        requireView().findViewById<TextView>(R.id.tv_current_city).text = currentCity
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    // Full screen size, including system bars where the platform can report it
    private fun measure() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            val metrics = DisplayMetrics()
            // activity!! throws if the fragment is not attached, so measure must only run while
            // attached, as it does in onStart.
            activity!!.windowManager.defaultDisplay.getRealMetrics(metrics)
            screenHeight = metrics.heightPixels
            screenWidth = metrics.widthPixels
        } else {
            val metrics = resources.displayMetrics
            screenHeight = metrics.heightPixels
            screenWidth = metrics.widthPixels
        }
    }

    fun setItemClickListener(listener: OnItemClickListener?) {
        cityAdapter.setOnItemClickListener(listener)
    }

    /**
     * Null input is treated as an empty list, which empties the adapter.
     */
    override fun showCities(t: List<City>?) {
        allCities.clear()
        filteredCities.clear()
        allCities.addAll(t.orEmpty())
        filteredCities.addAll(allCities)
        cityAdapter.setList(filteredCities)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This no-title full-screen theme, together with the window size set in onStart, makes the
        // dialog cover the screen.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_city, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        cityPresenter.detach()
        ImmersionBar.destroy(this)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is available by onStart, so the window is sized here to the measured
        // screen, anchored to the bottom, given a transparent background and given the animation
        // style.
        val dialog = dialog
        measure()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(screenWidth, screenHeight)
            setBackgroundDrawableResource(R.color.transparent)
            setWindowAnimations(animStyle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Loading starts after initView, so the presenter is attached and the adapter is in place
        // when showCities delivers results.
        cityPresenter?.run {
            loadTravelCities()
        }
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_75CCAB)
                ?.fitsSystemWindows(true)
                ?.statusBarDarkFont(true)
                ?.init()
    }

    /**
     * Skipping show while the fragment is already added keeps a second call from adding it again.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) {
            super.show(manager, tag)
        }
    }
}
