/*
 * Stand-in for Umeng share's SHARE_MEDIA (com.umeng.socialize), an SDK not served here: the share
 * platforms the app offers (WeChat chat and WeChat moments).
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
