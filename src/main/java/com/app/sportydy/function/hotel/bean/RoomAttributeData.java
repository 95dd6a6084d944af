package com.app.sportydy.function.hotel.bean;

/**
 * One attribute of a room: an icon resource and its label.
 */
public class RoomAttributeData {

    private int attributeImage;
    private String attributeName;

    public int getAttributeImage() {
        return attributeImage;
    }

    public void setAttributeImage(int attributeImage) {
        this.attributeImage = attributeImage;
    }

    public String getAttributeName() {
        return attributeName;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }
}
