/*
 * Stand-in for html-textview's WrapperContentHandler (org.sufficientlysecure.htmltextview), a
 * library not served here: the Html.TagHandler built around an HtmlTagHandler; it leaves unknown tags as android.text.Html does.
 */
package org.sufficientlysecure.htmltextview;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class WrapperContentHandler implements Html.TagHandler {

    public WrapperContentHandler(HtmlTagHandler htmlTagHandler) {
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    }
}
