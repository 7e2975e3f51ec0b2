/*
 * Reads this app's own version from PackageManager, works out APK file names and a download
 * folder, starts the system installer for a downloaded APK, and limits update reminders to once
 * per local day. getVersionCode and getVersionName share getPackageInfo, which turns a lookup
 * failure into null so that both return defaults. saveUpdateRemindTime and hasRemindToday share
 * the KV_UPDATE_REMIND_TIME entry in KVUtils: the first writes the current time and the second
 * compares its date with today.
 */
package cn.vallario.hw.base.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.FileProvider;
import androidx.core.content.pm.PackageInfoCompat;

import cn.vallario.hw.base.BaseApp;

import com.orhanobut.logger.Logger;

import java.io.File;

/**
 * Description: 版本信息、更新提醒与 APK 安装工具类
 */
public class VersionUtils {
    /**
     * Renaming this key loses any saved reminder time, so hasRemindToday returns false again.
     */
    private static final String KV_UPDATE_REMIND_TIME = "update_remind_time";

    /**
     * 当前应用的 versionCode，取不到时为 0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // PackageInfoCompat gives a long on every API level; the int cast keeps its low 32 bits.
        return info == null ? 0 : (int) PackageInfoCompat.getLongVersionCode(info);
    }

    /**
     * 当前应用的 versionName，取不到时为 ""
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flags 0 ask for no extra package details; the version fields are filled anyway.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 从下载地址取 APK 的文件名，即最后一个"/"之后的部分，与 ServiceDownloadApk 保存的文件名一致
     */
    public static String getAppName(String apkUrl) {
        // Example: "dl/app_v2.apk" yields "app_v2.apk". With no "/", lastIndexOf returns -1, so
        // the whole string comes back. A trailing "/" yields "".
        return apkUrl.substring(apkUrl.lastIndexOf("/") + 1);
    }

    /**
     * APK 下载目录：应用专属外部存储的 Download 目录，不可用时为内部存储的 Download 目录。
     * 两者都要在 FileProvider 的路径配置中声明
     */
    public static File getApkDownloadDirectory(Context context) {
        // getExternalFilesDir returns null when shared storage is not available.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_DOWNLOADS);
        }
        // Creates the folder and any missing parents on first use.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 调起系统安装器安装 APK。7.0 起通过 FileProvider（authority 为包名 + ".vallario.provider"）
     * 授权读取，context 可以是 Service
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK is required when starting an activity from a non-Activity context, such as a
        // Service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The authority must match the FileProvider declared for this package.
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".vallario.provider", file);
                // Gives the installer temporary read access to the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (IllegalArgumentException | ActivityNotFoundException e) {
            // A file outside the provider's paths, or no installer on the device: nothing to open.
            Logger.e("installApk fail: " + file + "\n" + e.getMessage());
        }
    }

    /**
     * 记录本次提醒更新的时间
     */
    public static void saveUpdateRemindTime() {
        KVUtils.putLong(KV_UPDATE_REMIND_TIME, System.currentTimeMillis());
    }

    /**
     * 今天（按本地日期）是否已提醒过更新
     */
    public static boolean hasRemindToday() {
        long time = KVUtils.getLong(KV_UPDATE_REMIND_TIME, 0);
        // 0 is the default for a key that was never saved, so it means no reminder yet.
        if (time == 0) return false;
        // Only the date is compared: a reminder saved at 23:50 yesterday formats to a different
        // date, so this returns false today.
        return DateUtils.formatDate(time, "yyyy-MM-dd").equals(DateUtils.getTodayDate());
    }
}
