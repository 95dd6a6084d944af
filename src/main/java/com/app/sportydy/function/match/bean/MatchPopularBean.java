/*
 * Declares an empty type with no fields or methods, so it carries no data.
 */
package com.app.sportydy.function.match.bean;

public class MatchPopularBean {
}
