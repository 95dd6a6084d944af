/*
 * Turns an HTML string into a styled Spanned. A tag handler is first given table-link,
 * anchor-click and list-indent settings and rewrites the input's tags. It is then wrapped and
 * passed to Html.fromHtml, and trailing newlines may be trimmed afterwards.
 */
package org.sufficientlysecure.htmltextview;

import android.text.Html;
import android.text.Spanned;

import androidx.annotation.Nullable;

public class HtmlFormatter {

    interface OnClickATagListenerProvider {
        OnClickATagListener provideTagClickListener();
    }

    /** Strips trailing newline characters. */
    private static @Nullable Spanned removeTrailingNewlines(@Nullable Spanned spanned) {
        if (spanned == null) return null;
        // Drops one trailing '\n' per pass until the last character differs or the text is empty,
        // so "a\n\n" becomes "a" and "\n" becomes empty.
        while (spanned.length() > 0 && spanned.charAt(spanned.length()-1) == '\n') {
            spanned = (Spanned) spanned.subSequence(0, spanned.length()-1);
        }
        return spanned;
    }

    public static Spanned formatHtml(@Nullable String text, Html.ImageGetter imageGetter,
                                     ClickableTableSpan clickableTableSpan,
                                     DrawTableLinkSpan drawTableLinkSpan,
                                     OnClickATagListenerProvider onClickATagListenerProvider,
                                     float indent, boolean removeFromHtmlSpace) {

        // The same handler instance rewrites the tags and is then used during parsing, so it is
        // configured before either step.
        HtmlTagHandler htmlTagHandler = new HtmlTagHandler(); {
            htmlTagHandler.setClickableTableSpan(clickableTableSpan);
            htmlTagHandler.setDrawTableLinkSpan(drawTableLinkSpan);
            htmlTagHandler.setOnClickATagListenerProvider(onClickATagListenerProvider);
            htmlTagHandler.setListIndentPx(indent);
        }
        String htmlContent = htmlTagHandler.overrideTags(text);

        // When removeFromHtmlSpace is false the parsed result is returned untouched, trailing
        // newlines included.
        return removeFromHtmlSpace
                ?
                removeTrailingNewlines(Html.fromHtml(
                    htmlContent, imageGetter, new WrapperContentHandler(htmlTagHandler)))
                :
                Html.fromHtml(htmlContent, imageGetter, new WrapperContentHandler(htmlTagHandler));
    }

}
