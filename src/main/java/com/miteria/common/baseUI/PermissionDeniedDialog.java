/*
 * Shows an alert dialog about refused permissions whose positive button opens this app's details
 * page in the system settings, and whose negative button just closes it.
 */
package com.miteria.common.baseUI;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Tells the user that permissions were refused and offers the app's system settings, where they
 * can be granted.
 */
public class PermissionDeniedDialog {
    private final Activity activity;

    public PermissionDeniedDialog(Activity activity) {
        this.activity = activity;
    }

    public void showPermissionDenied(String... deniedPermissions) {
        // A finishing activity gets no dialog, and the call returns quietly.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("缺少必要权限，请在设置中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> activity.startActivity(
                        new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null))))
                .show();
    }

    /**
     * Same as showPermissionDenied.
     */
    public void handleDenied(String... deniedPermissions) {
        showPermissionDenied(deniedPermissions);
    }
}
