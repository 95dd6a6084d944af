/*
 * Wraps the system clipboard through the application context held by FileSaveConfig: one method
 * writes plain text, one reads the first clip item as text, and one replaces the clip with empty
 * text. Each method looks up ClipboardManager again, so nothing is cached between calls.
 */
package com.app.sportydy.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.miteria.common.utils.FileSaveConfig;

public class ClipboardUtils {

    public static boolean copyToClipboard(String text) {
        ClipboardManager clipboardManager = (ClipboardManager) FileSaveConfig.appContext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = ClipData.newPlainText("sport", text);
        clipboardManager.setPrimaryClip(data);
        // Returns true whenever setPrimaryClip returns normally; a failure shows up as an
        // exception, not as false.
        return true;
    }

    public static String getClipboardText() {
        ClipboardManager cm = (ClipboardManager) FileSaveConfig.appContext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            ClipData clipData = cm.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    // coerceToText also turns non-text items, such as a URI or an intent, into
                    // text, so the result is not limited to plain-text clips.
                    CharSequence charSequence = item.coerceToText(FileSaveConfig.appContext);
                    if (charSequence != null) {
                        return charSequence.toString();
                    }
                }
            }
        }
        // Empty string, never null, when there is no manager, no clip, no item or no text.
        return "";
    }

    public static void clearClipboard() {
        ClipboardManager cm = (ClipboardManager) FileSaveConfig.appContext
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            try {
                ClipData clipData = cm.getPrimaryClip();
                cm.setPrimaryClip(clipData);
                // The clip ends as an empty plain-text clip with an empty label; any exception
                // from either set call is printed and swallowed.
                cm.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
