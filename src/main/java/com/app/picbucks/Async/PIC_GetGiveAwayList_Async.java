/*
 * Fetches the giveaway list as soon as the object is constructed. The constructor shows a loader
 * and packs user id, token, ad id, device model, OS release, app version and open counts into a
 * JSON object. That JSON is encrypted, hex-encoded and sent with Retrofit. The response's
 * encrypted field is decrypted with the same cipher and parsed into a PIC_GiveAwayModel. The
 * model's status then decides between logout, handing the data to a PIC_CouponCode screen, or an
 * alert. Every path, success, failure or early exception, dismisses the loader.
 */
package com.app.picbucks.Async;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.NonNull;

import com.app.picbucks.Activity.PIC_CouponCode;
import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.Models.PIC_GiveAwayModel;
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

public class PIC_GetGiveAwayList_Async {
    public final Activity activity;
    /**
     * Kept as a field so the response callback can decrypt with the same instance that encrypted
     * the request.
     */
    public final PIC_Cipher cipher;
    public PIC_GetGiveAwayList_Async(Activity mcontext) {
        activity = mcontext;
        cipher = new PIC_Cipher();
        try {
            // Shown first, so each later exit path must dismiss it.
            PIC_Common.showProgressLoader(activity);
            JSONObject mainObject = new JSONObject();
            mainObject.put("FY8PNP5", PIC_SharedPrefs.getInstance().getString("userId"));
            // A logged-in user sends their stored token; otherwise the value from
            // PIC_ConstantsValues.getToken() is used. The same choice is repeated for the call
            // argument below.
            mainObject.put("HD2BZF1", PIC_SharedPrefs.getInstance().getBoolean("isLogin") ? PIC_SharedPrefs.getInstance().getString("userToken") : PIC_ConstantsValues.getToken());
            mainObject.put("DM2ARO2", PIC_SharedPrefs.getInstance().getString("AdID"));
            mainObject.put("QW9JHB1", Build.MODEL);
            mainObject.put("ZK9HZN8", Build.VERSION.RELEASE);
            mainObject.put("VL9OXG5", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            mainObject.put("TB6GNE1", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            mainObject.put("BO5UDR2", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            mainObject.put("TH9OJF5", PIC_SharedPrefs.getInstance().getString("AdID"));
            mainObject.put("SZ1YGB2", PIC_SharedPrefs.getInstance().getString("AdID"));
            // Drawn between 1 and 1000000. It is sent inside the encrypted payload and again in
            // plain text as a call argument, so both carry the same number.
            int randomValue = PIC_Common.getRandomNumber(1, 1000000);
            mainObject.put("RANDOM", randomValue);

            PIC_ApiInterface apiInterface = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            // The body argument is the hex form of the encrypted JSON string, not the JSON itself.
            Call<PIC_ApiResponse> responseCall = apiInterface.getGiveAwayList(PIC_SharedPrefs.getInstance().getBoolean("isLogin") ? PIC_SharedPrefs.getInstance().getString("userToken") : PIC_ConstantsValues.getToken(), String.valueOf(randomValue), PIC_Cipher.bytesToHex(cipher.encrypt(mainObject.toString())));
            responseCall.enqueue(new Callback<PIC_ApiResponse>() {
                @Override
                public void onResponse(@NonNull Call<PIC_ApiResponse> call, @NonNull Response<PIC_ApiResponse> response) {
                    // A non-2xx response has no body. The null then throws inside the try and is
                    // routed to onFailure, which shows the generic alert.
                    PIC_ApiResponse apiResponse = response.body();
                    try {
                        PIC_Common.dismissProgressLoader();
                        Gson gson = new Gson();
                        PIC_GiveAwayModel giveAwayModel = gson.fromJson(new String(cipher.decrypt(apiResponse.getEncrypt())), PIC_GiveAwayModel.class);

                        // Status "5" logs the user out and skips everything else, including the
                        // in-app event.
                        if (giveAwayModel.getStatus().equals("5")) {
                            PIC_Common.logout(activity);
                        } else {
                            // Overwritten on every non-"5" response, even when the model carries
                            // no value.
                            PIC_AdsUtils.adKey = giveAwayModel.getAdvertiseFailLink();

                            // The stored token is replaced only when the server sends a non-empty
                            // one, so a blank field keeps the current token.
                            if (!PIC_Common.isStringNullOrEmpty(giveAwayModel.getUserUToken())) {
                                PIC_SharedPrefs.getInstance().putString("userToken", giveAwayModel.getUserUToken());
                            }

                            // Statuses "1" and "2" both pass the model on, but only when the
                            // caller is a PIC_CouponCode. Statuses other than "0", "1", "2" and
                            // "5" show nothing beyond closing the loader.
                            if (giveAwayModel.getStatus().equals("1")) {
                                if (activity instanceof PIC_CouponCode) {
                                    ((PIC_CouponCode) activity).setGiveAwayData(giveAwayModel);
                                }
                            } else if (giveAwayModel.getStatus().equals("0")) {
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.app_name), giveAwayModel.getMessage(), false);
                            } else if (giveAwayModel.getStatus().equals("2")) {
                                if (activity instanceof PIC_CouponCode) {
                                    ((PIC_CouponCode) activity).setGiveAwayData(giveAwayModel);
                                }
                            }
                            // Fires the named in-app messaging event only when the server sends a
                            // non-empty name.
                            if (!PIC_Common.isStringNullOrEmpty(giveAwayModel.getTASKTigerINAPP())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(giveAwayModel.getTASKTigerINAPP());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Decryption, parsing or handling errors reuse onFailure. The call is not
                        // cancelled, so the generic alert appears.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<PIC_ApiResponse> call, @NonNull Throwable t) {
                    PIC_Common.dismissProgressLoader();
                    // A cancelled call only closes the loader, with no alert.
                    if (!call.isCanceled()) {
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // Errors raised before enqueue, such as JSON or encryption failures, close the loader
            // but show no alert.
            e.printStackTrace();
            PIC_Common.dismissProgressLoader();
        }
    }

}
