/*
 * Models one row of a special page as a tagged union. itemType selects which of contentBean,
 * goodBean, title or topicBean is filled, and getItemType is what a MultiItemEntity adapter uses
 * to choose a row layout. Each nested bean carries the data of one kind, while the title kind uses
 * only the title string.
 */
package com.app.sportydy.function.welfare.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of a special page. itemType 1 is content, 2 a product, 3 a title, 4 a topic; only the
 * member of that kind is set.
 */
public class SpecialItemBean implements MultiItemEntity {

    private ContentBean contentBean;
    private GoodBean goodBean;
    /**
     * A value outside 1 to 4, including the 0 of a row whose reply had no type, matches none of
     * the four kinds.
     */
    private int itemType;
    private String title;
    private TopicBean topicBean;

    public ContentBean getContentBean() {
        return contentBean;
    }

    public void setContentBean(ContentBean contentBean) {
        this.contentBean = contentBean;
    }

    public GoodBean getGoodBean() {
        return goodBean;
    }

    public void setGoodBean(GoodBean goodBean) {
        this.goodBean = goodBean;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public TopicBean getTopicBean() {
        return topicBean;
    }

    public void setTopicBean(TopicBean topicBean) {
        this.topicBean = topicBean;
    }

    /**
     * type "IMG" is an image at value (w x h); any other type is HTML text in value. showType 0 is
     * the top of a card, 1 its bottom, 2 its middle, 3 a whole card.
     */
    public static class ContentBean {

        /**
         * h and w give the image's size, so a view can keep its aspect ratio. For example, w 750
         * and h 375 gives a height of half the width.
         */
        private int h;
        /**
         * Places the row within a card. Consecutive rows with showType 0, 2, 2, 1 form one card
         * made of a top, two middles and a bottom, while a row with 3 is a card on its own.
         */
        private int showType;
        private String type;
        private String value;
        private int w;

        public int getH() {
            return h;
        }

        public void setH(int h) {
            this.h = h;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public int getW() {
            return w;
        }

        public void setW(int w) {
            this.w = w;
        }
    }

    /**
     * picUrl is a JSON object string with the image url; showType as in ContentBean.
     */
    public static class GoodBean {

        /**
         * memberPrice and retailPrice are plain doubles; no currency or rounding is applied here.
         */
        private double memberPrice;
        private String name;
        /**
         * Must be parsed as JSON to get the image url; it cannot be loaded directly as a url.
         */
        private String picUrl;
        private double retailPrice;
        /**
         * Sales count as the reply gives it; it defaults to 0 when absent.
         */
        private int sales;
        private int showType;

        public double getMemberPrice() {
            return memberPrice;
        }

        public void setMemberPrice(double memberPrice) {
            this.memberPrice = memberPrice;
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

        public double getRetailPrice() {
            return retailPrice;
        }

        public void setRetailPrice(double retailPrice) {
            this.retailPrice = retailPrice;
        }

        public int getSales() {
            return sales;
        }

        public void setSales(int sales) {
            this.sales = sales;
        }

        public int getShowType() {
            return showType;
        }

        public void setShowType(int showType) {
            this.showType = showType;
        }
    }

    /**
     * A further topic, shown as a picture with a title; id identifies the topic.
     */
    public static class TopicBean {

        private int id;
        private String picUrl;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
