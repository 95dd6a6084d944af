package com.app.sportydy.custom.download.utils;

/**
 * Names the apk download shares with the manifest.
 */
public final class Constant {

    /**
     * The authority of the app's FileProvider, through which the installer reads the apk.
     */
    public static final String AUTHORITIES = "com.app.sportydy.fileProvider";

    private Constant() {
    }
}
