package com.app.sportydy.function.hotel.bean;

/**
 * Request body that confirms a hotel booking.
 */
public class OrderCreateParams {
}
