/*
 * Hosts ShopCartFragment in content_main and fixes the font scale at 1, so the cart ignores the
 * system text-size setting.
 */
package com.app.sportydy.function.shopping.activity

import android.content.res.Configuration
import android.content.res.Resources
import com.app.sportydy.R
import com.app.sportydy.function.shopping.fragment.ShopCartFragment
import com.miteria.common.baseUI.BaseActivity
import com.miteria.common.utils.FragmentUtils

class ShopCartActivity : BaseActivity() {

    /**
     * Runs on every resources lookup. For example, a system font scale of 1.3 is reset to 1 in the
     * configuration before the resources are returned, while a scale of exactly 1 is left alone.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if (resources.configuration.fontScale != 1f) {
            val config = resources.configuration
            config.fontScale = 1f
            resources.updateConfiguration(config, resources.displayMetrics)
        }
        return resources
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_cart
    }

    override fun initData() {
    }

    override fun initView() {
        FragmentUtils.replaceFragment(this, R.id.content_main, ShopCartFragment())
    }

}
