/*
 * Sends a version number to the model for a version check. A successful result is passed to
 * showVersion, and errors go to onError.
 */
package com.app.sportydy.presenter

import com.app.sportydy.function.home.bean.VersionCheckData
import com.app.sportydy.api.VersionCheckRequest
import com.app.sportydy.view.VersionView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class VersionCheckPresenter : BasePresenter<VersionCheckRequest, VersionView>() {

    /**
     * versionNo is forwarded as given, with no format check here.
     */
    fun checkVersion(versionNo: String) {
        val queue = getModel()?.checkVersion(versionNo)
        // Only the queue and the observer are passed, with no option flag after the observer.
        subscribeWithOptions(
            queue,
            object : BaseObserver<VersionCheckData>() {
                override fun onNext(value: VersionCheckData?) {
                    super.onNext(value)
                    if (value != null) {
                        // errno 0 sends the whole VersionCheckData to showVersion; this class does
                        // not inspect its fields.
                        if (value.errno == 0) {
                            getView()?.showVersion(value)
                        } else {
                            getView()?.onError(value.errmsg)
                        }
                    } else {
                        // A null body reports the generic error text.
                        getView()?.onError("网络错误")
                    }
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    // A throwable with no message reports the generic error text.
                    e?.message?.let { getView()?.onError(it) } ?: getView()?.onError("网络错误")
                }
            }
        )
    }
}
