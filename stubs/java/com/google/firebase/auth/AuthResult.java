// Stand-in for Firebase Auth's sign-in result (com.google.firebase:firebase-auth): the app reads the
// signed-in user from FirebaseAuth, not from the result.
package com.google.firebase.auth;

public interface AuthResult {
}
