/*
 * Loads a page of browsing footprints and clears them, through two independent requests to the
 * same model and view. Both follow one pattern. A body with errno 0 drives the view's success
 * method. A nonzero errno reports errmsg, or the generic error text when errmsg is null. A null
 * body or a throwable ends in onError. The two methods share no state in this class.
 */
package com.app.sportydy.presenter

import com.app.sportydy.function.home.bean.ClearFootData
import com.app.sportydy.function.news.bean.FootPrintData
import com.app.sportydy.api.FootPrintRequest
import com.app.sportydy.view.FootPrintView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class FootPrintPresenter : BasePresenter<FootPrintRequest, FootPrintView>() {

    /**
     * 加载浏览足迹
     */
    fun loadFootPrints(page: Int, pageSize: Int) {
        // The model call is built inline; if getModel() returns null, subscribe receives null.
        subscribe(getModel()?.getFootPrints(page, pageSize), object : BaseObserver<FootPrintData>() {

            override fun onNext(value: FootPrintData?) {
                super.onNext(value)
                if (value != null) {
                    if (value.errno == 0) {
                        getView()?.showFootPrints(value)
                    } else {
                        // For example, errno 2 with a null errmsg shows the generic error text,
                        // while errno 2 with a text shows that text.
                        value.errmsg?.let {
                            getView()?.onError(
                                it
                            )
                        } ?: run {
                            getView()?.onError("网络错误")
                        }
                    }
                } else {
                    getView()?.onError("网络错误")
                }
            }


            override fun onError(e: Throwable?) {
                super.onError(e)
                e?.message?.let {
                    getView()?.onError(
                        it
                    )
                } ?: getView()?.onError("网络错误")
            }
        })
    }

    /**
     * 清空浏览足迹
     */
    fun clearFootPrints() {
        // Clearing takes no arguments, and on success none of its response data is passed on to
        // the view.
        subscribe(getModel()?.clearFootPrints(), object : BaseObserver<ClearFootData>() {

            override fun onNext(value: ClearFootData?) {
                super.onNext(value)
                if (value != null) {
                    if (value.errno == 0) {
                        // On success the view is told to show its empty state, and no footprint
                        // reload is started here.
                        getView()?.showEmpty()
                    } else {
                        value.errmsg?.let {
                            getView()?.onError(
                                it
                            )
                        } ?: run {
                            getView()?.onError("网络错误")
                        }
                    }
                } else {
                    // A null clear response is reported like a network failure.
                    getView()?.onError("网络错误")
                }
            }


            override fun onError(e: Throwable?) {
                super.onError(e)
                // A throwable with no message reports the generic error text.
                e?.message?.let {
                    getView()?.onError(
                        it
                    )
                } ?: getView()?.onError("网络错误")
            }
        })
    }
}
