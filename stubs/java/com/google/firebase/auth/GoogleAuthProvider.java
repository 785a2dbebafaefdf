// Stand-in for Firebase Auth's Google provider (com.google.firebase:firebase-auth): turns the Google
// Sign-In stand-in's id token into a credential.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    /**
     * The access token is dropped.
     */
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(idToken);
    }
}
