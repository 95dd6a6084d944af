/*
 * Stand-in for Umeng share's BaseMediaObject (com.umeng.socialize), an SDK not served here: what
 * shared content has in common (a thumbnail, a title, a description).
 */
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    private UMImage thumb;
    private String title;
    private String description;

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
