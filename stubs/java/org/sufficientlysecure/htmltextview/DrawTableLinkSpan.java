/*
 * Stand-in for html-textview's DrawTableLinkSpan (org.sufficientlysecure.htmltextview), a library
 * not served here; empty, only so the project's HtmlFormatter.java compiles.
 */
package org.sufficientlysecure.htmltextview;

public class DrawTableLinkSpan {
}
