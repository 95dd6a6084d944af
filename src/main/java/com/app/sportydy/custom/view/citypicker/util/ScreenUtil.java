package com.app.sportydy.custom.view.citypicker.util;

import android.content.Context;

public class ScreenUtil {

	/**
	 * The status bar height in pixels, from the platform dimension; 0 without a context or when the
	 * platform has none.
	 */
	public static int getStatusBarHeight(Context context) {
		if (context == null) {
			return 0;
		}
		int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
		return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
	}
}
