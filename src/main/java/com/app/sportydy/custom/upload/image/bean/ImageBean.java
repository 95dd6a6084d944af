package com.app.sportydy.custom.upload.image.bean;

/**
 * One uploaded image: uri is its address on the server.
 */
public class ImageBean {

    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
