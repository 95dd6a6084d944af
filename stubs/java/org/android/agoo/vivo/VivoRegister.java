/*
 * Stand-in for Umeng push's vivo channel (org.android.agoo.vivo), not served here; vendor push is
 * not rebuilt, so registering does nothing.
 */
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {

    public static void register(Context context) {
    }
}
