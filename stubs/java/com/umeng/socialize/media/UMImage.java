/*
 * Stand-in for Umeng share's UMImage (com.umeng.socialize), an SDK not served here: an image to
 * share, given by URL or by drawable resource.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage extends BaseMediaObject {
    private String imageUrl;
    private int imageResId;

    public UMImage(Context context, String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public UMImage(Context context, int imageResId) {
        this.imageResId = imageResId;
    }
}
