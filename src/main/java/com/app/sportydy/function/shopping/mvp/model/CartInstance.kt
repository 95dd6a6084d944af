/*
 * Holds cart state for the whole process in one shared instance: the current and pending address,
 * the chosen city and an ObservableCart. reset clears the observers and both addresses but leaves
 * city unchanged.
 */
package com.app.sportydy.function.shopping.mvp.model

import com.app.sportydy.function.shopping.bean.AddressResponce
import com.app.sportydy.function.shopping.bean.CityResult

class CartInstance {
    private val cartObservable = ObservableCart()
    var currentAddress: AddressResponce.Data? = null
    var city: CityResult = CityResult()
   private var pendingAddress: AddressResponce.Data? = null

    companion object {
        /**
         * Created once on first access, with synchronized initialization.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CartInstance() }

        fun getInstanceLazy(): CartInstance = instance
    }

    fun getPendingAddress(): AddressResponce.Data? = pendingAddress

    fun setPendingAddress(address: AddressResponce.Data?) {
        pendingAddress = address
    }

    fun reset() {
        cartObservable.deleteObservers()
        currentAddress = null
        pendingAddress = null
    }
}
