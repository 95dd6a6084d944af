/*
 * Stand-in for html-textview's ClickableTableSpan (org.sufficientlysecure.htmltextview), a library
 * not served here; empty, only so the project's HtmlFormatter.java compiles.
 */
package org.sufficientlysecure.htmltextview;

public abstract class ClickableTableSpan {
}
