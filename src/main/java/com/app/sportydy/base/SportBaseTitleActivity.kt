/*
 * Base activity that places each subclass layout inside a shared title-bar frame. onCreate
 * inflates getLayoutId() into the container, then calls initViews and initData in that order. The
 * back icon finishes the screen, and setTitleName turns a null title into an empty string.
 */
package com.app.sportydy.base

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.app.sportydy.R
import com.miteria.common.baseUI.BaseModel
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseView

abstract class SportBaseTitleActivity<M, V, P> :
    SportBaseActivity<M, V, P>(), BaseView {
    private lateinit var llContainer:FrameLayout

    override fun getRootLayoutId(): Int {
        return 2131492899
    }

    override fun initEvent() {
    }
    abstract override fun getLayoutId():Int
    abstract fun initViews()
    abstract override fun initData()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        llContainer = findViewById<FrameLayout>(R.id.container)
        // Passing the container as the root attaches the layout there, so initViews can already
        // find its views.
        layoutInflater.inflate(getLayoutId(),llContainer)
        initViews()
        initData()
    }
    override fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    fun setTitleText(title: String) {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = title
    }

    fun setTitleName(title: String?) {
        setTitleText(title.orEmpty())
    }


}
