/*
 * Builds the payload for one share. Each static factory fixes a ShareType and fills only the
 * matching field, and Share reads those package-private fields directly when it builds the SDK
 * action. Factories return null when the required input is missing or the image cannot be
 * converted, so callers must check the result. A null content passed on makes Share show an error
 * toast.
 */
package com.brinorel.app.common.util.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import cn.vallario.hw.base.util.ImageUtils;

import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import java.io.File;

/**
 * 分享内容
 */
public class ShareContent {
    /**
     * Not final because makeTextImage may change it to Image after construction.
     */
    ShareType mType;
    String mText;
    UMImage mImage;
    UMWeb mWeb;
    UMusic mMusic;
    UMVideo mVideo;

    private ShareContent(ShareType type) {
        mType = type;
    }

    public ShareType getShareType() {
        return mType;
    }

    //region static
    public static ShareContent makeText(String text) {
        // Empty or null text gives null instead of a content object.
        if (TextUtils.isEmpty(text)) return null;

        ShareContent content = new ShareContent(ShareType.Text);
        content.mText = text;
        return content;
    }

    public static ShareContent makeImage(Context context, Object image) {
        ShareContent content = new ShareContent(ShareType.Image);
        content.mImage = newImage(context, image);
        // An image that is null or of an unsupported type yields no UMImage, so the whole content
        // is null.
        return content.mImage == null ? null : content;
    }

    public static ShareContent makeTextImage(Context context, String text, Object image) {
        ShareContent content = new ShareContent(ShareType.TextImage);
        content.mImage = newImage(context, image);
        content.mText = text;
        // Without a usable image the result is plain text, and so null when the text is empty too.
        // For example, text "hi" with a Double image gives a Text content holding "hi".
        if (content.mImage == null) {
            return makeText(text);
        }
        // 没有文字时按纯图片分享
        if (TextUtils.isEmpty(text)) {
            content.mType = ShareType.Image;
        }
        return content;
    }

    public static ShareContent makeWeb(Context context, String title, String desc, String webUrl, Object image) {
        // Only the URL is checked. Title and description are passed on unchecked, and the
        // thumbnail is set only if the image converts.
        if (TextUtils.isEmpty(webUrl)) return null;

        ShareContent content = new ShareContent(ShareType.Web);
        content.mWeb = new UMWeb(webUrl);
        content.mWeb.setTitle(title);
        content.mWeb.setDescription(desc);
        UMImage umImage = newImage(context, image);
        if (umImage != null) {
            content.mWeb.setThumb(umImage);
        }
        return content;
    }

    public static ShareContent makeMusic(Context context, String title, String desc, String musicUrl,
                                         String webUrl, Object image) {
        // Music requires musicUrl; webUrl becomes the target link and is not checked.
        if (TextUtils.isEmpty(musicUrl)) return null;

        ShareContent content = new ShareContent(ShareType.Music);
        content.mMusic = new UMusic(musicUrl);
        content.mMusic.setTitle(title);
        content.mMusic.setDescription(desc);
        content.mMusic.setmTargetUrl(webUrl);
        UMImage umImage = newImage(context, image);
        if (umImage != null) {
            content.mMusic.setThumb(umImage);
        }
        return content;
    }

    public static ShareContent makeVideo(Context context, String title, String desc, String videoUrl, Object image) {
        if (TextUtils.isEmpty(videoUrl)) return null;

        ShareContent content = new ShareContent(ShareType.Video);
        content.mVideo = new UMVideo(videoUrl);
        content.mVideo.setTitle(title);
        content.mVideo.setDescription(desc);
        UMImage umImage = newImage(context, image);
        if (umImage != null) {
            content.mVideo.setThumb(umImage);
        }
        return content;
    }

    /**
     * Accepts File, String, Integer, byte[], Bitmap and Drawable, and turns a Drawable into a
     * Bitmap first; null or any other type gives null.
     */
    private static UMImage newImage(Context context, Object imageSrc) {
        UMImage image = null;
        if (imageSrc == null) {
            image = null;
        } else if (imageSrc instanceof File) {
            image = new UMImage(context, (File) imageSrc);
        } else if (imageSrc instanceof String) {
            image = new UMImage(context, (String) imageSrc);
        } else if (imageSrc instanceof Integer) {
            image = new UMImage(context, ((Integer) imageSrc).intValue());
        } else if (imageSrc instanceof byte[]) {
            image = new UMImage(context, (byte[]) imageSrc);
        } else if (imageSrc instanceof Bitmap) {
            image = new UMImage(context, (Bitmap) imageSrc);
        } else if (imageSrc instanceof Drawable) {
            image = new UMImage(context, ImageUtils.drawableToBitmap((Drawable) imageSrc));
        }
        return image;
    }
    //endregion

    //region ShareType
    enum ShareType {
        Text, // 仅文字
        Image, // 仅图片
        TextImage, // 文字和图片
        Web, // 网页
        Music,
        Video // 视频
    }
    //endregion
}
