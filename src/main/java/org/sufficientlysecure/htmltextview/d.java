package org.sufficientlysecure.htmltextview;

import android.text.Html;
import android.text.Spanned;

import androidx.annotation.Nullable;

public class d {

    interface a_2 {
        OnClickATagListener a();
    }

    /** Strips trailing newline characters. */
    private static @Nullable Spanned b(@Nullable Spanned spanned) {
        if (spanned == null) return null;
        // Removes every trailing newline, not just one: "Hi\n\n" becomes "Hi", an all-newline
        // input becomes empty, and null passes through unchanged.
        while (spanned.length() > 0 && spanned.charAt(spanned.length()-1) == '\n') {
            spanned = (Spanned) spanned.subSequence(0, spanned.length()-1);
        }
        return spanned;
    }

    public static Spanned a(@Nullable String text, Html.ImageGetter imageGetter,
                                     ClickableTableSpan styleConfig, DrawTableLinkSpan tagConfig,
                                     a_2 handlerProvider, float density, boolean removeFromHtmlSpace) {

        HtmlTagHandler htmlTagHandler = new HtmlTagHandler(); {
            htmlTagHandler.setClickableTableSpan(styleConfig);
            htmlTagHandler.setDrawTableLinkSpan(tagConfig);
            htmlTagHandler.setOnClickATagListenerProvider(handlerProvider);
            htmlTagHandler.setListIndentPx(density);
        }
        String htmlContent = htmlTagHandler.overrideTags(text);

        // Html.fromHtml can end its result with newlines after block tags. When
        // removeFromHtmlSpace is set, these are trimmed. Otherwise the result is returned as is.
        return removeFromHtmlSpace
                ?
                b(Html.fromHtml(
                    htmlContent, imageGetter, new WrapperContentHandler(htmlTagHandler)))
                :
                Html.fromHtml(htmlContent, imageGetter, new WrapperContentHandler(htmlTagHandler));
    }

}
