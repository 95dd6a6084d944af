/*
 * Holds one chosen region as three pairs of id and name, for province, city and district, all as
 * strings. Each pair is set on its own, and nothing here ties a city to its province. A caller
 * must fill all three levels to get a consistent region.
 */
package com.app.sportydy.function.shopping.bean;

/**
 * A chosen region: the ids (as text) and names of its province, city and district.
 */
public class CityResult {

    /**
     * The ids are text, while a CityResponce AddressData id is an int, so it must be turned into a
     * string when copied here.
     */
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String district;
    private String districtName;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }
}
