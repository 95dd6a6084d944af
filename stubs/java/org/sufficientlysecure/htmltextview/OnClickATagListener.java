/*
 * Stand-in for html-textview's OnClickATagListener (org.sufficientlysecure.htmltextview), a library
 * not served here; empty, only so the project's HtmlFormatter.java compiles.
 */
package org.sufficientlysecure.htmltextview;

public interface OnClickATagListener {
}
