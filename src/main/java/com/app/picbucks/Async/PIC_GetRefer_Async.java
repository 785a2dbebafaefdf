/*
 * Loads referral data as soon as the object is constructed. The constructor shows a loader and
 * builds a JSON object of user id, token, ad id, device and app details and open counts. That JSON
 * is encrypted with PIC_Cipher, hex-encoded and sent through the Retrofit getReferAsync call. The
 * reply is decrypted with the same cipher and parsed into a PIC_ReferResponseModel. Earned points
 * are saved from it before the status decides between logout, passing the data to a PIC_Refer
 * screen, or an alert. The loader is dismissed on success, on callback failure and on an exception
 * before the request is queued.
 */
package com.app.picbucks.Async;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;

import com.app.picbucks.Activity.PIC_Refer;
import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.Models.PIC_ReferResponseModel;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_AdsUtils;
import com.app.picbucks.Utils.PIC_Cipher;
import com.app.picbucks.Utils.PIC_Common;
import com.app.picbucks.Utils.PIC_ConstantsValues;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PIC_GetRefer_Async {
    public final Activity activity;
    /**
     * One instance serves both directions: it encrypts the request here and decrypts the reply in
     * onResponse.
     */
    public final PIC_Cipher cipher;

    public PIC_GetRefer_Async(Activity mcontext) {
        activity = mcontext;
        cipher = new PIC_Cipher();
        try {
            // Shown before any work, so every exit below has to dismiss it.
            PIC_Common.showProgressLoader(activity);
            JSONObject mainObject = new JSONObject();
            mainObject.put("TB8EUT6", PIC_SharedPrefs.getInstance().getString("userId"));
            // The token is the logged-in user's stored one, or the value from
            // PIC_ConstantsValues.getToken() when not logged in. The call argument below makes the
            // same choice.
            mainObject.put("DFBDB", PIC_SharedPrefs.getInstance().getBoolean("isLogin") ? PIC_SharedPrefs.getInstance().getString("userToken") : PIC_ConstantsValues.getToken());
            mainObject.put("QM5LIO3", PIC_SharedPrefs.getInstance().getString("AdID"));
            mainObject.put("JE9URX1", PIC_SharedPrefs.getInstance().getString("AdID"));
            mainObject.put("CX0ZGG1", Build.MODEL);
            mainObject.put("FBBCVB", Build.VERSION.RELEASE);
            mainObject.put("BU2BFG5", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            mainObject.put("KN3OCK2", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            mainObject.put("AK8IEX9", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            mainObject.put("VCCBNB", PIC_SharedPrefs.getInstance().getString("AdID"));
            // Drawn between 1 and 1000000 and sent twice: inside the encrypted JSON and as a plain
            // call argument.
            int randomValue = PIC_Common.getRandomNumber(1, 1000000);
            mainObject.put("RANDOM", randomValue);

            PIC_ApiInterface apiInterface = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            // The third argument is the hex encoding of the encrypted JSON text.
            Call<PIC_ApiResponse> responseCall = apiInterface.getReferAsync(PIC_SharedPrefs.getInstance().getBoolean("isLogin") ? PIC_SharedPrefs.getInstance().getString("userToken") : PIC_ConstantsValues.getToken(), String.valueOf(randomValue), PIC_Cipher.bytesToHex(cipher.encrypt(mainObject.toString())));
            responseCall.enqueue(new Callback<PIC_ApiResponse>() {
                @Override
                public void onResponse(@NonNull Call<PIC_ApiResponse> call, @NonNull Response<PIC_ApiResponse> response) {
                    // For a non-2xx reply the body is null. The decrypt line then throws, and the
                    // catch sends it to onFailure.
                    PIC_ApiResponse apiResponse = response.body();
                    try {
                        PIC_Common.dismissProgressLoader();
                        Gson gson = new Gson();
                        PIC_ReferResponseModel referModel = gson.fromJson(new String(cipher.decrypt(apiResponse.getEncrypt())), PIC_ReferResponseModel.class);
                        // Stored before the status check, so a status "5" reply still updates
                        // EarnedPoints before logout.
                        PIC_SharedPrefs.getInstance().putString("EarnedPoints", referModel.getUserEarn());
                        // Status "5" logs out and skips the remaining steps, including the in-app
                        // event.
                        if (referModel.getStatus().equals("5")) {
                            PIC_Common.logout(activity);
                        } else {
                            // Replaced on every non-"5" reply, whatever the model holds.
                            PIC_AdsUtils.adKey = referModel.getAdvertiseFailLink();

                            // Only a non-empty token from the server replaces the stored one.
                            if (!PIC_Common.isStringNullOrEmpty(referModel.getUserUToken())) {
                                PIC_SharedPrefs.getInstance().putString("userToken", referModel.getUserUToken());
                            }

                            // Statuses "1" and "2" both deliver the model, and only to a PIC_Refer
                            // caller. "0" shows the server's message, and any other status shows
                            // nothing.
                            if (referModel.getStatus().equals("1")) {
                                if (activity instanceof PIC_Refer) {
                                    ((PIC_Refer) activity).setReferData(referModel);
                                }
                            } else if (referModel.getStatus().equals("0")) {
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.app_name), referModel.getMessage(), false);
                            } else if (referModel.getStatus().equals("2")) {
                                if (activity instanceof PIC_Refer) {
                                    ((PIC_Refer) activity).setReferData(referModel);
                                }
                            }
                            // Triggers the in-app messaging event named by the server, if one is
                            // given.
                            if (!PIC_Common.isStringNullOrEmpty(referModel.getTASKTigerINAPP())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(referModel.getTASKTigerINAPP());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse or handling errors reuse onFailure. The call is not cancelled, so
                        // the generic alert is shown.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PIC_ApiResponse> call, @NonNull Throwable t) {
                    PIC_Common.dismissProgressLoader();
                    // Cancelled calls close the loader without alerting.
                    if (!call.isCanceled()) {
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // A failure before the call is queued closes the loader silently.
            PIC_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
