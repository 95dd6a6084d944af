/*
 * Runs an apk download as a process-wide object. Callers set the name, URL, icon, version and
 * configuration through chained setters, then call download, which checks them on the calling
 * thread and starts a worker thread running fetch. fetch streams the response to a file and posts
 * each progress change, the end or the failure to the main looper. There postProgress, finished
 * and the failure block update the listener, the notification and the downloading flag. The flag
 * is cleared only in those posted blocks, so a new download is refused until the previous outcome
 * has reached the main thread.
 */
package com.app.sportydy.custom.download.manager;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.app.sportydy.custom.download.config.UpdateConfiguration;
import com.app.sportydy.custom.download.listener.DownloadListenerImp;
import com.app.sportydy.custom.download.utils.ApkUtil;
import com.app.sportydy.custom.download.utils.Constant;
import com.app.sportydy.custom.download.utils.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new apk on a background thread into the app's external cache (or its cache when
 * there is none), reporting progress to the configured listener on the main thread. It downloads
 * only when apkVersionCode is above the installed version; otherwise, with showNewerToast, it
 * says the app is up to date.
 */
public class DownloadManager {
    private static final String TAG = "DownloadManager";
    private static final String CHANNEL_ID = "app_update";
    private static final int NOTIFICATION_ID = 1011;

    /**
     * Holds only the application context taken in the constructor, so the static instance keeps no
     * activity alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static DownloadManager manager;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String apkName = "";
    private String apkUrl = "";
    private int smallIcon;
    private boolean showNewerToast;
    /**
     * Integer.MIN_VALUE means no version was given, and download then skips the installed-version
     * check.
     */
    private int apkVersionCode = Integer.MIN_VALUE;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private boolean downloading;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DownloadManager getInstance(Context context) {
        // A new instance is made on first use or when the application context differs; it starts
        // with default settings, and downloading is false.
        if (manager == null || manager.context != context.getApplicationContext()) {
            manager = new DownloadManager(context);
        }
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean showNewerToast) {
        this.showNewerToast = showNewerToast;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    /**
     * Starts the download; a call while one is running is ignored.
     */
    public void download() {
        LogUtil.enable(configuration.isEnableLog());
        // A null or empty URL or name ends the call with just a log line, before any toast or
        // check.
        if (apkUrl == null || apkUrl.isEmpty() || apkName == null || apkName.isEmpty()) {
            LogUtil.d(TAG, "apkUrl and apkName must be set");
            return;
        }
        // For example, apkVersionCode 12 with 12 installed returns here, with the up-to-date toast
        // only when showNewerToast is set; 13 goes on. If the installed version cannot be read,
        // getVersionCode gives 0.
        if (apkVersionCode != Integer.MIN_VALUE && apkVersionCode <= ApkUtil.getVersionCode(context)) {
            if (showNewerToast) {
                Toast.makeText(context, "当前已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        if (downloading) {
            LogUtil.d(TAG, "download already running");
            return;
        }
        // Set before the thread starts, so a second call in the meantime is refused.
        downloading = true;
        if (configuration.isShowBgdToast()) {
            Toast.makeText(context, "正在后台下载新版本…", Toast.LENGTH_SHORT).show();
        }
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // FileOutputStream truncates an existing file of this name, so each download starts from
        // an empty file.
        final File apk = new File(dir, apkName);
        // The URL and file are captured now, so setter calls made after this do not change the
        // running download.
        final String url = apkUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(url, apk);
            }
        }, "apk-download").start();
    }

    private void fetch(String url, final File apk) {
        LogUtil.d(TAG, "downloading " + url + " to " + apk.getPath());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30 * 1000);
            connection.setReadTimeout(30 * 1000);
            // Any status outside 200–299 is thrown and ends in the failure block below, as network
            // and file errors do.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IllegalStateException("HTTP " + connection.getResponseCode());
            }
            // This is -1 when the server gives no length. Then percent stays -1, and progress is
            // posted only once, after the first read.
            final int max = connection.getContentLength();
            int progress = 0;
            int lastPercent = Integer.MIN_VALUE;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(apk);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    progress += len;
                    // Progress is posted only when the whole percent changes. For example, max
                    // 1,000,000 with progress 15,000 gives 1. The long multiply keeps progress*100
                    // from overflowing int.
                    int percent = max > 0 ? (int) (progress * 100L / max) : -1;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        postProgress(max, progress);
                    }
                }
            } finally {
                // Both streams are closed before finished is posted, so the file is complete when
                // the listener and installer see it.
                out.close();
                in.close();
            }
            final int total = progress;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Without a content length, the count of bytes read is used as the total.
                    finished(max > 0 ? max : total, apk);
                }
            });
        } catch (Exception e) {
            LogUtil.d(TAG, "download failed: " + e);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Clearing the flag here lets a later download call start again.
                    downloading = false;
                    cancelNotification();
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void postProgress(final int max, final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadListenerImp listener = configuration.getOnDownloadListener();
                // Without a content length there is no whole to measure against, so the listener
                // hears only the end.
                if (listener != null && max > 0) {
                    listener.downloading(max, progress);
                }
                // The notification is updated even without a length, and then shows an
                // indeterminate bar.
                if (configuration.isShowNotification()) {
                    notifyProgress(max, progress);
                }
            }
        });
    }

    /**
     * Runs on the main thread. The flag is cleared and the notification removed first. Then the
     * listener hears max of max and done, and finally the installer opens through the FileProvider
     * authority in Constant.
     */
    private void finished(int max, File apk) {
        downloading = false;
        cancelNotification();
        DownloadListenerImp listener = configuration.getOnDownloadListener();
        if (listener != null) {
            listener.downloading(max, max);
            listener.done(apk);
        }
        if (configuration.isJumpInstallPage()) {
            ApkUtil.installApk(context, Constant.AUTHORITIES, apk);
        }
    }

    private void notifyProgress(int max, int progress) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm == null) {
            return;
        }
        // On Android O and later the notification needs a channel; creating one that already
        // exists does not change its importance, so this runs on every update.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "app_update_channel",
                    NotificationManager.IMPORTANCE_LOW));
        }
        // setOnlyAlertOnce keeps repeated notify calls from alerting again. Without a length the
        // bar is indeterminate and its max is clamped to 0.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle("正在下载新版本")
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setProgress(Math.max(max, 0), progress, max <= 0);
        if (max > 0) {
            // For example, progress 512 of 2048 shows 25%.
            builder.setContentText((int) (progress * 100L / max) + "%");
        }
        nm.notify(NOTIFICATION_ID, builder.build());
    }

    private void cancelNotification() {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(NOTIFICATION_ID);
        }
    }
}
