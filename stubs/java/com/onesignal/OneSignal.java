// Stand-in for the OneSignal 4.x push SDK (com.onesignal:OneSignal): no push service here, so setting
// it up does nothing and no notification is ever delivered. It keeps the app's notification-opened
// handler, and tapNotification hands it a tapped notification with the given data, as the device would.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

public class OneSignal {
    private static OSNotificationOpenedHandler openedHandler;

    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        openedHandler = handler;
    }

    /** The user taps a notification that carries this additional data. */
    public static void tapNotification(JSONObject additionalData) {
        // OneSignal itself has no such method; taps there come from its own notification service.
        if (openedHandler != null) {
            openedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(additionalData)));
        }
    }
}
