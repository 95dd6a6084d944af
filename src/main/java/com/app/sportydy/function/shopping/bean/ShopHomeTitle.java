package com.app.sportydy.function.shopping.bean;

/**
 * The title row above the category sections of the shop home.
 */
public class ShopHomeTitle {

}
