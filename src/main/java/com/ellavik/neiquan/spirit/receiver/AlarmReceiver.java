/*
 * On each broadcast it makes sure the notification channel exists on Android 8 and later, then
 * posts one auto-cancelling notification whose tap starts WelcomeActivity. Because it reuses
 * LocalNotificationManager.NOTIFICATION_ID, a new reminder replaces the previous one instead of
 * stacking.
 */
package com.ellavik.neiquan.spirit.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ellavik.neiquan.spirit.R;
import com.ellavik.neiquan.spirit.activity.WelcomeActivity;

/**
 * Shows the study reminder when its alarm goes off; tapping it opens the app.
 */
public class AlarmReceiver extends BroadcastReceiver {
    private static final String CHANNEL_ID = "test";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists adds no second channel, so this runs on
            // every receive; older versions have no channels.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "学习提醒", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Request code 0 with the same intent each time yields the same PendingIntent.
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, WelcomeActivity.class), 0);
        manager.notify(LocalNotificationManager.NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("学习提醒")
                .setContentText("今天的学习任务还没完成，快来学习吧")
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }
}
