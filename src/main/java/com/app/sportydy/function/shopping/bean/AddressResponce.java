/*
 * Reply of the address list call: errno and errmsg, with the addresses in data. Each Data row
 * carries all the edit screen needs to prefill its form, including each region id paired with its
 * display name.
 */
package com.app.sportydy.function.shopping.bean;

import java.util.List;

/**
 * The user's delivery addresses.
 */
public class AddressResponce {

    /**
     * Passed straight to the list adapter, which shows its placeholder when the list is empty.
     */
    private List<Data> data;
    private String errmsg;
    private int errno;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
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

    public static class Data {

        /**
         * Sent back as AddressParams.id when the address is saved, and as the delete id.
         */
        private String id;
        private String name;
        private String mobile;
        private String detailedAddress;
        /**
         * A boxed Boolean, so it can be null; the edit screen checks it with == true.
         */
        private Boolean isDefault;
        /**
         * Each region id has its name beside it: the ids seed CartInstance's city so an unchanged
         * region is saved again, and the names build the region line.
         */
        private String provinceId;
        private String provinceName;
        private String cityId;
        private String cityName;
        private String areaId;
        private String areaName;
        /**
         * The detail line that the edit screen puts into its address field.
         */
        private String address;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDetailedAddress() {
            return detailedAddress;
        }

        public void setDetailedAddress(String detailedAddress) {
            this.detailedAddress = detailedAddress;
        }

        public Boolean getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(Boolean isDefault) {
            this.isDefault = isDefault;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
