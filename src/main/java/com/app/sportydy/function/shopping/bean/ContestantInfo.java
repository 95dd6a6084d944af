/*
 * Holds one match contestant's record. It covers identity, contact details, birthday, nationality,
 * blood type and clothing size. It also holds province, city and area, each as an id and a name, a
 * delivery address with a consignee, and the match type the record is for. It implements
 * Serializable, so Java serialization can write a whole record, nested fields included, as one
 * object.
 */
package com.app.sportydy.function.shopping.bean;

import java.io.Serializable;

/**
 * A match contestant. gender: 1 male, 2 female.
 */
public class ContestantInfo implements Serializable {

    private int id;
    private String name;
    /**
     * An int code. Values other than 1 or 2 are stored without any check.
     */
    private int gender;
    /**
     * Tells what kind of document identityNo holds; this class doesn't define the codes.
     */
    private int identityType;
    private String identityNo;
    private String mobile;
    private String email;
    /**
     * The birthday is text, and this class doesn't parse or check its format.
     */
    private String birthday;
    private String nationality;
    private String bloodType;
    private String clothingSize;
    /**
     * Each place level keeps its id and its name apart, so changing one without the other leaves
     * them out of step.
     */
    private int provinceId;
    private String provinceName;
    private int cityId;
    private String cityName;
    private int areaId;
    private String areaName;
    private String address;
    /**
     * The consignee fields are separate from name and mobile, so the person receiving a parcel can
     * differ from the contestant.
     */
    private String consigneeName;
    private String consigneeMobile;
    /**
     * Ties the record to a match type, which is how the default contestant is chosen.
     */
    private int matchType;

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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public String getIdentityNo() {
        return identityNo;
    }

    public void setIdentityNo(String identityNo) {
        this.identityNo = identityNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getClothingSize() {
        return clothingSize;
    }

    public void setClothingSize(String clothingSize) {
        this.clothingSize = clothingSize;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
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

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }
}
