package com.app.sportydy.function.home.bean;

/**
 * A section divider in the home list: type 1 golf, 2 travel, 3 goods.
 */
public class HomeDivideType {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
