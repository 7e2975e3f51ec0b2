/*
 * Stand-in for com.umeng.socialize.media.UMVideo of the Umeng share SDK, which no Maven registry serves: a video link to share.
 */
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
    public UMVideo(String url) {
        super(url);
    }
}
