/*
 * Stand-in for html-textview's HtmlTagHandler (org.sufficientlysecure.htmltextview), a library not
 * served here, under the shrunk member names the project's d.java calls: g = setClickableTableSpan,
 * h = setDrawTableLinkSpan, j = setOnClickATagListenerProvider, i = setListIndentPx, f = overrideTags.
 * Only what lets d.java compile: the settings are ignored and no tag is rewritten.
 */
package org.sufficientlysecure.htmltextview;

public class HtmlTagHandler {

    void g(a_2 clickableTableSpan) {
    }

    void h(c_2 drawTableLinkSpan) {
    }

    void j(d.a_2 onClickATagListenerProvider) {
    }

    void i(float listIndentPx) {
    }

    String f(String html) {
        return html;
    }
}
