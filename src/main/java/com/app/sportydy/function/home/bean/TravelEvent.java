package com.app.sportydy.function.home.bean;

/**
 * Has no fields; posting it asks the traveller list to reload.
 */
public class TravelEvent {
}
