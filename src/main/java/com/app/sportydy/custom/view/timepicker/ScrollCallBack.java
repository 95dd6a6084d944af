/*
 * Callback asking its implementer to scroll to a given position.
 */
package com.app.sportydy.custom.view.timepicker;

public interface ScrollCallBack {
    // 滑动到某个位置
    void scrollToPositIon(int postion);
}
