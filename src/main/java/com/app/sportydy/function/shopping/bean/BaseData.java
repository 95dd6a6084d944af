package com.app.sportydy.function.shopping.bean;

/**
 * Base of the payload types of the shop responses.
 */
public class BaseData {

}
