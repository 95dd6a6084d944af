package com.app.sportydy.utils.share;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * What ShareHelper shares: a link (url, read back as sharUrl) with title, description and a
 * thumbnail image (read back as thumb), to one platform. media is the platform under another
 * name, and content the description.
 */
public class ShareParams {
    private String title;
    private String description;
    private String url;
    private UMImage image;
    private SHARE_MEDIA platform;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContent() {
        return description;
    }

    public void setContent(String content) {
        this.description = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSharUrl() {
        return url;
    }

    public UMImage getImage() {
        return image;
    }

    public void setImage(UMImage image) {
        this.image = image;
    }

    public void attachImage(UMImage image) {
        this.image = image;
    }

    public UMImage getThumb() {
        return image;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public void setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
    }

    public SHARE_MEDIA getMedia() {
        return platform;
    }

    public void setMedia(SHARE_MEDIA media) {
        this.platform = media;
    }
}
