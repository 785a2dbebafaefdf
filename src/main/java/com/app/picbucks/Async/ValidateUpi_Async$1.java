package com.app.picbucks.Async;

import android.app.Activity;

import com.app.picbucks.Activity.PIC_Scan;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.Models.PIC_GiveAwayModel;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_AdsUtils;
import com.app.picbucks.Utils.PIC_Common;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the validation reply. The payload is decrypted with the same cipher instance that
 * encrypted the request.
 */
class ValidateUpi_Async$1
        implements Callback<PIC_ApiResponse> {

    public final ValidateUpi_Async async;
    public final Activity activity;

    public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response)
    {
        PIC_ApiResponse result = response.body();
        try {
            // Dismissed before decrypting, so the loader closes even when decryption or parsing
            // throws.
            PIC_Common.dismissProgressLoader();

            PIC_GiveAwayModel model = new Gson().fromJson(new String(async.cipher.decrypt(result.getEncrypt())), PIC_GiveAwayModel.class);
            String jsonString = new Gson().toJson(model);
            // Status "5" goes to the shared handler and skips the ad key, token and activity
            // updates.
            if (model.getStatus().equals("5")) {
                PIC_Common.logout(activity);
            } else {
                PIC_AdsUtils.adKey=model.getAdvertiseFailLink();
                // An empty or missing token keeps the stored one. Otherwise later requests send
                // the new token.
                if (!PIC_Common.isStringNullOrEmpty(model.getUserUToken())) {
                    PIC_SharedPrefs.getInstance().putString("userToken", model.getUserUToken());
                }
                // The cast holds because the constructor only accepts a PIC_Scan.
                final PIC_Scan scan = (PIC_Scan) activity;

                scan.onUpiValidated(model);
                if (!PIC_Common.isStringNullOrEmpty(model.getTASKTigerINAPP())) {
                    FirebaseInAppMessaging.getInstance().triggerEvent(model.getTASKTigerINAPP());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(call, e);
        }
    }

    public void onFailure(Call<PIC_ApiResponse> call, Throwable t)
    {
        PIC_Common.dismissProgressLoader();
        // A cancelled call was stopped on purpose, so no alert is shown.
        if (!call.isCanceled()) {
            PIC_Common.showAlertDialog(activity, activity.getString(R.string.oops), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
        }
    }

    public ValidateUpi_Async$1(ValidateUpi_Async validateupi_async, final PIC_Scan activity) {
        this.async = validateupi_async;
        this.activity = activity;
    }
}
