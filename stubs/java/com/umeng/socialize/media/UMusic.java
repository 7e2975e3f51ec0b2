/*
 * Stand-in for com.umeng.socialize.media.UMusic of the Umeng share SDK, which no Maven registry serves: a music link to share.
 */
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
    private String mTargetUrl;

    public UMusic(String url) {
        super(url);
    }

    /**
     * The page opened when the shared music is tapped.
     */
    public void setmTargetUrl(String targetUrl) {
        mTargetUrl = targetUrl;
    }
}
