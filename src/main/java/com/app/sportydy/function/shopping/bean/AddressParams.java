/*
 * Request body that the address edit screen fills when saving. The region ids come from the picked
 * CityResult and the rest comes from the form.
 */
package com.app.sportydy.function.shopping.bean;

/**
 * Request body of saving a delivery address; id is null for a new address.
 */
public class AddressParams {

    private String id;
    private String name;
    private String mobile;
    /**
     * provinceId, cityId and areaId hold region ids, not names; the names stay on the screen.
     */
    private String provinceId;
    private String cityId;
    private String areaId;
    private String address;
    /**
     * Primitive, so false unless setDefault is called; the edit screen sets it from the default
     * checkbox.
     */
    private boolean isDefault;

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

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
