/*
 * Holds an account result in a shape unlike the errno/errmsg holders in this package: a String
 * code, a message, a success flag, an HTTP status code, and a nested ResultBean with the account
 * figures. Nothing here ties success to code or to httpStatusCode, so each must be read on its
 * own.
 */
package com.app.sportydy.function.ticket.bean;

public class UserAccountData {

    private String code;
    private String message;
    private ResultBean result;
    /**
     * Defaults to false until setSuccess runs, so an unfilled object reads as not successful.
     */
    private boolean success;
    /**
     * Kept separately from code, and 0 when never set.
     */
    private int httpStatusCode;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultBean getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public void setHttpStatusCode(int httpStatusCode) {
        this.httpStatusCode = httpStatusCode;
    }

    /**
     * Amounts and vouchers are floats, the rate and status are ints, and createTime is a long. No
     * method relates remainAmount to totalAmount, so this class does not keep the remainder within
     * the total.
     */
    public static class ResultBean {
        private long createTime;
        /**
         * Read with isIsSet and written with setIsSet, both built on the field name isSet; callers
         * must use those exact names.
         */
        private boolean isSet;
        private float remainAmount;
        private float remainVoucher;
        /**
         * An int, so a fractional rate cannot be stored here; 12.5 would have to be rounded or
         * scaled before setSettlementRate.
         */
        private int settlementRate;
        private String shareUrl;
        private int status;
        private float totalAmount;
        private float totalVoucher;
        private int userId;

        public long getCreateTime() {
            return createTime;
        }

        public float getRemainAmount() {
            return remainAmount;
        }

        public float getRemainVoucher() {
            return remainVoucher;
        }

        public int getSettlementRate() {
            return settlementRate;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public int getStatus() {
            return status;
        }

        public float getTotalAmount() {
            return totalAmount;
        }

        public float getTotalVoucher() {
            return totalVoucher;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isIsSet() {
            return isSet;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setIsSet(boolean isSet) {
            this.isSet = isSet;
        }

        public void setRemainAmount(float remainAmount) {
            this.remainAmount = remainAmount;
        }

        public void setRemainVoucher(float remainVoucher) {
            this.remainVoucher = remainVoucher;
        }

        public void setSettlementRate(int settlementRate) {
            this.settlementRate = settlementRate;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTotalAmount(float totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTotalVoucher(float totalVoucher) {
            this.totalVoucher = totalVoucher;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
