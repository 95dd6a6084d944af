/*
 * Stand-in for Umeng push's Huawei channel (org.android.agoo.huawei), not served here; vendor push
 * is not rebuilt, so registering does nothing.
 */
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {

    public static void register(Application application) {
    }
}
