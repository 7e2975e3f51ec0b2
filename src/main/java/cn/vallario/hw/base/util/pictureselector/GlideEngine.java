/*
 * ImageEngine for PictureSelector, backed by Glide and shared as one instance. The holder idiom
 * creates the instance the first time createGlideEngine runs, because the JVM initialises
 * InstanceHolder only then and does so thread-safely without explicit locks. Each method first
 * calls assertValidRequest and returns early when it fails. Glide.with(context) ties every request
 * to that context's lifecycle, so pause and resume act on the same requests the load methods
 * started.
 */
package cn.vallario.hw.base.util.pictureselector;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.vallario.hw.base.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

/**
 * Description: PictureSelector 的图片加载引擎，用 Glide 实现。
 * 每个方法先检查 context 所在页面是否已销毁，已销毁则不加载
 */
public class GlideEngine implements ImageEngine {

    /**
     * The private constructor leaves createGlideEngine as the only way to get an instance.
     */
    private GlideEngine() {
    }

    private static final class InstanceHolder {
        static final GlideEngine instance = new GlideEngine();
    }

    public static GlideEngine createGlideEngine() {
        return InstanceHolder.instance;
    }

    /**
     * 加载图片（预览页）
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 按最大宽高加载图片（预览页的大图）
     */
    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        // override caps the decoded size, so large originals are decoded smaller to save memory.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    /**
     * 加载相册目录封面：缩小后居中裁剪，带圆角
     */
    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        // asBitmap decodes a static bitmap. override 180×180 together with sizeMultiplier 0.5
        // decodes at about 90×90. CenterCrop runs before RoundedCorners(8), so the corners are
        // rounded on the cropped square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 加载图片列表的缩略图
     */
    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        // A fixed 200×200 decode keeps every grid cell cheap whatever the source size.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    /**
     * 列表快速滑动时暂停加载
     */
    @Override
    public void pauseRequests(@NonNull Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        // Pauses the requests of this context's RequestManager; resumeRequests must follow, or
        // images in the list stay unloaded.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(@NonNull Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).resumeRequests();
    }
}
