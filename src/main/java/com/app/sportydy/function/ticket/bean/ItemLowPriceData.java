/*
 * Wraps a result list of RecommendLowPriceData.ResultBean entries; the list is null until
 * setResult runs.
 */
package com.app.sportydy.function.ticket.bean;

import java.util.List;

public class ItemLowPriceData {

    private List<RecommendLowPriceData.ResultBean> result;

    public List<RecommendLowPriceData.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<RecommendLowPriceData.ResultBean> result) {
        this.result = result;
    }
}
