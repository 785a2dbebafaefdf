/*
 * Builds an encrypted request that asks the server to validate a UPI ID, and routes the decrypted
 * reply back to the PIC_Scan screen. The constructor packs the ID, session values from
 * PIC_SharedPrefs and device fields into a JSON object. It encrypts that object with its
 * PIC_Cipher and queues the Retrofit call. The reply handler keeps a back-reference to this object
 * and decrypts the answer with the same cipher. A progress loader is shown first and hidden on the
 * build-error, reply and failure paths.
 */
package com.app.picbucks.Async;

import android.app.Activity;
import android.os.Build;

import com.app.picbucks.Activity.PIC_Scan;
import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.Models.PIC_GiveAwayModel;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_AdsUtils;
import com.app.picbucks.Utils.PIC_Cipher;
import com.app.picbucks.Utils.PIC_Common;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the UPI ID with stored session values and device details to the server for validation. The
 * reply goes to UpiReplyHandler, which passes it to PIC_Scan.
 */
public class ValidateUpi_Async {
    /**
     * Read by UpiReplyHandler, so the reply is decrypted by the same instance that encrypted the
     * request.
     */
    public final PIC_Cipher cipher;
    public final Activity activity;

    /**
     * The request goes out as soon as the object is built; the call runs asynchronously and the
     * constructor returns before any reply.
     */
    public ValidateUpi_Async(PIC_Scan activity, String upi) {
        this.activity = activity;
        cipher=new PIC_Cipher();
        try {
            PIC_Common.showProgressLoader(activity);

            JSONObject params=new JSONObject();
            params.put("YY5EOF3", upi);
            params.put("ER4IQR5", PIC_SharedPrefs.getInstance().getString("userId"));
            params.put("DFGDFG", PIC_SharedPrefs.getInstance().getString("userToken"));
            params.put("CVDVDF", PIC_SharedPrefs.getInstance().getString("AdID"));
            params.put("VCXCVCV", Build.MODEL);
            params.put("XCVXCV", Build.VERSION.RELEASE);
            params.put("RTERTFF", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            params.put("VBRTYFGB", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            params.put("FGUJH76UGH", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            params.put("VCSDTRF456", PIC_SharedPrefs.getInstance().getString("AdID"));

            // The number goes both into the encrypted JSON and into a plain call argument, so both
            // copies hold the same value, e.g. 48213 in each.
            int random = PIC_Common.getRandomNumber(1, 1000000);
            params.put("RANDOM", random);
            PIC_ApiInterface service =
                    PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);


            // The token travels in the clear beside the hex text of the encrypted JSON; bytesToHex
            // turns the cipher bytes into a string the call can carry.
            Call<PIC_ApiResponse> call =
                    service.validateUpiId(

                            PIC_SharedPrefs.getInstance().getString("userToken"),
                            String.valueOf(random),
                            PIC_Cipher.bytesToHex(cipher.encrypt(params.toString())));

            call.enqueue(new UpiReplyHandler(this, activity));

        } catch (Exception e) {
            // No call is queued when building or encrypting throws, so the loader has to be hidden
            // here or it would stay on screen.
            e.printStackTrace();
            PIC_Common.dismissProgressLoader();
        }
    }

    /**
     * Callback that decrypts the reply and either logs the user out or hands the parsed model to
     * PIC_Scan.
     */
    static class UpiReplyHandler
            implements Callback<PIC_ApiResponse> {

        public final ValidateUpi_Async async;
        public final Activity activity;

        public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response)
        {
            // body() is null for an unsuccessful HTTP response; the exception that follows is
            // caught and handled as a failure.
            PIC_ApiResponse result = response.body();
            try {
                // Hidden before parsing so the loader disappears even if decryption or parsing
                // throws.
                PIC_Common.dismissProgressLoader();

                PIC_GiveAwayModel model = new Gson().fromJson(new String(async.cipher.decrypt(result.getEncrypt())), PIC_GiveAwayModel.class);
                // Status "5" ends the session, and the screen never receives the model.
                if (model.getStatus().equals("5")) {
                    PIC_Common.logout(activity);
                } else {
                    PIC_AdsUtils.adKey=model.getAdvertiseFailLink();
                    // The stored token is replaced only by a non-empty one, so later requests
                    // otherwise keep the old token.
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
                // A call that was not cancelled makes onFailure show its dialog, so parse errors
                // reach the user.
                onFailure(call, e);
            }
        }

        public void onFailure(Call<PIC_ApiResponse> call, Throwable t)
        {
            PIC_Common.dismissProgressLoader();
            // A cancelled call only hides the loader and shows no dialog.
            if (!call.isCanceled()) {
                PIC_Common.showAlertDialog(activity, activity.getString(R.string.oops), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
            }
        }

        public UpiReplyHandler(ValidateUpi_Async validateupi_async, final PIC_Scan activity) {
            this.async = validateupi_async;
            this.activity = activity;
        }
    }
}
