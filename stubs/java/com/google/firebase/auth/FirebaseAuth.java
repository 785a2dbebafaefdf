// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), on this device only: the Google
// Sign-In stand-in's id token is the account's email, and signing in with it makes that account the
// current user, named by the part of the email before the '@'.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    /**
     * Held in memory only, so it is lost on restart; Firebase Auth persists the signed-in user.
     */
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String email = credential.idToken;
        int at = email == null ? -1 : email.indexOf('@');
        if (at < 1) {
            return Tasks.forException(new FirebaseException("Invalid Google id token"));
        }
        currentUser = new FirebaseUser(email, email.substring(0, at));
        return Tasks.forResult(new AuthResult() {
        });
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}
