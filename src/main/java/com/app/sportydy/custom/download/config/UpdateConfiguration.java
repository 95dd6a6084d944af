/*
 * Holds the download options as a fluent builder: each setter returns this, so calls chain.
 * DownloadManager reads the getters when a download starts, as progress arrives and when it ends.
 * All four switches start on, and the listener starts null.
 */
package com.app.sportydy.custom.download.config;

import com.app.sportydy.custom.download.listener.DownloadListenerImp;

/**
 * How DownloadManager downloads: logging, opening the installer when done, a progress
 * notification, a toast that the download goes on in the background, and the listener.
 */
public class UpdateConfiguration {
    /**
     * Passed to LogUtil.enable on each download call, which switches LogUtil's static flag and so
     * affects all of its callers in the process.
     */
    private boolean enableLog = true;
    private boolean jumpInstallPage = true;
    private boolean showNotification = true;
    private boolean showBgdToast = true;
    /**
     * While null, progress and completion reach no listener, but the toasts, the notification and
     * the installer still follow their switches.
     */
    private DownloadListenerImp onDownloadListener;

    public UpdateConfiguration setEnableLog(boolean enableLog) {
        this.enableLog = enableLog;
        return this;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    public UpdateConfiguration setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) {
        this.showBgdToast = showBgdToast;
        return this;
    }

    public boolean isShowBgdToast() {
        return showBgdToast;
    }

    public UpdateConfiguration setOnDownloadListener(DownloadListenerImp onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        return this;
    }

    public DownloadListenerImp getOnDownloadListener() {
        return onDownloadListener;
    }
}
