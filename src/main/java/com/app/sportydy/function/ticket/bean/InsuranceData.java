/*
 * Holds a result with errno, errmsg and a list of DataBean entries. Each entry has an insuranceId,
 * name, desc, insurancePrice and a list of ItemBean text and value pairs. DataBean also carries an
 * isSelect flag that starts false and changes only through setSelect.
 */
package com.app.sportydy.function.ticket.bean;

import java.util.List;

public class InsuranceData {

    private String errmsg;
    private int errno;
    /**
     * Null until setData runs, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String desc;
        private int insuranceId;
        /**
         * A String, not a number, so arithmetic on it needs a parse step that this class does not
         * provide.
         */
        private String insurancePrice;
        private String name;
        /**
         * Not set by anything in this class, so it stays false until setSelect is called.
         */
        private boolean isSelect;
        private List<ItemBean> item;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getInsuranceId() {
            return insuranceId;
        }

        public void setInsuranceId(int insuranceId) {
            this.insuranceId = insuranceId;
        }

        public String getInsurancePrice() {
            return insurancePrice;
        }

        public void setInsurancePrice(String insurancePrice) {
            this.insurancePrice = insurancePrice;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The getter is isSelect and the setter is setSelect, and both work on this one boolean
         * field.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        /**
         * A plain pair of strings with no link back to its DataBean.
         */
        public static class ItemBean {

            private String text;
            private String value;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
