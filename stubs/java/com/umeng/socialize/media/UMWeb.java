/*
 * Stand-in for Umeng share's UMWeb (com.umeng.socialize), an SDK not served here: a web page to
 * share.
 */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    private String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
