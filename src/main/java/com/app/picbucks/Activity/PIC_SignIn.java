/*
 * Signs the user in with Google, swaps the Google ID token for a Firebase sign-in, and builds a
 * PIC_Request_Model from the account. That model, with the typed invite code, goes to
 * PIC_SignIn_Async. signIn() starts the Google intent through signInLauncher. The launcher's
 * callback passes the token to firebaseAuthWithGoogle, and the completion listener there copies
 * email, photo and names, then signs out of both Firebase and Google. Every failure path dismisses
 * the loader and signs out of both, so the next attempt starts fresh. The invite field is
 * prefilled from the "ReferData" preference, and the sign-in button checks the network before
 * handing off to SignInClickListener with mode 0.
 */
package com.app.picbucks.Activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.app.picbucks.Async.PIC_SignIn_Async;
import com.app.picbucks.Models.PIC_Request_Model;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.valmenex.SignInClickListener;

public class PIC_SignIn extends AppCompatActivity {
    /**
     * Used as a length threshold: letter spacing widens once the invite code is longer than 0
     * characters.
     */
    public static final int DEFAULT_CODE = 0;
    FirebaseAuth auth;
    public GoogleSignInClient mGoogleSignInClient;
    public EditText inviteCode;
    TextView signIn;
    ImageView backbtn;
    public PIC_Request_Model requestData;
    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> signInLauncher = PIC_SignIn.this.registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
                try {
                    // getResult throws ApiException when sign-in fails or is cancelled; the catch
                    // then dismisses the loader and signs out of both services.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    firebaseAuthWithGoogle(account.getIdToken());
                    // The Firebase call is asynchronous, so the loader shown here is dismissed
                    // later in its completion listener.
                    PIC_Common.showProgressLoader(PIC_SignIn.this);

                } catch (Exception e) {
                    e.printStackTrace();
                    PIC_Common.dismissProgressLoader();
                    FirebaseAuth.getInstance().signOut();
                    mGoogleSignInClient.signOut();

                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        PIC_Common.applyWindowStyle(this);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.pic_activity_signin);

        inviteCode = findViewById(R.id.code);
        backbtn = findViewById(R.id.backbtn);
        signIn = findViewById(R.id.sign_in);

        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        inviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // widen the letter spacing once a code has been entered
                inviteCode.post(new Runnable() {
                    @Override
                    public void run() {
                        if (inviteCode.getText().toString().length() > DEFAULT_CODE) {
                            inviteCode.setLetterSpacing(0.2f);
                        } else {
                            inviteCode.setLetterSpacing(0);
                        }
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The skip button goes to SignInClickListener with mode 1 without the network check used
        // by the sign-in button.
        findViewById(R.id.skip_login).setOnClickListener(new SignInClickListener(this, 1));
        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PIC_Common.isNetworkAvailable(PIC_SignIn.this)) {

                    // The network is checked here first; offline, only a toast is shown.
                    new SignInClickListener(PIC_SignIn.this, 0).onClick(view);

                } else {
                    PIC_Common.showToast(PIC_SignIn.this, "No internet connection");
                }
            }
        });

        if (PIC_SharedPrefs.getInstance().getString("ReferData").length() > 0) {
            try {
                inviteCode.setText(PIC_SharedPrefs.getInstance().getString("ReferData"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        auth = FirebaseAuth.getInstance();
        // Any earlier Firebase session is signed out each time this screen is created.
        auth.signOut();

        requestData = new PIC_Request_Model();

        // Requesting the ID token with the web client ID is what lets account.getIdToken return a
        // token for firebaseAuthWithGoogle.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(PIC_SignIn.this, gso);
    }


    /**
     * The result of the launched intent comes back in the signInLauncher callback, not here.
     */
    void signIn() {

        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        signInLauncher.launch(signInIntent);
    }

    /**
     * Turns the Google ID token into a Firebase credential; the completion listener is tied to
     * this activity.
     */
    void firebaseAuthWithGoogle(String idToken) {

        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        auth.signInWithCredential(credential)
                .addOnCompleteListener(PIC_SignIn.this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        try {
                            if (task.isSuccessful()) {
                                // Sign in succeeded: build the request from the Google account
                                FirebaseUser user = auth.getCurrentUser();
                                FirebaseAuth.getInstance().signOut();
                                mGoogleSignInClient.signOut();
                                if (user.getEmail() != null) {
                                    requestData.setUserEmail(user.getEmail());
                                }
                                if (user.getPhotoUrl() != null) {
                                    // Only the size parameter "s96-c" becomes "s256-c"; any other
                                    // "96" in the URL is kept.
                                    requestData.setUserProimg(user.getPhotoUrl().toString().trim().replace("s96-c", "s256-c"));
                                }
                                // Keeps only the first two space-separated words, e.g. "Ann Marie
                                // Lee" gives first "Ann", last "Marie". A single word or no name
                                // leaves the last name empty.
                                if (user.getDisplayName() != null && (user.getDisplayName().trim()).contains(" ")) {
                                    String name[] = user.getDisplayName().trim().split(" ");
                                    requestData.setUserFirst(name[0]);
                                    requestData.setUserLast(name[1]);
                                } else {
                                    // A null or single-word display name goes into the first name
                                    // as it is, and the last name is set to "".
                                    requestData.setUserFirst(user.getDisplayName());
                                    requestData.setUserLast("");
                                }
                                PIC_Common.dismissProgressLoader();
                                // The invite code is read when sign-in completes, so edits made
                                // while waiting are included.
                                requestData.setUserInviteCode(inviteCode.getText().toString());

                                new PIC_SignIn_Async(PIC_SignIn.this, requestData);
                            } else {
                                // Sign in failed: reset the sign-in state
                                PIC_Common.dismissProgressLoader();
                                FirebaseAuth.getInstance().signOut();
                                mGoogleSignInClient.signOut();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }
                });
    }
}
