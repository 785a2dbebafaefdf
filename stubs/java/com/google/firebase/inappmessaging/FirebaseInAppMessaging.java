// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging): there are no
// campaigns here, so a triggered event shows nothing.
package com.google.firebase.inappmessaging;

public class FirebaseInAppMessaging {
    private static final FirebaseInAppMessaging instance = new FirebaseInAppMessaging();

    public static FirebaseInAppMessaging getInstance() {
        return instance;
    }

    public void triggerEvent(String eventName) {
    }
}
