/*
 * Builds state-dependent tinted drawables and color lists, loads and preloads network images with
 * Glide, and converts between Drawable, Bitmap, Base64 text, byte arrays and files. loadImage sets
 * a placeholder and handles Glide's result itself. Remote results go through setImageBitmapFadeIn,
 * which uses drawableToBitmap for views that are not RoundedImageView. The save methods all end in
 * saveBitmapToFile. It writes a JPEG through an Rx pipeline composed with RxSchedulerUtils. On
 * success it can pass the file to imgToGallery, which inserts it into MediaStore and broadcasts a
 * media scan. Every method is static, and no state is kept between calls.
 */
package cn.vallario.hw.base.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import cn.vallario.hw.base.widget.roundedimageview.RoundedImageView;
import cn.vallario.hw.base.widget.roundedimageview.TransitionFadeInDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.disposables.Disposable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Description: 图片工具类
 */
public class ImageUtils {

    /**
     * 文本色变
     */
    public static ColorStateList createTextPressColorStateList(@ColorInt int color) {
        // ColorStateList picks the first row whose states all match, and the empty row matches
        // anything, so the pressed row must stay ahead of it.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{}
        };
        // The pressed color keeps the RGB of color with alpha 128 of 255, about half opacity; for
        // example 0xFF3366FF becomes 0x803366FF while pressed.
        int[] colors = new int[]{
                Color.argb(128, Color.red(color), Color.green(color), Color.blue(color)), color
        };
        return new ColorStateList(states, colors);
    }

    /**
     * 获取到uri对应的文件路径
     */
    public static String getPathFromUri(Context cxt, Uri uri) {
        // The content behind uri is copied into a new file in the app cache directory, and the
        // copy's path is returned, not an original location. Any exception along the way yields
        // null.
        try {
            final Cursor cursor = cxt.getContentResolver().query(uri, null, null, null, null);
            // The provider's display name is used only for its extension; the copy is named by the
            // current time in milliseconds plus that extension, such as <millis>.jpg for
            // "photo.jpg".
            int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            cursor.moveToFirst();
            String fileName = cursor.getString(nameIndex);
            String tail = getFileType(fileName);
            File file = new File(cxt.getCacheDir(), System.currentTimeMillis() + tail);
            final InputStream is = cxt.getContentResolver().openInputStream(uri);

            FileOutputStream fos = new FileOutputStream(file);
            final int maxBufferSize = 1024 * 1024;
            // 缓冲区不能为 0 字节，否则 read 会一直返回 0
            int available = is.available();
            // available() is only a size hint, capped at 1 MiB. For example, a hint of 4096 gives
            // a 4096-byte buffer, 5 MiB gives 1 MiB, and a hint of 0 falls back to the full 1 MiB.
            byte[] buffer = new byte[available > 0 ? Math.min(available, maxBufferSize) : maxBufferSize];
            int size;
            // Only the size bytes actually read are written on each pass, and the loop ends when
            // read returns -1 at end of stream.
            while ((size = is.read(buffer)) != -1) {
                fos.write(buffer, 0, size);
            }
            cursor.close();
            is.close();
            fos.close();

            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the extension from the last dot, dot included: "a.tar.gz" gives ".gz" and "name."
     * gives ".". A null or empty name, or one with no dot, gives "".
     */
    public static String getFileType(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            return "";
        }
        int index = fileName.lastIndexOf('.');
        if (index == -1) {
            return "";
        }
        return fileName.substring(index);
    }

    // 16进制色值转 int 色值
    public static int parseColorString(String originString) {
        // Null or empty input gives 0, which is fully transparent black.
        if (TextUtils.isEmpty(originString)) return 0;

        String colorString = originString;
        // A bare six-digit value gets a leading '#', so "ff0000" becomes "#ff0000" and parses to
        // 0xFFFF0000. If parsing fails, the exception is printed and 0 is returned.
        if (originString.length() == 6 || originString.length() == 3) {
            colorString = "#" + originString;
        }

        int result = 0;
        try {
            result = Color.parseColor(colorString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Tints the whole drawable with one color whatever its state. Callers must use the returned
     * wrapper, because the tint is set on it.
     */
    public static Drawable changeImageColor(Context context, @DrawableRes int drawableId, @ColorInt int color) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId));
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /**
     * The first matching row wins, so focused is checked before pressed. Enabled+focused uses
     * focusedColor, enabled+pressed uses pressedColor, other enabled states use normalColor, and
     * disabled uses pressedColor.
     */
    public static Drawable getImageFocusStatesDrawable(Context context, @DrawableRes int drawableId, @ColorInt int normalColor, @ColorInt int pressedColor, @ColorInt int focusedColor) {
        Drawable drawable;

        drawable = ContextCompat.getDrawable(context, drawableId);

        // Each color pairs with the states row at the same index, so the two arrays must keep the
        // same length and order.
        int[] colors = {focusedColor, pressedColor, normalColor, pressedColor};

        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled, android.R.attr.state_focused},// focused
                new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed},// pressed
                new int[]{android.R.attr.state_enabled},  // unfocused
                new int[]{}
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);
        StateListDrawable iconList = new StateListDrawable();
        iconList.addState(states[0], drawable);
        iconList.addState(states[1], drawable);
        iconList.addState(states[2], drawable);
        iconList.addState(states[3], drawable);
        // The same drawable is registered for every state, so the tint list alone varies the
        // color. The list is copied through its constant state when one exists, then wrapped and
        // mutated so the tint applies to this copy.
        Drawable.ConstantState state = iconList.getConstantState();
        // Without a constant state, the list itself is wrapped instead of a copy.
        if (state == null) {
            drawable = iconList;
        } else {
            drawable = state.newDrawable();
        }
        drawable = DrawableCompat.wrap(drawable).mutate();

        DrawableCompat.setTintList(drawable, colorStateList);

        return drawable;
    }

    /**
     * pressColor stands in for the selected, pressed and disabled colors, so only an enabled view
     * that is neither pressed nor selected shows normalColor.
     */
    public static Drawable getImagePressStatesDrawable(Context context, @DrawableRes int drawableId, @ColorInt int normalColor, @ColorInt int pressColor) {
        return getImageStatesDrawable(context, drawableId, normalColor, pressColor, pressColor, pressColor);
    }

    /**
     * Rows are matched in order: enabled and selected gives selectedColor, enabled and pressed
     * gives pressColor, any other enabled state gives normalColor, and disabled gives
     * defaultColor. Selected wins when a view is both selected and pressed.
     */
    public static Drawable getImageStatesDrawable(Context context, @DrawableRes int drawableId, @ColorInt int normalColor, @ColorInt int pressColor, @ColorInt int selectedColor, @ColorInt int defaultColor) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        int[] colors = {selectedColor, pressColor, normalColor, defaultColor};

        int[][] states = new int[][]{
                new int[]{android.R.attr.state_enabled, android.R.attr.state_selected},
                new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed},
                new int[]{android.R.attr.state_enabled},  // unfocused
                new int[]{}
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);
        StateListDrawable iconList = new StateListDrawable();
        iconList.addState(states[0], drawable);
        iconList.addState(states[1], drawable);
        iconList.addState(states[2], drawable);
        iconList.addState(states[3], drawable);
        // Same copy-then-mutate step as in getImageFocusStatesDrawable, so the tint list is set on
        // a fresh copy.
        Drawable.ConstantState state = iconList.getConstantState();
        if (state == null) {
            drawable = iconList;
        } else {
            drawable = state.newDrawable();
        }
        drawable = DrawableCompat.wrap(drawable).mutate();

        DrawableCompat.setTintList(drawable, colorStateList);

        return drawable;
    }

    /**
     * The press color is normalColor at alpha 128, for example 0xFF000000 pressed becomes
     * 0x80000000.
     */
    public static Drawable getImagePressStatesDrawable(Context context, @DrawableRes int drawableId, @ColorInt int normalColor) {
        int pressColor = Color.argb(128, Color.red(normalColor), Color.green(normalColor), Color.blue(normalColor));
        return getImagePressStatesDrawable(context, drawableId, normalColor, pressColor);
    }

    public static void loadImage(final Context context, final String url, final ImageView view, @DrawableRes int defaultImageID) {
        // Fade-in is on and no listener is passed.
        loadImage(context, url, view, defaultImageID, true, null);
    }

    public static void loadImage(final Context context, final String url, final ImageView view, @DrawableRes int defaultImageID, boolean needFadeIn, final OnLoadImageListener listener) {
        // An empty url shows the default resource at once, with no Glide request and no listener
        // call.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(defaultImageID);
            return;
        }

        // Hardware bitmaps are disallowed because drawableToBitmap draws the result onto a
        // software Canvas, which cannot draw them. Glide's own animation is turned off because the
        // fade is done in onResourceReady.
        RequestOptions options = new RequestOptions()
                .disallowHardwareConfig()
                .dontTransform()
                .dontAnimate();

        // With no default resource, the view's current drawable becomes the placeholder, so the
        // old image stays visible while loading.
        if (defaultImageID != 0) {
            options = options.placeholder(defaultImageID);
        } else {
            options = options.placeholder(view.getDrawable());
        }

        // Both callbacks return true, which tells Glide the result is handled, so Glide does not
        // set the target; the view is set by hand in each branch.
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) {
                    // The listener hears of the failure before the default image is set.
                    listener.onError(view, url, defaultImageID);
                }
                //当图片加载失败时，显示默认图片
                view.setImageResource(defaultImageID);
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onSuccess(view, url);
                }

                if (resource != null) {
                    // Only a result from DataSource.REMOTE with needFadeIn set is faded in.
                    // Results from memory or disk cache are set directly, so cached images appear
                    // without animation.
                    if (!needFadeIn || dataSource != DataSource.REMOTE) {
                        view.setImageDrawable(resource);
                    } else {
                        // The fade starts from the default resource when one is given, otherwise
                        // from whatever the view currently shows.
                        ImageUtils.setImageBitmapFadeIn(view, resource, defaultImageID == 0 ? view.getDrawable() : ResourcesCompat.getDrawable(view.getResources(), defaultImageID, null));
                    }
                } else {
                    // A null resource falls back to the default image, as on failure.
                    view.setImageResource(defaultImageID);
                }
                return true;
            }
        }).apply(options).into(view);
    }

    public static void preloadImage(final Context context, final String url, final OnLoadImageListener listener) {
        // Fetches url into Glide's caches without a view. The listener therefore receives a null
        // view and a default id of 0.
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (listener != null) {
                    listener.onError(null, url, 0);
                }
                // Returning false leaves Glide's normal handling in place after the listener runs.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (listener != null) {
                    listener.onSuccess(null, url);
                }

                //如果加载成功，则不需要做任何操作，直接返回false即可
                return false;
            }
        }).preload();
    }

    public static void preloadImage(final Context context, final String url, final RequestListener<Drawable> listener) {
        // The caller's Glide listener is used as is, and its return values decide Glide's
        // handling.
        Glide.with(context).load(url).listener(listener).preload();
    }

    /**
     * From preloadImage, view is null and defaultImageID is 0, so implementations must not assume
     * a view.
     */
    public interface OnLoadImageListener {
        void onError(ImageView view, String url, int defaultImageID);

        void onSuccess(ImageView view, String url);
    }

    private static void setImageBitmapFadeIn(ImageView view, Drawable drawable, Drawable placeholder) {
        // A RoundedImageView gets the drawable directly with no fade. Other views receive a bitmap
        // copy through TransitionFadeInDrawable, with placeholder as the starting image.
        if (!(view instanceof RoundedImageView)) {
            TransitionFadeInDrawable.setImageBitmap(view, drawableToBitmap(drawable), placeholder);
        } else {
            view.setImageDrawable(drawable);
        }
    }

    // Drawable转换成Bitmap
    public static Bitmap drawableToBitmap(Drawable drawable) {
        //取 drawable 的宽高
        int width = drawable.getIntrinsicWidth();
        // The bitmap takes the drawable's intrinsic size. Drawables without one, such as
        // ColorDrawable, report -1, and createBitmap throws for sizes of 0 or below.
        int height = drawable.getIntrinsicHeight();
        //使用 ARGB_8888 颜色格式
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        //建立对应 bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        //建立对应 bitmap 的画布
        Canvas canvas = new Canvas(bitmap);
        // This replaces the drawable's own bounds, and the passed drawable keeps them after the
        // call.
        drawable.setBounds(0, 0, width, height);
        //把 drawable 内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 把图片变成Base64
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Encodes as JPEG at quality 80, which drops alpha, then as Base64.DEFAULT, which breaks
        // lines every 76 characters. A null bitmap returns null.
        String result = null;
        ByteArrayOutputStream bos = null;
        try {
            if (bitmap != null) {
                bos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                bos.flush();
                bos.close();
                byte[] bytes = bos.toByteArray();
                result = Base64.encodeToString(bytes, Base64.DEFAULT);


            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (bos != null) {
                    bos.flush();
                    bos.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        logLongInfo(result);
        return result;
    }

    private static void logLongInfo(String info) {
        if (info != null && info.length() > 4000) {
            logLongInfo(info.substring(4000));
        }
    }

    public static Bitmap base64ToBitmap(String string) {
        // Only JPEG and PNG data-URI prefixes are stripped; other prefixes are left in place and
        // end up in the decode. string must not be null. decodeByteArray returns null when the
        // bytes are not an image.
        string = string.replace("data:image/jpeg;base64,", "");
        string = string.replace("data:image/png;base64,", "");
        byte[] bytes = Base64.decode(string, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    //bitmap转byte[]
    public static byte[] bitmapToByteArray(Bitmap bitmap) {
        // Quality 100 JPEG, unlike the 80 used by bitmapToBase64, and alpha is lost.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        return bos.toByteArray();
    }

    //byte[]转bitmap
    public static Bitmap byteArrayToBitmap(byte[] bytes) {
        // Null or empty input returns null without decoding.
        if (bytes != null && bytes.length > 0) {
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return null;
    }

    public static Bitmap getAssetBitmap(Context context, String fileName) {
        Bitmap bitmap = null;
        AssetManager assetManager = context.getAssets();
        InputStream is;
        // A missing asset is printed and gives null; a file that is not an image also gives null
        // from decodeStream.
        try {
            is = assetManager.open(fileName);
            bitmap = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * 根据View创建Bitmap
     */
    public static Disposable saveViewToFile(final Context context, View view, final File path, final String fileName, final boolean addToGallery, final OnSaveViewToFileListener listener) {
        Bitmap bitmap;
        view.setDrawingCacheEnabled(true);
        if (view instanceof ImageView) {
            // For an ImageView, its drawable must be a BitmapDrawable, or the cast throws. Other
            // views are rendered through the drawing cache. The cache bitmap is copied with
            // createBitmap so it survives disabling the cache on the next step.
            bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
        } else {
            bitmap = Bitmap.createBitmap(view.getDrawingCache(false));
        }
        view.setDrawingCacheEnabled(false);

        return saveBitmapToFile(context, bitmap, path, fileName, addToGallery, listener);
    }

    /**
     * 根据ID创建Bitmap
     */
    public static Disposable saveDrawableToFile(final Context context, @DrawableRes int id, final File path, final String fileName, final boolean addToGallery, final OnSaveViewToFileListener listener) {
        Drawable drawable = ContextCompat.getDrawable(context, id);
        // When no drawable is returned, the method returns null and the listener is never called.
        if (drawable == null) {
            return null;
        }
        return saveBitmapToFile(context, drawableToBitmap(drawable), path, fileName, addToGallery, listener);
    }

    public static Disposable saveBitmapToFile(final Context context, final Bitmap bitmap, final File path, final String fileName, final boolean addToGallery, final OnSaveViewToFileListener listener) {
        // The file write runs inside the Rx pipeline. Any exception in it, such as a failure to
        // open the file, reaches the error handler, and the listener gets onError with no cause.
        // The returned Disposable cancels delivery of the result.
        return Observable.create((ObservableEmitter<File> emitter) -> {
            if (!path.exists()) {
                path.mkdirs();
            }
            File file = new File(path, fileName);
            file.deleteOnExit();

            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // An existing file with the same name is overwritten with a quality 100 JPEG.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();

            emitter.onNext(file);
        }).compose(RxSchedulerUtils.normalSchedulersTransformer())
                .subscribe(file -> {
                    if (listener != null) {
                        listener.onSuccess(file);
                    }
                    // The gallery insert runs after the listener's onSuccess and only when
                    // addToGallery is set.
                    if (addToGallery) {
                        imgToGallery(context, file);
                    }
                }, throwable -> {
                    if (listener != null) {
                        listener.onError();
                    }
                });
    }

    /**
     * Callbacks of saveBitmapToFile; onError carries no exception.
     */
    public interface OnSaveViewToFileListener {
        void onSuccess(File file);

        void onError();
    }

    /**
     * 将该图片保存到相册中
     *
     * @param context
     * @param file
     */
    public static void imgToGallery(Context context, File file) {
        try {
            // insertImage copies the file into the media store. If it throws
            // FileNotFoundException, the trace is printed and no scan broadcast is sent.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), null);
            mediaToFile(context, file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    //用广播刷新到相册
    public static void mediaToFile(Context context, File file) {
        // Asks the media scanner to index the original file path as well.
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
