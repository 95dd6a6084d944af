/*
 * Fetches user account data of the given type from SportyApi; the !! throws NullPointerException
 * if no Flowable comes back.
 */
package com.app.sportydy.model.api

import com.app.sportydy.api2.SportyApi
import com.app.sportydy.function.ticket.bean.UserAccountData
import com.miteria.common.baseUI.BaseApi

class UserAccountApi : BaseApi<SportyApi>(){
      fun getUserAccount(type: Int) : io.reactivex.Flowable<UserAccountData> {
          return getApi()?.getUserAccount(type)!!
      }
}
