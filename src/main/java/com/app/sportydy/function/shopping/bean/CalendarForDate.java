/*
 * Maps each day of a calendar range to what can be booked on it. Each date key holds a DateBean
 * with that day's lowest retail and member prices and its list of products, each with its own
 * prices and buy limit. startDay and endDay give the range as text, and the map holds the days
 * themselves.
 */
package com.app.sportydy.function.shopping.bean;

import java.util.List;
import java.util.Map;

/**
 * The products bookable on each day (yyyy-MM-dd), with that day's prices.
 */
public class CalendarForDate {

    private String startDay;
    private String endDay;
    /**
     * Keyed by the date string, so a lookup must use the same yyyy-MM-dd text. A day absent from
     * the map returns null from get.
     */
    private Map<String, DateBean> data;

    public String getStartDay() {
        return startDay;
    }

    public void setStartDay(String startDay) {
        this.startDay = startDay;
    }

    public String getEndDay() {
        return endDay;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public Map<String, DateBean> getData() {
        return data;
    }

    public void setData(Map<String, DateBean> data) {
        this.data = data;
    }

    /**
     * One day's entry: the two minimum prices sit beside the product rows of that day.
     */
    public static class DateBean {

        /**
         * Prices are kept as text, so sums or comparisons need parsing first.
         */
        private String minRetailPrice;
        private String minMemberPrice;
        private List<ListBean> list;

        public String getMinRetailPrice() {
            return minRetailPrice;
        }

        public void setMinRetailPrice(String minRetailPrice) {
            this.minRetailPrice = minRetailPrice;
        }

        public String getMinMemberPrice() {
            return minMemberPrice;
        }

        public void setMinMemberPrice(String minMemberPrice) {
            this.minMemberPrice = minMemberPrice;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One product that can be booked on the day, with its own prices and limit.
         */
        public static class ListBean {

            private int productId;
            private String retailPrice;
            private String memberPrice;
            /**
             * An int field starts at 0, so a row whose limit was never set holds 0 here.
             */
            private int buyLimit;

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public void setRetailPrice(String retailPrice) {
                this.retailPrice = retailPrice;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public void setMemberPrice(String memberPrice) {
                this.memberPrice = memberPrice;
            }

            public int getBuyLimit() {
                return buyLimit;
            }

            public void setBuyLimit(int buyLimit) {
                this.buyLimit = buyLimit;
            }
        }
    }
}
