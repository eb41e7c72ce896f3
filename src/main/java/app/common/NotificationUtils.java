/*
 * Builds notifications across API levels. On Android O and later, the wrapped channel is
 * registered with NotificationManager and its id is set on the builder; older versions skip
 * channels. A callback supplied by the caller fills in the builder before build runs, and a null
 * callback is allowed.
 */
package app.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 通知辅助类
 */
public class NotificationUtils {

    public static class ChannelWrapper {
        /**
         * Uses the package name as both the id and the name; it is created when ChannelWrapper
         * first loads, so the application from AppContext must already exist.
         */
        public static final ChannelWrapper DEFAULT = new ChannelWrapper(AppContext.getApp().getPackageName(),
                AppContext.getApp().getPackageName(), NotificationManager.IMPORTANCE_DEFAULT);

        public NotificationChannel channel;

        public ChannelWrapper(String channelId, CharSequence channelName, int importance) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Below O the channel stays null, so it is read only behind the same version
                // check.
                channel = new NotificationChannel(channelId, channelName, importance);
            }
        }

        public NotificationChannel getChannel() {
            return channel;
        }
    }

    public static Notification buildNotification(ChannelWrapper channel,
                                                 AppContext.AppCallback<NotificationCompat.Builder> cb) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager)
                    AppContext.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel.getChannel());
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(AppContext.getApp());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channel.channel.getId());
        }
        if (cb != null) {
            cb.accept(builder);
        }
        return builder.build();
    }
}
