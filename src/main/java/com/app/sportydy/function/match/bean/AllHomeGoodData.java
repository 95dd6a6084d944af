/*
 * Holds one response made of an error number, an error message and a data object whose four lists
 * group golf, match, shop and travel items. Golf and travel entries use the nested GolfBean and
 * TravelBean, match entries use MatchItemBean and shop entries ProductDataBean. Every method is a
 * plain getter or setter with no checks: unset strings and lists stay null and unset numbers stay
 * 0, so readers must handle null data and null lists. Prices and coordinates are kept as strings,
 * not numbers.
 */
package com.app.sportydy.function.match.bean;

import com.app.sportydy.function.home.bean.ProductDataBean;

import java.util.List;

public class AllHomeGoodData {

    /**
     * Null until set; check it before reading any of the lists.
     */
    private DataBean data;
    /**
     * Message text kept beside errno; both are stored as given, with no link enforced between
     * them.
     */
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

    /**
     * Groups the four item lists. Each getter returns the stored list itself, so changes made
     * through it are seen by every holder of this object.
     */
    public static class DataBean {
        /**
         * Null unless set; an empty list and a missing list are different cases for callers.
         */
        private List<GolfBean> golf;
        /**
         * Match entries use MatchItemBean, a type shared with the rest of the match package rather
         * than nested here.
         */
        private List<MatchItemBean> match;
        /**
         * Shop entries reuse ProductDataBean from the home package.
         */
        private List<ProductDataBean> shop;
        private List<TravelBean> travel;

        public List<GolfBean> getGolf() {
            return golf;
        }

        public void setGolf(List<GolfBean> golf) {
            this.golf = golf;
        }

        public List<MatchItemBean> getMatch() {
            return match;
        }

        public void setMatch(List<MatchItemBean> match) {
            this.match = match;
        }

        public List<ProductDataBean> getShop() {
            return shop;
        }

        public void setShop(List<ProductDataBean> shop) {
            this.shop = shop;
        }

        public List<TravelBean> getTravel() {
            return travel;
        }

        public void setTravel(List<TravelBean> travel) {
            this.travel = travel;
        }

        /**
         * One golf entry. Unlike TravelBean it names its coordinates latitude and longitude and
         * has a distance string, and it has no brandId, labels or picture type.
         */
        public static class GolfBean {

            private String address;
            private String brandName;
            private String businessName;
            /**
             * Two separate category ids, category1Id and categoryId; nothing here ties one to the
             * other.
             */
            private int category1Id;
            private int categoryId;
            private String city;
            private int detailType;
            /**
             * Kept as text, so sorting or comparing by distance needs parsing first.
             */
            private String distance;
            private int goodsBrandId;
            private String goodsSn;
            private int goodsType;
            private int id;
            /**
             * Stored as int rather than boolean, unlike EquipmentItemBean's isNew; any number is
             * accepted.
             */
            private int isHot;
            private int isNew;
            private int isOnSale;
            private String keywords;
            /**
             * Coordinates are strings here and must be parsed before any distance math.
             */
            private String latitude;
            private String longitude;
            /**
             * Member and retail prices are both strings, so arithmetic on them needs conversion
             * and a check for null.
             */
            private String memberPrice;
            private String name;
            private String picUrl;
            private String retailPrice;
            private int sales;
            private int travelCityId;
            /**
             * Both recommendation values are ints here, while EquipmentItemBean keeps typRecommend
             * as a boolean, so copying between them needs a conversion.
             */
            private int typRecommend;
            private int zxRecommend;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public int getCategory1Id() {
                return category1Id;
            }

            public void setCategory1Id(int category1Id) {
                this.category1Id = category1Id;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public int getDetailType() {
                return detailType;
            }

            public void setDetailType(int detailType) {
                this.detailType = detailType;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public int getGoodsBrandId() {
                return goodsBrandId;
            }

            public void setGoodsBrandId(int goodsBrandId) {
                this.goodsBrandId = goodsBrandId;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public void setGoodsSn(String goodsSn) {
                this.goodsSn = goodsSn;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsHot() {
                return isHot;
            }

            public void setIsHot(int isHot) {
                this.isHot = isHot;
            }

            public int getIsNew() {
                return isNew;
            }

            public void setIsNew(int isNew) {
                this.isNew = isNew;
            }

            public int getIsOnSale() {
                return isOnSale;
            }

            public void setIsOnSale(int isOnSale) {
                this.isOnSale = isOnSale;
            }

            public String getKeywords() {
                return keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public void setMemberPrice(String memberPrice) {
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

            public String getRetailPrice() {
                return retailPrice;
            }

            public void setRetailPrice(String retailPrice) {
                this.retailPrice = retailPrice;
            }

            public int getSales() {
                return sales;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public int getTravelCityId() {
                return travelCityId;
            }

            public void setTravelCityId(int travelCityId) {
                this.travelCityId = travelCityId;
            }

            public int getTypRecommend() {
                return typRecommend;
            }

            public void setTypRecommend(int typRecommend) {
                this.typRecommend = typRecommend;
            }

            public int getZxRecommend() {
                return zxRecommend;
            }

            public void setZxRecommend(int zxRecommend) {
                this.zxRecommend = zxRecommend;
            }
        }


        /**
         * One travel entry. Besides the shared item fields it carries brand logo and name, labels,
         * match start day and month, a picture type and a second picture URL for recommendations.
         */
        public static class TravelBean {

            private String address;
            private int brandId;
            private String brandName;
            /**
             * Business id plus businessName, which GolfBean has without an id.
             */
            private int businessId;
            private String businessName;
            private int category1Id;
            private int categoryId;
            private String city;
            /**
             * Separate from city; the two strings are set independently.
             */
            private String cityName;
            /**
             * Defaults to false when never set.
             */
            private boolean deleted;
            private int detailType;
            private int goodsBrandId;
            private String goodsBrandLogoUrl;
            private String goodsBrandName;
            private int goodsId;
            private String goodsSn;
            private int goodsType;
            private int id;
            private int isHot;
            private int isNew;
            private int isOnSale;
            /**
             * The getter for this field is named isIsShow, so code looking for isShow() will not
             * find it.
             */
            private boolean isShow;
            private String keywords;
            /**
             * Null unless set; getLabels returns this same list, not a copy.
             */
            private List<String> labels;
            /**
             * Coordinates named lat and lon here but latitude and longitude in GolfBean, so shared
             * handling must read different getters.
             */
            private String lat;
            private String lon;
            /**
             * Match start day and month are two separate strings with no combined date field.
             */
            private String matchStartDay;
            private String matchStartMonth;
            private String memberPrice;
            private String name;
            private int picType;
            private String picUrl;
            /**
             * Kept apart from picUrl; each has its own getter and setter.
             */
            private String recommendPicUrl;
            private String retailPrice;
            private int sales;
            private int searchResultType;
            private int travelCityId;
            private int typRecommend;
            private int zxRecommend;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getBrandId() {
                return brandId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public int getBusinessId() {
                return businessId;
            }

            public void setBusinessId(int businessId) {
                this.businessId = businessId;
            }

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public int getCategory1Id() {
                return category1Id;
            }

            public void setCategory1Id(int category1Id) {
                this.category1Id = category1Id;
            }

            public int getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(int categoryId) {
                this.categoryId = categoryId;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCityName() {
                return cityName;
            }

            public void setCityName(String cityName) {
                this.cityName = cityName;
            }

            public boolean isDeleted() {
                return deleted;
            }

            public void setDeleted(boolean deleted) {
                this.deleted = deleted;
            }

            public int getDetailType() {
                return detailType;
            }

            public void setDetailType(int detailType) {
                this.detailType = detailType;
            }

            public int getGoodsBrandId() {
                return goodsBrandId;
            }

            public void setGoodsBrandId(int goodsBrandId) {
                this.goodsBrandId = goodsBrandId;
            }

            public String getGoodsBrandLogoUrl() {
                return goodsBrandLogoUrl;
            }

            public void setGoodsBrandLogoUrl(String goodsBrandLogoUrl) {
                this.goodsBrandLogoUrl = goodsBrandLogoUrl;
            }

            public String getGoodsBrandName() {
                return goodsBrandName;
            }

            public void setGoodsBrandName(String goodsBrandName) {
                this.goodsBrandName = goodsBrandName;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getGoodsSn() {
                return goodsSn;
            }

            public void setGoodsSn(String goodsSn) {
                this.goodsSn = goodsSn;
            }

            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getIsHot() {
                return isHot;
            }

            public void setIsHot(int isHot) {
                this.isHot = isHot;
            }

            public int getIsNew() {
                return isNew;
            }

            public void setIsNew(int isNew) {
                this.isNew = isNew;
            }

            public int getIsOnSale() {
                return isOnSale;
            }

            public void setIsOnSale(int isOnSale) {
                this.isOnSale = isOnSale;
            }

            /**
             * Getter name comes from the field isShow with the usual is-prefix added again.
             */
            public boolean isIsShow() {
                return isShow;
            }

            public void setIsShow(boolean isShow) {
                this.isShow = isShow;
            }

            public String getKeywords() {
                return keywords;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            /**
             * Returns the stored reference, so edits to the returned list change this bean.
             */
            public List<String> getLabels() {
                return labels;
            }

            public void setLabels(List<String> labels) {
                this.labels = labels;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLon() {
                return lon;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }

            public String getMatchStartDay() {
                return matchStartDay;
            }

            public void setMatchStartDay(String matchStartDay) {
                this.matchStartDay = matchStartDay;
            }

            public String getMatchStartMonth() {
                return matchStartMonth;
            }

            public void setMatchStartMonth(String matchStartMonth) {
                this.matchStartMonth = matchStartMonth;
            }

            public String getMemberPrice() {
                return memberPrice;
            }

            public void setMemberPrice(String memberPrice) {
                this.memberPrice = memberPrice;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getPicType() {
                return picType;
            }

            public void setPicType(int picType) {
                this.picType = picType;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public String getRecommendPicUrl() {
                return recommendPicUrl;
            }

            public void setRecommendPicUrl(String recommendPicUrl) {
                this.recommendPicUrl = recommendPicUrl;
            }

            public String getRetailPrice() {
                return retailPrice;
            }

            public void setRetailPrice(String retailPrice) {
                this.retailPrice = retailPrice;
            }

            public int getSales() {
                return sales;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public int getSearchResultType() {
                return searchResultType;
            }

            public void setSearchResultType(int searchResultType) {
                this.searchResultType = searchResultType;
            }

            public int getTravelCityId() {
                return travelCityId;
            }

            public void setTravelCityId(int travelCityId) {
                this.travelCityId = travelCityId;
            }

            public int getTypRecommend() {
                return typRecommend;
            }

            public void setTypRecommend(int typRecommend) {
                this.typRecommend = typRecommend;
            }

            public int getZxRecommend() {
                return zxRecommend;
            }

            public void setZxRecommend(int zxRecommend) {
                this.zxRecommend = zxRecommend;
            }
        }
    }
}
