/*
 * Describes one icon-grid entry: a layout type fixed at construction, plus the same forward, id,
 * name and url fields that HomeConfigData's ItemBean carries.
 */
package com.app.sportydy.function.home.bean;

/**
 * One icon of the home icon grid. fieldType 1 always takes a quarter of a row.
 */
public class IconItemBean {

    private int fieldType;
    private String forward;
    private int id;
    private String name;
    private String url;

    /**
     * This is the only constructor, so the class has no no-argument one. Each instance starts with
     * the given fieldType, id 0, and null forward, name and url until the setters fill them.
     */
    public IconItemBean(int fieldType) {
        this.fieldType = fieldType;
    }

    public int getFieldType() {
        return fieldType;
    }

    public void setFieldType(int fieldType) {
        this.fieldType = fieldType;
    }

    public String getForward() {
        return forward;
    }

    public void setForward(String forward) {
        this.forward = forward;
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
