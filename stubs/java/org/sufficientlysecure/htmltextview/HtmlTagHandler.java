/*
 * Stand-in for html-textview's HtmlTagHandler (org.sufficientlysecure.htmltextview), a library not
 * served here, with the members the project's HtmlFormatter.java calls.
 * Only what lets HtmlFormatter.java compile: the settings are ignored and no tag is rewritten.
 */
package org.sufficientlysecure.htmltextview;

public class HtmlTagHandler {

    void setClickableTableSpan(ClickableTableSpan clickableTableSpan) {
    }

    void setDrawTableLinkSpan(DrawTableLinkSpan drawTableLinkSpan) {
    }

    void setOnClickATagListenerProvider(HtmlFormatter.OnClickATagListenerProvider onClickATagListenerProvider) {
    }

    void setListIndentPx(float listIndentPx) {
    }

    String overrideTags(String html) {
        return html;
    }
}
