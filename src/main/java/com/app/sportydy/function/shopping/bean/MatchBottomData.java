package com.app.sportydy.function.shopping.bean;

/**
 * The bottom row of a product page.
 */
public class MatchBottomData {

}
