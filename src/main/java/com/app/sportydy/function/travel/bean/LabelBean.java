/*
 * Pairs a label string with a selection flag. isSelect starts false, and setSelect is the only way
 * to change it.
 */
package com.app.sportydy.function.travel.bean;

public class LabelBean {
    private String label;
    private boolean isSelect;

    public String getLabel() {
        return label;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
