/*
 * Shrinks large image files before use. Paths without a listed image extension, files under 3 MB,
 * unreadable files and undecodable images are returned unchanged. Larger images are decoded
 * downsampled towards 720x1280 and re-encoded as JPEG at quality 90. The result goes to a fixed
 * temp.jpg under the cache's "image" directory, which is overwritten on every call, and only a
 * write failure returns null. The cache location comes from the BaseApp instance, so that instance
 * must exist first.
 */
package cn.vallario.hw.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import cn.vallario.hw.base.BaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * 3145728 bytes is 3 x 1024 x 1024.
     */
    private static final long MAX_SIZE = 3145728L;//不超过3M

    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Takes the smaller ratio. An image 3000 wide and 4000 high against 720x1280 gives
        // widthRatio round(4.17)=4 and heightRatio round(3.13)=3, so 3 and a 1000x1333 decode.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和目标宽高的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
            // 一定都会大于等于目标的宽和高。
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 720, 1280);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);//压缩好比例大小后再进行质量压缩
    }

    public static String getSmallFile(String filePath) {
        // Matching is case-insensitive and checks only the ending, so "photo.JPG" passes.
        String lowerFile = filePath.toLowerCase();
        if (!(lowerFile.endsWith("png") || lowerFile.endsWith("jpeg") || lowerFile.endsWith("jpg")
                || lowerFile.endsWith("bmp") || lowerFile.endsWith("tif") || lowerFile.endsWith("webp"))) {
            return filePath;
        }
        long size;
        try {
            size = getFileSize(filePath);
        } catch (Exception e) {
            return filePath;
        }
        if (size < MAX_SIZE) {
            return filePath;
        }
        Bitmap bitmap = getSmallBitmap(filePath);
        if (bitmap == null) {
            return filePath;
        }
        File cacheDir = getDiskCacheDir("image");
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }
        // The name is fixed, so a later call replaces the file that an earlier returned path
        // points to.
        File file = new File(cacheDir, "temp.jpg");
        try {
            file.createNewFile();
            FileOutputStream outputStream;
            outputStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                outputStream.flush();
            } finally {
                outputStream.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // Unlike the other exits, a write failure returns null instead of the original path.
            return null;
        }
    }
    public static File getDiskCacheDir(String uniqueName) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            // The external cache is used when storage is mounted or built in; otherwise the
            // internal cache is used.
            cachePath = BaseApp.getInstance().getExternalCacheDir().getPath();
        } else {
            cachePath = BaseApp.getInstance().getCacheDir().getPath();
        }
        return new File(cachePath + File.separator + uniqueName);
    }

    public static long getFileSize(String sFile) throws Exception {
        File file = new File(sFile);
        FileInputStream fis = new FileInputStream(file);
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
