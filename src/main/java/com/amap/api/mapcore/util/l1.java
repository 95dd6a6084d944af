/*
 * A final class whose one static method takes a Context and does nothing.
 */
package com.amap.api.mapcore.util;

import android.content.Context;

public final class l1 {
    public static void a(Context context) {
    }
}
