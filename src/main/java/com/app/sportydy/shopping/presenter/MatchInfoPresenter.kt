/*
 * Fetches match information for a member and a product through MatchModel and hands the outcome to
 * MatchInfoView: success goes to showMatchInfo, while a failed response, a null body or a stream
 * error ends in the view's onError.
 */
package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.home.bean.MatchInfoData
import com.app.sportydy.function.shopping.mvp.model.MatchModel
import com.app.sportydy.shopping.view.MatchInfoView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

/**
 * 赛事相关消息
 */
class MatchInfoPresenter : BasePresenter<MatchModel, MatchInfoView>() {

    fun loadMatchInfo(memberId: Int, prodId: Int) {
        // This uses subscribe rather than request, so no needReg flag is passed.
        subscribe(getModel()?.getMatchInfo(memberId, prodId),
            object : BaseObserver<MatchInfoData>() {
                override fun onNext(data: MatchInfoData?) {
                    super.onNext(data)

                    if (data != null) {
                        if (data.isSuccess) {
                            getView()?.showMatchInfo(data)
                        } else {
                            getView()?.onError(data.message)
                        }
                    } else {
                        getView()?.onError("网络错误")
                    }
                }

                // super.onError is not called, so only the view hears of the failure; a Throwable
                // with a null message shows 网络错误.
                override fun onError(e: Throwable?) {
                    if (e?.message != null) {
                        getView()?.onError(e.message!!)
                    } else {
                        getView()?.onError("网络错误")
                    }
                }
            })
    }

}
