/*
 * Pairs a name, set in the constructor, with an isCheck flag that starts false and changes only
 * through setCheck.
 */
package com.app.sportydy.function.ticket.bean;

public class MenuBean {
    private String name ;
    private boolean isCheck ;
    public MenuBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setName(String name) {
        this.name = name;
    }
}
