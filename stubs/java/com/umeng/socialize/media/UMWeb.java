/*
 * Stand-in for com.umeng.socialize.media.UMWeb of the Umeng share SDK, which no Maven registry serves: a web page link to share.
 */
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    public UMWeb(String url) {
        super(url);
    }
}
