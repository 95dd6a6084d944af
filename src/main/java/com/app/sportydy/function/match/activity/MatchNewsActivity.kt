/*
 * Hosts the news list fragment for match news inside match_layout and keeps text at the default
 * font scale.
 */
package com.app.sportydy.function.match.activity

import android.content.res.Resources

import com.app.sportydy.R
import com.app.sportydy.function.news.fragment.HotNewsFragment
import com.miteria.common.baseUI.BaseActivity
import com.miteria.common.utils.FragmentUtils

class MatchNewsActivity: BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_match_news
    }

    /**
     * The configuration is rewritten only when the scale differs, so repeated calls do not update
     * it again.
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        val config = res.configuration

        // 固定 fontScale 为 1.0，忽略系统设置
        if (config.fontScale != 1.0f) {
            config.fontScale = 1.0f
            res.updateConfiguration(config, res.displayMetrics)
        }

        return res
    }

    override fun initData() {

    }

    override fun initView() {
        // The category id is set before the fragment is shown.
        var matchFragment = HotNewsFragment()
        matchFragment.selectedCategoryId = "matchNews"
        FragmentUtils.showFragment(this, R.id.match_layout, matchFragment)
    }
}
