package com.app.sportydy.function.order.bean;

/**
 * Has no fields; posting it tells the shop order screens that an order changed.
 */
public class OrderStatusEvent {
}
