/*
 * Carries one page of golf course search results: a status code, a message, and a data object with
 * the list of courses. Each ItemsBean is a MultiItemEntity, so the adapter library asks
 * getItemType() for each row and draws it in the layout registered for that value. Prices and
 * distance arrive as text.
 */
package com.app.sportydy.function.shopping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * A page of golf courses found by a search.
 */
public class GolfSearchData {

    private DataBean data;
    private String errmsg;
    private int errno;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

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

    public static class DataBean {

        /**
         * Only the courses of this page; no total count or page number comes with them.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * A golf course; itemType (0 or 1) picks its layout, distance is in km.
         */
        public static class ItemsBean implements MultiItemEntity {

            private int id;
            private String name;
            private String picUrl;
            /**
             * The distance is text, so parse it before sorting or comparing by nearness.
             */
            private String distance;
            /**
             * Both prices are text and need parsing before any arithmetic.
             */
            private String retailPrice;
            private String memberPrice;
            /**
             * Set from the response. A row that never gets it holds 0, so it takes the layout for
             * 0.
             */
            private int itemType;

            @Override
            public int getItemType() {
                // Returns the stored value unchanged; no layout is worked out from other fields.
                return itemType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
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
        }
    }
}
