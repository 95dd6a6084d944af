package com.app.sportydy.function.order.bean;

/**
 * Has no fields; posting it tells the order screens that an invoice was asked for.
 */
public class InvoiceStatusEvent {
}
