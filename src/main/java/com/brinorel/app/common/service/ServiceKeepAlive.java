/*
 * Foreground service that stays running behind an ongoing, silent notification. startService
 * refuses to start when app notifications are disabled, and on Android O and later it uses
 * startForegroundService. onStartCommand then calls showNotification, which promotes the service
 * with startForeground. Tapping the notification sends a JSON payload of type TYPE_KEEP_ALIVE
 * through ActivityPushMessageTransitional. Whether the feature is switched on is a separate flag
 * persisted in KVUtils, apart from whether the service is running.
 */
package com.brinorel.app.common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cn.vallario.hw.base.util.KVUtils;

import com.orhanobut.logger.Logger;
import com.brinorel.app.App;
import com.brinorel.app.R;
import com.brinorel.app.common.activity.ActivityPushMessageTransitional;
import com.brinorel.app.common.model.ItemPushMessageBase;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceKeepAlive extends BaseService {
    private static final String SP_SETTING_KEEP_ALIVE = "kv_setting_keep_alive";

    public static boolean startService(Context context) {
        NotificationManagerCompat notification = NotificationManagerCompat.from(App.getInstance());
        // Returns false and starts nothing when notifications for the app are disabled. A true
        // result only means a start was requested.
        if (!notification.areNotificationsEnabled()) {
            return false;
        }

        Intent keepAlive = new Intent(context, ServiceKeepAlive.class);
        // From O on, the service must call startForeground soon after this, which onStartCommand
        // does through showNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(keepAlive);
        } else {
            context.startService(keepAlive);
        }
        return true;
    }

    public static void stopService(Context context) {
        Intent keepAlive = new Intent(context, ServiceKeepAlive.class);
        context.stopService(keepAlive);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private NotificationManager mNotificationManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d("ServiceKeepAlive onStartCommand");

        // Fetched on each start command because showNotification needs it to create the channel.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        showNotification();
        // Every start command posts the notification again and repeats startForeground with the
        // same id, so repeated starts keep a single notification.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        Logger.d("ServiceKeepAlive onDestroy");
        // Passing true also removes the ongoing notification.
        stopForeground(true);
        super.onDestroy();
    }

    private void showNotification() {
        JSONObject json = new JSONObject();
        try {
            // The payload carries the type key that ItemPushMessageBase.parse reads by default,
            // and handlePushMessage maps this type to the settings screen.
            json.put("type", ItemPushMessageBase.TYPE_KEEP_ALIVE);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same number serves as the PendingIntent request code and, further down, as the
        // foreground notification id.
        PendingIntent pendingIntent = ActivityPushMessageTransitional.getTransitionalPendingIntent(ServiceKeepAlive.this, json.toString(), 36244);

        String CHANNEL_ID = "WepetKeepAlive";
        // Channels exist only from O on. The channel is created on every call, and Android keeps
        // an existing channel that has the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Minimum importance, with vibration and sound turned off, keeps the channel silent.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                    NotificationManager.IMPORTANCE_MIN);
            channel.enableVibration(false);
            channel.setSound(null, null);
            mNotificationManager.createNotificationChannel(channel);
        }

        Notification notify = new NotificationCompat.Builder(ServiceKeepAlive.this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_notification)
                .setAutoCancel(false)
                .setTicker(getString(R.string.txt_setting_keep_alive_notification_ticker))
                .setContentTitle(getString(R.string.txt_setting_keep_alive_notification_title))
                .setContentText(getString(R.string.txt_setting_keep_alive_notification_content))
                .setContentIntent(pendingIntent)
                .setSound(null)
                .setVibrate(new long[]{0})
                .build();
        // FLAG_ONGOING_EVENT keeps the user from swiping the notification away.
        notify.flags |= Notification.FLAG_ONGOING_EVENT;
        // Up to API 33 the two-argument form is used. Later versions call the overload that names
        // the data-sync foreground service type.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.TIRAMISU) {
            startForeground(36244, notify);
        } else {
            startForeground(36244, notify, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
        }
    }

    /**
     * Matches by class name through BaseService.checkServiceRunning, so it shares that method's
     * limit of 30 services.
     */
    public static boolean isRunning() {
        return checkServiceRunning(App.getInstance(), ServiceKeepAlive.class.getName());
    }

    /**
     * A stored preference that defaults to false. Neither this method nor setKeepAliveIsOn starts
     * or stops the service.
     */
    public static boolean isKeepAliveOn() {
        return KVUtils.getBoolean(SP_SETTING_KEEP_ALIVE, false);
    }

    public static void setKeepAliveIsOn(boolean on) {
        KVUtils.putBoolean(SP_SETTING_KEEP_ALIVE, on);
    }
}
