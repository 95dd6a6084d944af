package com.app.sportydy.function.home.bean;

/**
 * Has no fields; posting it asks the address lists to reload.
 */
public class AddressEvent {
}
