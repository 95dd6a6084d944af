package com.app.sportydy.function.shopping.bean;

import java.util.Observer;

/**
 * A product's detail, with the day the user picked for it.
 */
public class ProductDetailBean extends ProductDetailResponce {

    private String scheduledDate;

    /**
     * Registers an observer of the product choice; nothing is registered while there is no data.
     */
    public void addObserver(Observer observer) {
        if (getData() != null) {
            getData().getObservable().addObserver(observer);
        }
    }

    public String getScheduledDate() {
        return scheduledDate;
    }

    public void setScheduledDate(String scheduledDate) {
        this.scheduledDate = scheduledDate;
    }
}
