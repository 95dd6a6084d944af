/*
 * Stand-in for Umeng share's PlatformConfig (com.umeng.socialize), an SDK not served here: the
 * platform keys, which nothing reads as no share leaves the device.
 */
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
