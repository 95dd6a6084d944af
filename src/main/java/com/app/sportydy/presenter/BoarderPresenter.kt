/*
 * Presenter that sends boarder requests through the TicketReturnRequest model and routes each
 * reply to a BoarderView. Both methods pass an Rx source from modelOf() to the base subscribe with
 * a BaseObserver. A reply with errno 0 goes to the view's success method, any other errno sends
 * errmsg to onError, and a null reply or a stream error also ends in onError.
 */
package com.app.sportydy.presenter

import com.app.sportydy.api.TicketReturnRequest
import com.app.sportydy.function.ticket.bean.BoarderInfoData
import com.app.sportydy.function.ticket.bean.ReturnData
import com.app.sportydy.utils.SpCache
import com.app.sportydy.view.BoarderView
import com.miteria.common.baseRx.BaseObserver
import com.miteria.common.baseUI.BasePresenter

class BoarderPresenter : BasePresenter<TicketReturnRequest, BoarderView>() {

  /**
   * 提交所选乘车人，成功后标记选中位置
   */
  fun deleteBoarder(boarderId:Int, position:Int){
    subscribe(modelOf()?.deleteBoarder(boarderId),object :BaseObserver<ReturnData>(){
      override fun onNext(t: ReturnData?) {
        // A null reply skips this block and falls to the elvis branch, which reports the fixed
        // network-error text.
        t?.let {
          if (it.errno==0){
            viewOf()?.showSelected(position)
          }else{
            viewOf()?.onError(it.errmsg)
          }
        } ?:viewOf()?.onError("网络错误")
      }

      override fun onError(e: Throwable?) {
        super.onError(e)
        // e.toString() includes the exception class name, and a null e gives the text "null".
        viewOf()?.onError(e.toString())
      }
    })
  }
  /**
   * 加载当前用户的乘车人信息
   */
  fun loadBoarders(){
    // Defaults to 0 when USER_ID is absent, so the request is still sent with id 0; the cast
    // throws if the stored value is not an Int.
    val userId = SpCache.getInstance().getValue("USER_ID",0) as Int
    subscribe(modelOf()?.getBoarderInfo(userId),object :BaseObserver<BoarderInfoData>(){
      override fun onNext(t: BoarderInfoData?) {
        t?.let {
          if (it.errno==0){
            viewOf()?.showBoarderInfo(it)
          }else{
            viewOf()?.onError(it.errmsg)
          }
        }?: viewOf()?.onError("网络错误")
      }

      override fun onError(e: Throwable?) {
        super.onError(e)
        viewOf()?.onError(e.toString())
      }
    })
  }
}
