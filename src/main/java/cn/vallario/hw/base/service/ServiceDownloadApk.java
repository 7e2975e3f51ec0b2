/*
 * Downloads an APK on an IntentService worker and mirrors progress in a notification and over
 * EventBus. onHandleIntent sets up the notification channel and builder, takes the URL from the
 * intent extra, and names the file after the URL's last path segment. It then starts
 * RxHttpUtils.downloadFile with a listener. Progress callbacks update the notification and post
 * progress events. Completion starts installation, clears the notification and posts 100, while
 * failure shows a toast, clears the notification and posts a fail event. Both end paths call
 * stopSelf.
 */
package cn.vallario.hw.base.service;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import cn.vallario.hw.base.R;
import cn.vallario.hw.base.model.event.EventVersionDownLoadApkProgress;
import cn.vallario.hw.base.model.event.EventVersionDownloadApkFail;
import cn.vallario.hw.base.util.ToastUtils;
import cn.vallario.hw.base.util.VersionUtils;
import cn.vallario.hw.base.util.network.RxHttpUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ServiceDownloadApk extends IntentService {

    private static final String TAG = "ServiceDownloadApk";

    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Starts at 0, so a first callback reporting 0 posts nothing; only changed values are
     * forwarded.
     */
    private int mProgress = 0;
    /**
     * Shared by notify and both cancel calls, so they all target the same notification.
     */
    private static final int NOTIFICATION_ID = 0;

    /**
     * Extra key holding the download URL; onHandleIntent reads mUrl from it, and the substring
     * call needs it non-null.
     */
    public static final String INTENT_APK_URL = "intent_apk_url";
    private String mUrl;


    public ServiceDownloadApk() {
        super("ServiceDownloadApk");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from API 26, and the builder below refers to this
        // channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("wepetUpdate", "wepetUpdate",
                    NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(false);
            channel.setSound(null, null);
            mNotifyManager.createNotificationChannel(channel);
        }

        mBuilder = new NotificationCompat.Builder(this, "wepetUpdate")
                .setSmallIcon(R.mipmap.ic_notification)
                .setContentTitle(getString(getApplicationInfo().labelRes))
                .setOnlyAlertOnce(true)
                .setAutoCancel(true);

        mUrl = intent.getStringExtra(INTENT_APK_URL);
        // For "a/b/app.apk" lastIndexOf gives 3, so the name is "app.apk"; with no slash, -1 + 1 =
        // 0 and the whole string is used.
        String apkName = mUrl.substring(mUrl.lastIndexOf("/") + 1);

        RxHttpUtils.downloadFile(mUrl, VersionUtils.getApkDownloadDirectory(this), apkName, new RxHttpUtils.DownloadListener() {
            @Override
            public void onProgress(int progress, long totalSize) {
                // Repeated values are dropped, so callbacks of 5, 5 and 6 produce two updates.
                if (progress != mProgress) {
                    mProgress = progress;
                    updateProgress(mProgress);
                }
            }

            @Override
            public void onDone(File file) {
                VersionUtils.installApk(ServiceDownloadApk.this, file);
                mNotifyManager.cancel(NOTIFICATION_ID);
                EventBus.getDefault().post(new EventVersionDownLoadApkProgress(100, mUrl));
                stopSelf();
            }

            @Override
            public void onFail(Throwable throwable) {
                throwable.printStackTrace();
                ToastUtils.show(R.string.toast_update_download_fail);
                mNotifyManager.cancel(NOTIFICATION_ID);
                // 通知界面出来
                EventBus.getDefault().post(new EventVersionDownloadApkFail());
                stopSelf();
            }
        });
    }

    private void updateProgress(int progress) {
        // Issues the notification
        mBuilder.setContentText(getString(R.string.txt_update_dialog_notifier, String.valueOf(progress)))
                .setProgress(100, progress, false);
        Intent notifyIntent = new Intent();
        // Android 12 and later require a mutability flag on every PendingIntent, hence
        // FLAG_IMMUTABLE.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(contentIntent);
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());

        // 通知界面更新
        EventBus.getDefault().post(new EventVersionDownLoadApkProgress(progress, mUrl));
    }
}
