/*
 * Stand-in for com.github.chrisbanes.photoview.OnPhotoTapListener of PhotoView (Chris Banes), which no Maven
 * registry serves.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /**
     * A tap on the photo; x and y are fractions (0 to 1) of the shown photo's width and height.
     */
    void onPhotoTap(ImageView view, float x, float y);
}
