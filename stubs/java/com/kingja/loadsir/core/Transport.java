/*
 * Stand-in for LoadSir's Transport (com.kingja.loadsir), a library not served here: lets a caller
 * change a callback's view (its text, its image) before it is shown.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
