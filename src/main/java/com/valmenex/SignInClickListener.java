/*
 * Click handler for the sign-in screen. Action 0 checks the referral field and starts Google
 * sign-in, and any other action records a skipped login and closes the screen. Both branches read
 * and change state on the PIC_SignIn activity passed in. startActivityChecked logs the call and
 * passes the intent to BrandSafetyUtils before starting it.
 */
package com.valmenex;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.app.picbucks.Activity.PIC_MainScreen;
import com.app.picbucks.Activity.PIC_SignIn;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

public final class SignInClickListener implements View.OnClickListener {
    public final int action;
    public final PIC_SignIn signInActivity;

    public SignInClickListener(PIC_SignIn activity, int action) {
        this.action = action;
        this.signInActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        // This stays 1 unless a check below fails, so a blank field counts as valid.
        int isValid = 1;
        switch (action) {
            case 0:
                // An empty referral code is accepted; otherwise it needs 6-10 digits or upper-case letters
                if (signInActivity.inviteCode.getText().toString().trim().length() > 0) {
                    if (signInActivity.inviteCode.getText().toString().trim().length() >= 6 && signInActivity.inviteCode.getText().toString().trim().length() <= 10) {
                        String trim = signInActivity.inviteCode.getText().toString().trim();
                        for (int index = 0; index < trim.length(); index++) {
                            // For example, "AB12CD" passes while "ab12cd" fails at its first
                            // character; isUpperCase also accepts non-ASCII upper-case letters.
                            if (!Character.isDigit(trim.charAt(index)) && !Character.isUpperCase(trim.charAt(index))) {
                                isValid = 0;
                                break;
                            }
                        }
                    } else {
                        // Lengths 1 to 5 and above 10 land here, so "ABC" is rejected.
                        isValid = 0;
                    }
                }
                if (isValid != 0) {
                    // The trimmed code, which is empty when the field was blank, is stored on the
                    // request before sign-in starts.
                    signInActivity.requestData.setInvitationLink(signInActivity.inviteCode.getText().toString().trim());
                    Intent signInIntent = signInActivity.mGoogleSignInClient.getSignInIntent();
                    signInActivity.signInLauncher.launch(signInIntent);
                    return;
                }
                PIC_Common.showAlertDialog(signInActivity, signInActivity.getString(R.string.invalid_referral_title), "Please enter valid referral code", false);
                return;
            default:
                // This is written before the branch below, so a skip is recorded even when no new
                // screen opens.
                PIC_SharedPrefs.getInstance().putBoolean("isSkippedLogin", Boolean.TRUE);
                // "isFirstLogin" is read with a default of true, so a fresh install opens the main
                // screen. When this activity is the task root, the main screen opens too, because
                // finishing alone would empty the task.
                if (PIC_SharedPrefs.getInstance().prefs.getBoolean("isFirstLogin", true) || signInActivity.isTaskRoot()) {
                    PIC_SharedPrefs.getInstance().putBoolean("isFirstLogin", Boolean.FALSE);
                    Intent intent = new Intent(signInActivity, PIC_MainScreen.class);
                    intent.putExtra("isFromLogin", true);
                    startActivityChecked(signInActivity, intent);
                }
                signInActivity.finish();
                return;
        }
    }

    public static void startActivityChecked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent ends the call after the log line, without any check or launch.
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.applovin");
        context.startActivity(intent);
    }

}
