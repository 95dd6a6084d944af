/*
 * Stand-in for Umeng push's OPPO channel (org.android.agoo.oppo), not served here; vendor push is
 * not rebuilt, so registering does nothing.
 */
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {

    public static void register(Context context, String appKey, String appSecret) {
    }
}
