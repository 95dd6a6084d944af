/*
 * Declares no members, so an instance carries meaning only through its type.
 */
package com.app.sportydy.function.ticket.bean;

public class LoginEvent {
}
