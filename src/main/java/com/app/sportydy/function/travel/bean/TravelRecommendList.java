/*
 * Response model for the travel recommendation page. errno and errmsg sit beside a DataBean that
 * groups five parts: a category list, recommendation groups, one current city, a hot-city list and
 * a goods list. Each recommendation group nests its own ItemsBean list, so reaching a single item
 * goes from data to a group to an item. The smaller beans in this package reuse these nested
 * types, each carrying one slice of the page. Every class here is a plain holder with getters and
 * setters and no validation; unset ints read 0, booleans false and references null.
 */
package com.app.sportydy.function.travel.bean;

import java.util.List;

public class TravelRecommendList {

    /**
     * Stored as given with no range check, and reads 0 until setErrno runs.
     */
    private int errno;
    /**
     * Stays null until setData runs, so a call such as getData().getCategorys() needs a null check
     * on getData() first.
     */
    private DataBean data;

    /**
     * Message text kept alongside errno, stored as given and possibly null.
     */
    private String errmsg;

    public int getErrno() {
        return errno;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Groups the page's five sections. Each list getter returns the stored list without copying,
     * so adding to or clearing a returned list changes this bean's contents directly.
     */
    public static class DataBean {
        /**
         * Category entries of the type that TransItemAdapterViewHolder binds and that
         * ShopHomeTransBean and TravelTransBean hold.
         */
        private List<CategorysBean> categorys;
        /**
         * Recommendation groups, each of which owns its own ItemsBean list, so items from
         * different groups stay in separate lists.
         */
        private List<TravelRecommendListBean> travelRecommendList;
        /**
         * A single city entry typed as TravelHotCitysBean, so one type serves both this field and
         * the travelHotCitys list. DestinationPictureBean carries the same type.
         */
        private TravelHotCitysBean travelCity;
        /**
         * List of hot-city entries; TravelDestinationBean wraps a list of this same type.
         */
        private List<TravelHotCitysBean> travelHotCitys;
        /**
         * Goods entries; TravelBrowsingBean holds a list of this same element type.
         */
        private List<TravelGoodsListBean> travelGoodsList;

        /**
         * Returns null, not an empty list, when categorys was never set.
         */
        public List<CategorysBean> getCategorys() {
            return categorys;
        }

        public List<TravelRecommendListBean> getTravelRecommendList() {
            return travelRecommendList;
        }

        public TravelHotCitysBean getTravelCity() {
            return travelCity;
        }

        public List<TravelHotCitysBean> getTravelHotCitys() {
            return travelHotCitys;
        }

        public List<TravelGoodsListBean> getTravelGoodsList() {
            return travelGoodsList;
        }

        public void setCategorys(List<CategorysBean> categorys) {
            this.categorys = categorys;
        }

        public void setTravelRecommendList(List<TravelRecommendListBean> travelRecommendList) {
            this.travelRecommendList = travelRecommendList;
        }

        public void setTravelCity(TravelHotCitysBean travelCity) {
            this.travelCity = travelCity;
        }

        public void setTravelHotCitys(List<TravelHotCitysBean> travelHotCitys) {
            this.travelHotCitys = travelHotCitys;
        }

        public void setTravelGoodsList(List<TravelGoodsListBean> travelGoodsList) {
            this.travelGoodsList = travelGoodsList;
        }

        /**
         * One recommendation group: a name, several int settings and a list of items. showCity,
         * location and showStyle are stored as plain ints, and no allowed range is checked here.
         * recommendSort is carried as data only; this class does not sort anything by it.
         */
        public static class TravelRecommendListBean {

            /**
             * Stored as given and reads 0 until set; nothing here limits its range.
             */
            private int showCity;
            /**
             * Group id. Each ItemsBean also carries a travelRecommendId, and nothing here checks
             * that the two match.
             */
            private int travelRecommendId;
            private int location;
            private int showStyle;
            private String name;
            private int recommendSort;
            /**
             * Items of this group, kept in the order setItems received them. The itemSort value on
             * each item is not used to reorder them here.
             */
            private List<ItemsBean> items;

            public int getShowCity() {
                return showCity;
            }

            public int getTravelRecommendId() {
                return travelRecommendId;
            }

            public int getLocation() {
                return location;
            }

            public int getShowStyle() {
                return showStyle;
            }

            public String getName() {
                return name;
            }

            public int getRecommendSort() {
                return recommendSort;
            }

            /**
             * Returns the stored list itself, so a caller that sorts it in place also changes this
             * group.
             */
            public List<ItemsBean> getItems() {
                return items;
            }

            public void setShowCity(int showCity) {
                this.showCity = showCity;
            }

            public void setTravelRecommendId(int travelRecommendId) {
                this.travelRecommendId = travelRecommendId;
            }

            public void setLocation(int location) {
                this.location = location;
            }

            public void setShowStyle(int showStyle) {
                this.showStyle = showStyle;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRecommendSort(int recommendSort) {
                this.recommendSort = recommendSort;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One recommendation entry with ids, a picture, a link, prices and labels. memberPrice
             * and retailPrice are Strings, so a value such as "12.50" must be parsed, for example
             * into a BigDecimal or double, before any comparison or arithmetic.
             */
            public static class ItemsBean {

                /**
                 * Refers back to the owning group's travelRecommendId, but it is set separately,
                 * so it stays consistent only if the caller keeps it so.
                 */
                private int travelRecommendId;
                private int itemId;
                private String picUrl;
                /**
                 * itemType and detailType are plain ints with no checked range; both read 0 until
                 * set.
                 */
                private int itemType;
                private int detailType;
                /**
                 * An id separate from itemId and travelRecommendId; the three are stored
                 * independently.
                 */
                private int travelRecommendItemId;
                private String memberPrice;
                private String name;
                private String retailPrice;
                private String linkUrl;
                /**
                 * A position value carried as data only; the getters and setters here never
                 * compare or sort by it.
                 */
                private int itemSort;

                /**
                 * Plain label strings, null when never set. LabelBean is the type in this package
                 * that pairs a label with a selection flag.
                 */
                private List<String> labels;

                public int getTravelRecommendId() {
                    return travelRecommendId;
                }

                public int getItemId() {
                    return itemId;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                public int getItemType() {
                    return itemType;
                }

                public int getDetailType() {
                    return detailType;
                }

                public int getTravelRecommendItemId() {
                    return travelRecommendItemId;
                }

                public String getMemberPrice() {
                    return memberPrice;
                }

                public String getName() {
                    return name;
                }

                public String getRetailPrice() {
                    return retailPrice;
                }

                public String getLinkUrl() {
                    return linkUrl;
                }

                public int getItemSort() {
                    return itemSort;
                }

                public List<String> getLabels() {
                    return labels;
                }

                public void setTravelRecommendId(int travelRecommendId) {
                    this.travelRecommendId = travelRecommendId;
                }

                public void setItemId(int itemId) {
                    this.itemId = itemId;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                public void setItemType(int itemType) {
                    this.itemType = itemType;
                }

                public void setDetailType(int detailType) {
                    this.detailType = detailType;
                }

                public void setTravelRecommendItemId(int travelRecommendItemId) {
                    this.travelRecommendItemId = travelRecommendItemId;
                }

                public void setMemberPrice(String memberPrice) {
                    this.memberPrice = memberPrice;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setRetailPrice(String retailPrice) {
                    this.retailPrice = retailPrice;
                }

                public void setLinkUrl(String linkUrl) {
                    this.linkUrl = linkUrl;
                }

                public void setItemSort(int itemSort) {
                    this.itemSort = itemSort;
                }

                public void setLabels(List<String> labels) {
                    this.labels = labels;
                }
            }

            /**
             * A lighter city entry than TravelHotCitysBean: it holds only a name and the numeric
             * travelCityId, with no picture, province or hot flag.
             */
            public static class CitysBean {

                private String name;
                private int travelCityId;

                public String getName() {
                    return name;
                }

                public int getTravelCityId() {
                    return travelCityId;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setTravelCityId(int travelCityId) {
                    this.travelCityId = travelCityId;
                }
            }
        }

        /**
         * One category entry. id and pid are ints that read 0 when absent, so a 0 here cannot be
         * told apart from an unset value. level is a String while sortOrder is an int. deleted
         * reads false unless setDeleted(true) was called, and nothing here filters deleted entries
         * out.
         */
        public static class CategorysBean {

            private int id;
            private int pid;
            private String name;
            private String desc;
            private String picUrl;
            /**
             * The icon URL that TransItemAdapterViewHolder loads into its icon image; it does not
             * read the separate picUrl field.
             */
            private String iconUrl;
            private String keywords;
            private String level;
            private int sortOrder;
            private boolean deleted;

            public int getId() {
                return id;
            }

            public int getPid() {
                return pid;
            }

            public String getName() {
                return name;
            }

            public String getDesc() {
                return desc;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getLevel() {
                return level;
            }

            public int getSortOrder() {
                return sortOrder;
            }

            public boolean isDeleted() {
                return deleted;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setPid(int pid) {
                this.pid = pid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setSortOrder(int sortOrder) {
                this.sortOrder = sortOrder;
            }

            public void setDeleted(boolean deleted) {
                this.deleted = deleted;
            }
        }

        /**
         * City entry used both for DataBean.travelCity and for each element of travelHotCitys.
         * isHot reads false until setIsHot(true) is called. travelCityId reads 0 until it is set,
         * so 0 also stands for an unset id.
         */
        public static class TravelHotCitysBean {

            private boolean isHot;
            private int travelCityId;
            private String picUrl;
            private String name;
            private String provinceName;

            /**
             * The accessor is named isIsHot, so code that looks for isHot() or getIsHot() will not
             * find it.
             */
            public boolean isIsHot() {
                return isHot;
            }

            public int getTravelCityId() {
                return travelCityId;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public String getName() {
                return name;
            }

            public String getProvinceName() {
                return provinceName;
            }

            public void setIsHot(boolean isHot) {
                this.isHot = isHot;
            }

            public void setTravelCityId(int travelCityId) {
                this.travelCityId = travelCityId;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProvinceName(String provinceName) {
                this.provinceName = provinceName;
            }
        }

        /**
         * One goods entry with ids, prices, sales and a brand. updateTime is kept as a raw String
         * and is not parsed into a date here. retailPrice and memberPrice are also Strings, so
         * comparing them needs parsing. sales and the fields ending in Id are ints that read 0
         * when unset.
         */
        public static class TravelGoodsListBean {

            private String updateTime;
            private int detailType;
            private String name;
            private int goodsId;
            /**
             * Kept separate from goodsId; the two are stored independently, and nothing here ties
             * one to the other.
             */
            private int footprintId;
            private String retailPrice;
            private String memberPrice;
            private int brandId;
            private String goodsSn;
            private String picUrl;
            private int sales;
            /**
             * categoryId and category1Id are two independent int fields. Neither is checked
             * against the other or against CategorysBean ids.
             */
            private int categoryId;
            private int category1Id;
            /**
             * Brand name stored beside brandId; this class does not keep the two in sync.
             */
            private String brandName;

            public String getUpdateTime() {
                return updateTime;
            }

            public int getDetailType() {
                return detailType;
            }

            public String getName() {
                return name;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public int getFootprintId() {
                return footprintId;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public int getBrandId() {
                return brandId;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public int getSales() {
                return sales;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public int getCategory1Id() {
                return category1Id;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setDetailType(int detailType) {
                this.detailType = detailType;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setFootprintId(int footprintId) {
                this.footprintId = footprintId;
            }

            public void setRetailPrice(String retailPrice) {
                this.retailPrice = retailPrice;
            }

            public void setMemberPrice(String memberPrice) {
                this.memberPrice = memberPrice;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public void setGoodsSn(String goodsSn) {
                this.goodsSn = goodsSn;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public void setCategory1Id(int category1Id) {
                this.category1Id = category1Id;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }
        }
    }
}
