/*
 * Turns a push payload in JSON form into a system notification, and uses this activity as the tap
 * target for it. notifyToActivity parses the payload, ensures the high-importance channel exists
 * on Android O and later, and posts the notification with a random id. It then broadcasts
 * EventNewNotify on the default EventBus. The raw JSON travels in the PendingIntent extra, and on
 * launch this activity parses it again, hands it to ItemPushMessageBase.handlePushMessage and
 * finishes at once without showing a layout.
 */
package com.brinorel.app.common.activity;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.brinorel.app.R;
import com.brinorel.app.common.model.ItemPushMessageBase;
import com.brinorel.app.common.model.event.EventNewNotify;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityPushMessageTransitional extends AppCompatActivity {

    private final static String INTENT_PUSH_MESSAGE = "intent_message_item";


    public static void notifyToActivity(final Context context, final String data) throws JSONException {
        final ItemPushMessageBase message = ItemPushMessageBase.parse(new JSONObject(data));
        // Random id in 0–9,999,999, so separate messages usually get separate notifications rather
        // than replacing each other.
        final int notificationId = (int) (Math.random() * 10000000);
        final int type = message.type;
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26; creating one that already exists with this id does not
        // add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "Notifier";
            NotificationChannel mChannel = new NotificationChannel(channelId, "Notifier", NotificationManager.IMPORTANCE_HIGH);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder notify = new NotificationCompat.Builder(context, "Notifier")
                .setSmallIcon(R.mipmap.ic_notification)
                .setAutoCancel(true)
                .setTicker(message.ticker)
                .setContentTitle(message.title)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                .setContentText(message.text);
        PendingIntent pendingIntent = getTransitionalPendingIntent(context, data, notificationId);
        notify.setContentIntent(pendingIntent);
        mNotificationManager.notify(notificationId, notify.build());
        // Lets subscribers that are listening react to the new notification.
        EventBus.getDefault().post(new EventNewNotify());
    }

    public static PendingIntent getTransitionalPendingIntent(final Context context, final String data, final int id) {
        Intent intent = new Intent(context, ActivityPushMessageTransitional.class);
        intent.putExtra(INTENT_PUSH_MESSAGE, data);
        // The notification id is also used as the request code, so each notification gets its own
        // PendingIntent. FLAG_CANCEL_CURRENT replaces any earlier intent with that code, so the
        // new payload is the one delivered.
        return PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ItemPushMessageBase.handlePushMessage(this, ItemPushMessageBase.parse(new JSONObject(getIntent().getStringExtra(INTENT_PUSH_MESSAGE))));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Finishes whether or not parsing succeeded, so this activity never stays on screen.
        finish();
    }
}
