/*
 * Lets the user search places or hotels by keyword within a city passed in the intent, and keeps a
 * history of past keywords. Saved keywords load from UserPrefs into a chip list on start. A
 * keyword typed and submitted with the search key, or tapped in the history, goes to the presenter
 * with the city. The presenter answers through showTipList, which swaps the history section for
 * the results list. Tapping a result either opens the hotel detail screen or returns the item to
 * the caller as the activity result, and the history list is written back to prefs in onDestroy.
 */
package com.app.sportydy.function.hotel.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.app.sportydy.R
import com.app.sportydy.base.SportBaseActivity
import com.app.sportydy.function.hotel.adapter.MapSearchAdapter
import com.app.sportydy.function.hotel.adapter.SearchHotelAdapter
import com.app.sportydy.function.hotel.bean.HotelInputTipData
import com.app.sportydy.model.api.HotelInputTipApi
import com.app.sportydy.mvp.hotel.search.presenter.HotelInputTipPresenter
import com.app.sportydy.mvp.hotel.search.view.HotelInputTipView
import com.app.sportydy.utils.JumpUtils
import com.app.sportydy.utils.ToastUtils
import com.app.sportydy.utils.UserPrefs
import com.google.android.flexbox.FlexboxLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MapHotelSearchActivity :
    SportBaseActivity<HotelInputTipApi, HotelInputTipView, HotelInputTipPresenter>(),
    HotelInputTipView {

    private var mapSearchAdapter = MapSearchAdapter()
    private var historyAdapter = SearchHotelAdapter()

    private var keyword = ""
    private var city = ""
    /**
     * Backs the history adapter and is saved to prefs; the search handler adds a keyword only if
     * it is not already present.
     */
    private val historyList = ArrayList<String>()


    override fun getLayoutId(): Int {
        return R.layout.hotel_activity_map_search
    }

    override fun initData() {
        // The city is read once here and sent unchanged with every input-tip query.
        city = intent?.getStringExtra("city").toString()
        // History is stored as a JSON array of strings under USER_HOTEL_HISTORY; the "[]" default
        // parses to an empty list on first use.
        val string = UserPrefs.getInstance().getValue("USER_HOTEL_HISTORY", "[]").toString()
        val parseArray = JSON.parseArray(string, String::class.java)
        historyList.addAll(parseArray)
        // The history section starts hidden and is shown only when at least one saved keyword was
        // loaded.
        if (historyList.size > 0) {
            findViewById<LinearLayout>(R.id.history_layout).visibility = View.VISIBLE
            historyAdapter.setNewInstance(historyList)
        }
    }

    /**
     * Presenter callback: on a null or empty result it only shows a toast, so the current history
     * or results stay on screen.
     */
    override fun showTipList(data: HotelInputTipData) {
        if (data.data == null || data.data!!.isEmpty()) {
            ToastUtils.showFormattedToast("没有找到你要的地方")
            return
        }
        // Results replace the history section; it is not shown again while this screen stays open.
        findViewById<LinearLayout>(R.id.good_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.history_layout).visibility = View.GONE
        mapSearchAdapter.setList(data.data)
    }

    override fun initView() {
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input is ignored; otherwise the trimmed text
                    // becomes the keyword and is recorded before the query is sent.
                    if (v.text.toString().trim().isNotEmpty()) {
                        keyword = v.text.toString().trim()
                        if (!historyList.contains(keyword)) {
                            historyList.add(keyword)
                        }
                        presenter?.getHotelInputTips(city, keyword)
                    }
                }
                // Returning false leaves the action unconsumed, so the IME's default handling
                // still runs.
                return false
            }
        })

        //历史记录
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            keyword = historyAdapter.getItem(position)
            // A tapped history keyword is queried again as is; it is already in the list, so
            // nothing is added.
            presenter?.getHotelInputTips(city, keyword)
        }
        mapSearchAdapter.setEmptyView(R.layout.hotel_layout_empty)
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        // These FlexboxLayoutManager settings lay history keywords out in rows that wrap onto new
        // lines.
        flexboxLayoutManager.setFlexDirection(0)
        flexboxLayoutManager.setFlexWrap(1)
        flexboxLayoutManager.setJustifyContent(0)
        findViewById<RecyclerView>(R.id.history_recycler).layoutManager = flexboxLayoutManager

        mapSearchAdapter.setOnItemClickListener { adapter, view, position ->
            val listItem = mapSearchAdapter.getItem(position)
            // Items whose dataType is 2 open the hotel detail screen with their hotel id and close
            // this search; all other items are returned to the caller instead.
            if (listItem.dataType == 2) {
                JumpUtils.startSelfActivity(this, HotelInfoActivity::class.java)
                    .putExtra("hotel_id", listItem.hotelId.toString())
                    .putExtra("city_code", "")
                    .start()
                finish()
            } else {
                // The selected item travels back under "data" with RESULT_OK, so the caller must
                // start this screen for a result to receive it.
                val intent = Intent()
                intent.putExtra("data", listItem)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        findViewById<RecyclerView>(R.id.base_recycler).adapter = mapSearchAdapter
        findViewById<RecyclerView>(R.id.history_recycler).adapter = historyAdapter
        // The refresh layout is kept only as a container; the results arrive as one list, so
        // pull-to-refresh and load-more are switched off.
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.base_refresh).setEnableRefresh(false)

        findViewById<LinearLayout>(R.id.clear_layout).setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle("确定清空搜索历史么？")
                .setPositiveButton("确定") { _, _ ->
                    historyList.clear()
                    historyAdapter.notifyDataSetChanged()
                }
                .setNegativeButton("取消") { _, _ -> }
                .show()
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getImmersionBar()?.statusBarColor(R.color.hotel_top_filter_bg)
            ?.fitsSystemWindows(true)
            ?.statusBarDarkFont(true)
            ?.init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // History is persisted only here, so keywords added or cleared during the visit are saved
        // when the screen is destroyed.
        UserPrefs.getInstance().putValue("USER_HOTEL_HISTORY", JSON.toJSONString(historyList))
    }

    override fun getLoadTarget(): Any? {
        return null
    }

}
