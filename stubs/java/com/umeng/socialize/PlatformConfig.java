/*
 * Stand-in for com.umeng.socialize.PlatformConfig of the Umeng share SDK, which no Maven registry serves: keeps
 * the share settings the app registers.
 */
package com.umeng.socialize;

public class PlatformConfig {
    private static String sFileProvider;
    private static String sWeixinAppId, sWeixinAppSecret;

    public static void setFileProvider(String authority) {
        sFileProvider = authority;
    }

    public static void setWeixin(String appId, String appSecret) {
        sWeixinAppId = appId;
        sWeixinAppSecret = appSecret;
    }
}
