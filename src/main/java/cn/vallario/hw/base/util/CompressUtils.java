/*
 * Shrinks images over about 1 MB. Smaller files pass through unchanged. Larger ones are decoded
 * downsampled towards 1920 pixels and re-encoded as JPEG at quality 90 into a fixed file under the
 * cache's "compress" directory. Every compression overwrites that same file, so a path from an
 * earlier call then points at the newer image. Null is returned when the size cannot be read,
 * decoding fails or writing fails.
 */
package cn.vallario.hw.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class CompressUtils {
    /**
     * 1024000 bytes; files strictly smaller than this are returned as is.
     */
    private static final long MAX_SIZE = 1024000;//1M

    private static int calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Takes the larger ratio. A 4000x3000 image against 1920x1920 gives widthRatio
        // round(2.08)=2 and heightRatio round(1.56)=2, so 2 and a 2000x1500 decode. Rounding can
        // leave a side above the target.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最大的比率作为inSampleSize的值
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    private static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decoding fills outWidth and outHeight without allocating pixels, and it must
        // be switched off before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 1920, 1920);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static String compressImage(Context context, String filePath) {
        long size;
        try {
            size = getFileSize(filePath);
        } catch (Exception e) {
            return null;
        }
        if (size < MAX_SIZE) {
            return filePath;
        }
        Bitmap bitmap = getSmallBitmap(filePath);
        if (bitmap == null) {
            return null;
        }
        File cacheDir = getDiskCacheDir(context, "compress");
        if (!cacheDir.exists()) {
            // mkdir creates only the last directory level, and its result is not checked.
            cacheDir.mkdir();
        }
        File file = new File(cacheDir, "tempCompress.jpg");
        try {
            file.createNewFile();
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static File getDiskCacheDir(Context context, String uniqueName) {
        String cachePath;
        // The external cache is used when storage is mounted or built in; otherwise the internal
        // cache is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    private static long getFileSize(String sFile) throws Exception {
        File file = new File(sFile);
        FileInputStream fis = new FileInputStream(file);
        // For a freshly opened file stream, available reports the bytes left, which is used here
        // as the file size.
        long totalSize = fis.available();
        fis.close();
        return totalSize;
    }

    public static void delete(String sFile) {
        File file = new File(sFile);
        if (file.exists()) {
            file.delete();
        }
    }


}
