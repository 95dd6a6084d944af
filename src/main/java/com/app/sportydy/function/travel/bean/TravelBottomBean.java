/*
 * Has no fields or methods, so every instance holds identical, empty state.
 */
package com.app.sportydy.function.travel.bean;

public class TravelBottomBean {
}
