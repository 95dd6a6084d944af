/*
 * Loads the shop home page by merging several model requests into one stream. Each reply goes to a
 * view method chosen by its runtime type. The first page fetches banners, categories, both
 * recommend lists and a getZxRecommend page together; later pages fetch only getZxRecommend.
 * Subscriptions are kept in disposables and cleared when the view detaches.
 */
package com.app.sportydy.shopping.presenter

import com.app.sportydy.function.home.bean.BannerInfoData
import com.app.sportydy.function.shopping.bean.CategoryListData
import com.app.sportydy.function.shopping.bean.ShopHomeNewRecommendData
import com.app.sportydy.function.shopping.bean.ShopHomeRecommendData
import com.app.sportydy.function.shopping.bean.ZXRecommend
import com.app.sportydy.function.shopping.mvp.model.ShopHomeModel
import com.app.sportydy.shopping.view.ShopHomeView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

class HomePresenter : BasePresenter<ShopHomeModel, ShopHomeView>() {
    private val disposables = CompositeDisposable()

    // Hands every result to the view according to its type
    private fun <T> combineRequests(vararg requests: Publisher<out T>?) {
        // mergeArray emits replies in arrival order, not argument order. The first error ends the
        // whole stream and drops any replies still pending.
        Flowable.mergeArray(*requests)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timeout(30L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribeWith(object : BaseObserver<Any>() {

                override fun onError(e: Throwable?) {
                    super.onError(e!!)
                    getView()?.onError("$e")
                }
                override fun onNext(data: Any?) {
                    when(data) {
                        is BannerInfoData -> getView()?.showBanners(data)
                        is CategoryListData -> getView()?.showCategories(data)
                        is ShopHomeNewRecommendData -> getView()?.showNewRecommend(data)
                        is ShopHomeRecommendData -> getView()?.showRecommend(data)
                        is ZXRecommend -> getView()?.showZxRecommend(data)
                        else -> getView()?.onError("网络错误！")
                    }
                }
            }).also { disposables.add(it) }
    }

    fun loadHomeData(page: Int, pageSize: Int) {
        if (page == 1) {
            // The two recommend lists always use page 1 with 4 items, whatever page and pageSize
            // are. Only getZxRecommend receives the caller's arguments.
            combineRequests(
                getModel()?.getBanners(1004),
                getModel()?.getCategoryList(1004),
                getModel()?.getRecommend(1, 4),
                getModel()?.getNewRecommend(1, 4),
                getModel()?.getZxRecommend(page, pageSize)
            )
        } else {
            combineRequests(getModel()?.getZxRecommend(page, pageSize))
        }
    }

    override fun detachView() {
        super.detachView()
        disposables.clear()
    }
}
