/*
 * Holds one mutable int in a public field, so a reference can be passed around and its value
 * changed in place.
 */
package com.app.sportydy.base;

public class IntValue {

    public int value;

    public IntValue(int value) {
        this.value = value;
    }
}
