package com.app.sportydy.custom.download.listener;

import java.io.File;

/**
 * Hears an apk download: override what is wanted; the rest do nothing. Both run on the main
 * thread.
 */
public class DownloadListenerImp {

    /**
     * max is the whole size in bytes and progress the bytes read so far.
     */
    public void downloading(int max, int progress) {
    }

    /**
     * The apk is complete on disk.
     */
    public void done(File apk) {
    }
}
