/*
 * Stand-in for html-textview's OnClickATagListener (org.sufficientlysecure.htmltextview), a library
 * not served here, under the shrunk name the project's d.java uses; empty, only so d.java compiles.
 */
package org.sufficientlysecure.htmltextview;

public interface f {
}
