/*
 * Fetches one page of topic information through TopicInfoApi for the given category, page and
 * size. A response whose errno is 0 goes to TopicInfoView.showTopicInfo. Any other errno reports
 * the server errmsg, or a fixed network-error text when errmsg is null. A null response and a
 * failed stream also end in onError on the view.
 */
package com.app.sportydy.news.topic.presenter

import com.app.sportydy.function.news.bean.TopicInfoData
import com.app.sportydy.news.topic.api.TopicInfoApi
import com.app.sportydy.news.topic.view.TopicInfoView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class TopicInfoPresenter: BasePresenter<TopicInfoApi, TopicInfoView>() {
    
    fun loadTopicInfos(categoryId: String, page: Int, size: Int) {
        subscribe(getModel()?.getTopicInfos(categoryId, page, size), object: BaseObserver<TopicInfoData>() {
            override fun onNext(t: TopicInfoData?) {
                super.onNext(t)
    
                // When getView() is null, every branch below drops its result silently through the
                // safe call.
                if(t != null){
                    // Only errno 0 counts as success. For example, errno 500 with errmsg "busy"
                    // reports "busy".
                    if(t.errno == 0){
                        getView()?.showTopicInfo(t)
                    } else {
                        if(t?.errmsg != null){
                            getView()?.onError(t?.errmsg!!)
                        } else {
                            getView()?.onError("网络错误")
                        }
                    }
                } else {
                    getView()?.onError("网络错误")
                }
                
            }
    
            override fun onError(e: Throwable?) {
                super.onError(e)
                // A throwable with a null message reports the generic error text.
                e?.message?.let { getView()?.onError(it) } ?: getView()?.onError("网络错误")
            }
        })
    }
}
