/*
 * Stand-in for com.github.chrisbanes.photoview.OnOutsidePhotoTapListener of PhotoView (Chris Banes), which no
 * Maven registry serves.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {
    /**
     * A tap on the view outside the shown photo.
     */
    void onOutsidePhotoTap(ImageView imageView);
}
