package com.app.sportydy.function.ticket.bean;

/**
 * One option of the flight filter: a name, an optional logo url and whether it is checked.
 */
public class ConditionBean {

    private boolean check;
    private String name;
    private String url;

    public ConditionBean(String name) {
        this.name = name;
    }

    public ConditionBean(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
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
