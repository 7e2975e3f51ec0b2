/*
 * Stand-in for com.umeng.socialize.media.UMImage of the Umeng share SDK, which no Maven registry serves: an image
 * to share, from a file, URL, resource, bytes or bitmap.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    private final Object mSource;

    public UMImage(Context context, File file) {
        mSource = file;
    }

    public UMImage(Context context, String url) {
        super(url);
        mSource = url;
    }

    public UMImage(Context context, int resId) {
        mSource = resId;
    }

    public UMImage(Context context, byte[] bytes) {
        mSource = bytes;
    }

    public UMImage(Context context, Bitmap bitmap) {
        mSource = bitmap;
    }
}
