/*
 * Models the user profile response: a success flag with a message, and a result holding personal
 * fields, the membership level and expiry, a membership goods id and number, and a service phone.
 * Everything is stored as given: the date strings are not parsed and the int codes are not
 * range-checked.
 */
package com.app.sportydy.function.home.bean;

/**
 * The user's profile and membership: success and message carry the status.
 */
public class UserInfoData {

    private String message;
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

    /**
     * userLevel 0 has no membership, 1 to 5 are the member levels. vipEndTime reads yyyy-MM-dd
     * HH:mm:ss; gender 0 is unset.
     */
    public static class ResultBean {

        /**
         * Kept as a raw string with no format check.
         */
        private String birthday;
        private String customerServiceTel;
        /**
         * Defaults to 0 when unset, which is also the unset code, so a missing value and an
         * explicit 0 look the same.
         */
        private int gender;
        private String realname;
        /**
         * An int with no range check, so values outside 0 to 5 are stored as they are; an unset
         * field reads 0, the no-membership case.
         */
        private int userLevel;
        /**
         * A plain string that must be parsed with the stated pattern before it can be compared
         * with a time. A null or differently formatted value fails at that parse, not here.
         */
        private String vipEndTime;
        private int vipGoodsId;
        private String vipNo;

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getCustomerServiceTel() {
            return customerServiceTel;
        }

        public void setCustomerServiceTel(String customerServiceTel) {
            this.customerServiceTel = customerServiceTel;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public int getUserLevel() {
            return userLevel;
        }

        public void setUserLevel(int userLevel) {
            this.userLevel = userLevel;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        public void setVipEndTime(String vipEndTime) {
            this.vipEndTime = vipEndTime;
        }

        public int getVipGoodsId() {
            return vipGoodsId;
        }

        public void setVipGoodsId(int vipGoodsId) {
            this.vipGoodsId = vipGoodsId;
        }

        public String getVipNo() {
            return vipNo;
        }

        public void setVipNo(String vipNo) {
            this.vipNo = vipNo;
        }
    }
}
