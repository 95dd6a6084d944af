/*
 * Stand-in for html-textview's ClickableTableSpan (org.sufficientlysecure.htmltextview), a library
 * not served here, under the shrunk name the project's d.java uses; empty, only so d.java compiles.
 */
package org.sufficientlysecure.htmltextview;

public abstract class a_2 {
}
