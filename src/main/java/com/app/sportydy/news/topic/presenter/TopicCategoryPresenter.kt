/*
 * Loads topic categories through TopicCategoryApi and routes the outcome to TopicCategoryView. A
 * response with errno 0 is shown. Any other response, a null response or a failed stream reports
 * an error string to the view. The error string is the server errmsg when present and a fixed
 * network-error text otherwise.
 */
package com.app.sportydy.news.topic.presenter

import com.app.sportydy.function.news.bean.TopicCategoryData
import com.app.sportydy.news.topic.api.TopicCategoryApi
import com.app.sportydy.news.topic.view.TopicCategoryView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class TopicCategoryPresenter: BasePresenter<TopicCategoryApi, TopicCategoryView>() {
    
    fun loadTopicCategories() {
        // The topic type sent is always "2". The Flowable handed to subscribe is null when the
        // model or its API is absent.
        subscribe(getModel()?.getTopicCategories("2"), object: BaseObserver<TopicCategoryData>() {
            override fun onNext(t: TopicCategoryData?) {
                super.onNext(t)
                if(t != null){
                    // errno 0 marks success. For example, errno 1 with a null errmsg falls through
                    // to the generic network-error text.
                    if(t.errno == 0){
                        getView()?.showTopicCategories(t)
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
