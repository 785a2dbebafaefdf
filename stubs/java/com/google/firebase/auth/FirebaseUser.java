// Stand-in for Firebase Auth's user (com.google.firebase:firebase-auth): the signed-in Google account,
// named by its email, with a 96-pixel photo address made from the email as Google gives one.
package com.google.firebase.auth;

import android.net.Uri;

public class FirebaseUser {
    private final String email;
    private final String displayName;

    FirebaseUser(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        // Never null here; Firebase gives null when there is no photo.
        return Uri.parse("https://lh3.googleusercontent.com/a/" + Integer.toHexString(email.hashCode()) + "=s96-c");
    }
}
