/*
 * Stand-in for html-textview's HtmlTagHandler (org.sufficientlysecure.htmltextview), a library not
 * served here, with the members the project's d.java calls.
 * Only what lets d.java compile: the settings are ignored and no tag is rewritten.
 */
package org.sufficientlysecure.htmltextview;

public class HtmlTagHandler {

    void setClickableTableSpan(ClickableTableSpan clickableTableSpan) {
    }

    void setDrawTableLinkSpan(DrawTableLinkSpan drawTableLinkSpan) {
    }

    void setOnClickATagListenerProvider(d.a_2 onClickATagListenerProvider) {
    }

    void setListIndentPx(float listIndentPx) {
    }

    String overrideTags(String html) {
        return html;
    }
}
