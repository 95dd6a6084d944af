/*
 * Popup base class that dims the screen behind it. Each showAsDropDown or showAtLocation call
 * first adds a translucent overlay window using the anchor's window token, then shows the popup.
 * dismiss removes that overlay before closing. Subclasses supply only the width and height.
 */
package com.app.sportydy.function.ticket.dialog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.app.sportydy.utils.CommonUtils;

public abstract class OverlayPopupWindow extends PopupWindow {
    protected Context context;
    private WindowManager windowManager;
    private View overlayView;

    public OverlayPopupWindow(Context context, View contentView) {
        super(context);
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        setContentView(contentView);
        // These abstract sizes are read inside the superclass constructor, before subclass field
        // initializers run, so overrides must not depend on subclass fields.
        setHeight(getPopupHeight());
        setWidth(getPopupWidth());
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        //这个是为了点击外面区域
        setBackgroundDrawable(new ColorDrawable());
    }


    /**
     * 返回弹窗的宽度
     */
    protected abstract int getPopupWidth();

    /**
     * 返回弹窗的高度
     */
    protected abstract int getPopupHeight();

    /**
     * 显示半透明overlay层
     *
     * @param windowToken
     */
    private void showOverlay(IBinder windowToken) {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The overlay stops short of the bottom by whatever CommonUtils.dpToPx(60) returns. For a
        // screen height of 2000 and a result of 180, it is 1820 tall.
        lp.height = CommonUtils.getScreenHeight() - CommonUtils.dpToPx(60.0F);
        lp.format = PixelFormat.TRANSLUCENT;
        lp.gravity = Gravity.TOP;
        // A panel window must be attached to an existing application window, which is why the
        // anchor's token is passed in.
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        lp.token = windowToken;
        overlayView = new View(context);
        // ARGB black at alpha 0x7F, roughly half opacity.
        overlayView.setBackgroundColor(0x7F000000);
        overlayView.setFitsSystemWindows(false);
        overlayView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                if (i == KeyEvent.KEYCODE_BACK) {
                    // Back removes only the overlay and leaves the popup itself showing.
                    removeOverlay();
                    return true;
                }
                return false;
            }
        });
        windowManager.addView(overlayView, lp);
    }

    /**
     * 移除overlay层
     */
    private void removeOverlay() {
        // The null check and reset let removal run twice, via back then dismiss, without removing
        // the view twice.
        if (overlayView != null) {
            windowManager.removeViewImmediate(overlayView);
            overlayView = null;
        }
    }

    @Override
    public void dismiss() {
        removeOverlay();
        super.dismiss();
    }

    @Override
    public void showAsDropDown(View anchor) {
        showOverlay(anchor.getWindowToken());
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        showOverlay(parent.getWindowToken());
        super.showAtLocation(parent, gravity, x, y);
    }
}
