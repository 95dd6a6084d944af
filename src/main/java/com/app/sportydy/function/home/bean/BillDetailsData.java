/*
 * Holds one page of wallet records. success and message give the status, and result wraps items.
 * Each item has an amount string, a createTime in epoch milliseconds and a flowType code.
 */
package com.app.sportydy.function.home.bean;

import java.util.List;

/**
 * Wallet bill records: success and message carry the status, result one page of items.
 */
public class BillDetailsData {

    private String message;
    /**
     * The list sits one level down, so readers go from result to items and must allow either to be
     * null, as BillDetailsActivity does with safe calls.
     */
    private ResultBean result;
    private boolean success;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class ResultBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One wallet movement. flowType 1 is a top-up, 2 a payment, 3 a refund; createTime is in
         * epoch milliseconds.
         */
        public static class ItemsBean {

            /**
             * The amount is kept as the string sent, and it is not parsed here.
             */
            private String amount;
            /**
             * A long, since epoch milliseconds go past the int range: for example,
             * 1,600,000,000,000 is far above 2,147,483,647.
             */
            private long createTime;
            /**
             * An int that starts at 0, a value that matches none of the listed flow types.
             */
            private int flowType;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public int getFlowType() {
                return flowType;
            }

            public void setFlowType(int flowType) {
                this.flowType = flowType;
            }
        }
    }
}
