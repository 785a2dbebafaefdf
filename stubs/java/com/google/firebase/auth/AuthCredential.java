// Stand-in for Firebase Auth's credential (com.google.firebase:firebase-auth): holds the Google id
// token that FirebaseAuth signs in with.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
