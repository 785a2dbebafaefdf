// Stand-in for Google Sign-In's account (com.google.android.gms:play-services-auth): the account the
// device's account picker returned. Its id token is the account's email, which the Firebase Auth
// stand-in takes back.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String email;

    GoogleSignInAccount(String email) {
        this.email = email;
    }

    public String getIdToken() {
        return email;
    }
}
