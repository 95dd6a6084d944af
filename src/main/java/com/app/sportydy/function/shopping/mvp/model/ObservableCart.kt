/*
 * Makes setChanged public so holders can flag a change before they notify observers.
 */
package com.app.sportydy.function.shopping.mvp.model

import java.util.Observable

class ObservableCart : Observable() {

    public override fun setChanged() {
        super.setChanged()
    }

}
