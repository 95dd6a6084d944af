/*
 * Runs app-start requests. checkVersion merges the model's version check and advert request into
 * one stream and, after both complete, shows at most one result on the AdvertVersionView, with an
 * available update winning over the advert. uploadDeviceToken sends the stored push token and
 * reports only failures. The merged subscription is held in a CompositeDisposable that onDestroy
 * clears.
 */
package com.app.sportydy.presenter

import com.app.sportydy.api.AppStartRequest
import com.app.sportydy.function.home.bean.AdvertInfoData
import com.app.sportydy.function.home.bean.VersionCheckData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.utils.timesp.SharedPrefsHelper
import com.app.sportydy.view.AdvertVersionView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class VersionPresenter : BasePresenter<AppStartRequest, AdvertVersionView>() {

  private val disposables = CompositeDisposable()

  /**
   * 请求接口
   */
  private fun <T> requestHomeData(vararg observable: org.reactivestreams.Publisher<out T>?) {
    // mergeArray subscribes to all sources at once and emits replies in arrival order; the
    // 30-second timeout runs between items and fails the whole stream with onError.
    val dataDis = Flowable.mergeArray(*observable)
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .timeout(30, TimeUnit.SECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    var versionData:VersionCheckData?=null
    var advertData:AdvertInfoData?=null
    // 0 means nothing to show, 1 an update, 2 an advert; e.g. advert first sets 2, a later update
    // still sets 1, but an advert can never replace 1.
    var state = 0
    val baseObserve = object : BaseObserver<Any>(){
      override fun onComplete() {
        super.onComplete()
        // Runs only after every merged source completes, so the decision uses both replies; after
        // an error or timeout nothing is shown here.
        when(state){
          1->{
            versionData?.let {
              viewOf()?.showVersion(it)
            }
          }
          2->{
            advertData?.let {
              viewOf()?.showAdvertInfo(it)
            }
          }
        }
      }

      override fun onNext(t: Any?) {
        t?.let {
          when(it){
            is VersionCheckData->{
              if (it.data.isUpdate==1){
                state=1
                versionData = it
              }
            }
            is AdvertInfoData->{
              if (it.result!=null && it.result.isNotEmpty() && state!=1){
                state=2
                advertData = it
              }
            }
            else->{}
          }
        }?: viewOf()?.onError("网络错误")
      }

      override fun onError(e: Throwable?) {
        super.onError(e)
        // e?.message may be null and is passed on as is.
        viewOf()?.onError(e?.message)
      }
    }
    dataDis.subscribeWith(baseObserve)
    // Tracked here so onDestroy can dispose it before the base cleanup.
    disposables.add(baseObserve)
  }

  /**
   * 检验版本
   */
  fun checkVersion(versionNo:String){
    requestHomeData(modelOf()?.checkVersion(versionNo),modelOf()?.getAppAdvert())
  }
  /**
   * 上传设备token
   */
  fun uploadDeviceToken(){
    val token = SharedPrefsHelper.getInstance().getString("USER_DEVICE_TOKEN")
    // Without a stored token no request is made and the view gets no callback.
    if (token.isNullOrEmpty()){
      return
    }
    subscribe(modelOf()?.uploadPushToken(token),object :BaseObserver<ReturnData>(){
      override fun onNext(t: ReturnData?) {
        super.onNext(t)
        t?.let {
          // A reply with errno 0 produces no view call.
          if (it.errno!=0){
            viewOf()?.onError(it.errmsg)
          }
        }?:viewOf()?.onError("网络错误")
      }
      override fun onError(e: Throwable?) {
        super.onError(e)
        // Errors without a message report the generic error text.
        e?.message?.let { viewOf()?.onError(it) } ?: viewOf()?.onError("网络错误")
      }
    })
  }

  override fun onDestroy() {
    disposables.clear()
    super.onDestroy()
  }
}
