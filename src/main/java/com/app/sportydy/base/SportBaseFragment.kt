/*
 * Base fragment for MVP screens with two kinds of loading feedback: a LoadSir state page around
 * getLoadTarget(), and a modal LoadingDialog. The state page is built lazily on first access to
 * loadService, and a retry from it calls loadData again. The dialog is created in onCreateView, so
 * showLoadingDialog does nothing before that.
 */
package com.app.sportydy.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.sportydy.base.callback.LoadingCallback
import com.app.sportydy.custom.view.LoadingDialog
import com.miteria.common.baseUI.BaseMVPFragment
import com.miteria.common.baseUI.BaseModel
import com.miteria.common.baseUI.BasePresenter
import com.miteria.common.baseUI.BaseView
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

abstract class SportBaseFragment<M, V, P> : BaseMVPFragment<M, V, P>(), BaseView {
    private var loadingDialog: LoadingDialog? = null
    /**
     * First access registers getLoadTarget() with LoadSir's default setup, so the target must
     * exist by then; later calls reuse that LoadService.
     */
    val loadService: LoadService<*>? by lazy {
        LoadSir.getDefault().register(
            getLoadTarget()
        ) { retryLoad() }
    }

    abstract fun getLoadTarget(): Any?

    fun retryLoad() {
        loadData()
    }

    open fun showLoading() {
        val mLoadService = loadService
        mLoadService?.showCallback(LoadingCallback::class.java)
    }

    override fun showLoadingDialog() {
        // Skipped while the fragment is detached or its activity is finishing, since a dialog
        // cannot be shown there.
        if (activity != null && !activity!!.isFinishing) {
            if (loadingDialog != null) {
                loadingDialog!!.show()
            }
        }
    }

    open fun showSuccess() {
        val mLoadService = loadService
        mLoadService?.showCallback(SuccessCallback::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        loadingDialog = LoadingDialog(context!!)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
        }
    }
}
