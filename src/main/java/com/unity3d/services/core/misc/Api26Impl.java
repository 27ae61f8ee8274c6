/*
 * Thin static wrappers around calls and fields that exist only from API level 26. Each does one
 * assignment or one platform call, so callers keep their own version check.
 */
package com.unity3d.services.core.misc;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

/**
 * Every member uses APIs added in Android 8.0 (API level 26), so callers must check the SDK level
 * before calling them.
 */
public abstract class Api26Impl {
    /**
     * outConfig and outColorSpace are filled in by a decode, so clearing them drops the values an
     * earlier decode left in the same options.
     */
    public static void D(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void C(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    /**
     * Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; the channel id must match the one
     * that b reads back.
     */
    public static NotificationChannel d(String channelName) {
        // Building the channel only creates the object; it takes effect once it is passed to
        // NotificationManager.createNotificationChannel.
        return new NotificationChannel("fcm_fallback_notification_channel", channelName, 3);
    }

    /**
     * Importance 4 is IMPORTANCE_HIGH; same id as z looks up.
     */
    public static NotificationChannel A(String channelName) {
        return new NotificationChannel("com.google.android.gms.availability", channelName, 4);
    }

    /**
     * Returns null when no channel with this id exists yet.
     */
    public static NotificationChannel b(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel z(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void r(Configuration configuration, int colorMode) {
        // colorMode is a bit field made of the Configuration.COLOR_MODE_* values.
        configuration.colorMode = colorMode;
    }

    public static void q(JobInfo.Builder builder, boolean requiresBatteryNotLow) {
        builder.setRequiresBatteryNotLow(requiresBatteryNotLow);
    }

    /**
     * A null preferred color space leaves the choice to the decoder; t sets a specific one
     * instead.
     */
    public static void s(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void t(BitmapFactory.Options options, ColorSpace inPreferredColorSpace) {
        options.inPreferredColorSpace = inPreferredColorSpace;
    }
}
