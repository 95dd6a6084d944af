package com.app.sportydy.function.shopping.bean;

/**
 * A block of a product's description as laid out for Android.
 */
public class AndroidDetail {

}
