/*
 * Loads the available withdrawal types for the current user once an instance is built. The
 * constructor gathers the user id, token, advertising id, device model, OS release, app version
 * and open counters into JSON with a random value, then encrypts, hex-encodes and enqueues it. The
 * reply is decrypted and parsed with Gson, and status "5" logs out. Otherwise the ad key and token
 * are refreshed; a status "1" model reaches a PIC_WithdrawTypes screen, while "0" and "2" show the
 * server message. Failures after the call is enqueued show one generic alert unless the call was
 * canceled.
 */
package com.app.picbucks.Async;

import android.app.Activity;
import android.os.Build;

import com.app.picbucks.Activity.PIC_WithdrawTypes;
import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.Models.PIC_WithdrawTypeResponseModel;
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

public class GetWithdrawType_Async {
    public final Activity activity;
    public final PIC_Cipher cipher;

    /**
     * Building the object starts the request. The fields only carry the activity and cipher into
     * the callbacks.
     */
    public GetWithdrawType_Async(final Activity _activity) {
        this.activity = _activity;
        cipher = new PIC_Cipher();
        try {
            PIC_Common.showProgressLoader(_activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("SW1TSA3", PIC_SharedPrefs.getInstance().getString("userId"));
            // Logged-in users send their stored token and others send the constant token. The same
            // rule picks the token argument of the call below.
            String authToken = PIC_SharedPrefs.getInstance().getBoolean("isLogin")
                    ? PIC_SharedPrefs.getInstance().getString("userToken")
                    : PIC_ConstantsValues.getToken();
            jsonObject.put("UG6XBB8", authToken);
            jsonObject.put("LX6JXS1", PIC_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("YH5DFQ4", Build.MODEL);
            jsonObject.put("DP5MOQ1", Build.VERSION.RELEASE);
            jsonObject.put("ZJ2ZTG7", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            // Both open counters are read as ints from preferences and sent as JSON numbers.
            jsonObject.put("IY1KDB7", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("LR6VYS7", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("SC8DLO5", PIC_SharedPrefs.getInstance().getString("AdID"));
            // The random value goes inside the encrypted body and also as a plain argument, so the
            // two always match.
            int randomNumber = PIC_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", randomNumber);

            PIC_ApiInterface apiInterface = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            String token = PIC_SharedPrefs.getInstance().getBoolean("isLogin")
                    ? PIC_SharedPrefs.getInstance().getString("userToken")
                    : PIC_ConstantsValues.getToken();
            // The same cipher instance encrypts this body and decrypts the reply.
            Call<PIC_ApiResponse> call = apiInterface.getWithdrawalType(token, String.valueOf(randomNumber), PIC_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())));
            call.enqueue(new Callback<PIC_ApiResponse>() {
                @Override
                public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response) {

                    try {
                        PIC_ApiResponse apiResponse = response.body();
                        // Dismissed before decrypting, so a missing body or a failed decrypt or
                        // parse still clears the loader. Such errors show the failure alert.
                        PIC_Common.dismissProgressLoader();
                        String json = new String(cipher.decrypt(apiResponse.getEncrypt()));
                        Gson gson = new Gson();
                        PIC_WithdrawTypeResponseModel resModel = gson.fromJson(json, PIC_WithdrawTypeResponseModel.class);
                        // Status "5" logs out, and nothing else in the reply is applied.
                        if (resModel.getStatus().equals("5")) {
                            PIC_Common.logout(activity);
                        } else {
                            PIC_AdsUtils.adKey = resModel.getAdvertiseFailLink();
                            // The stored token is replaced only by a non-empty one.
                            if (!PIC_Common.isStringNullOrEmpty(resModel.getUserUToken())) {
                                PIC_SharedPrefs.getInstance().putString("userToken", resModel.getUserUToken());
                            }
                            if (resModel.getStatus().equals("1")) {
                                // Because of the instanceof check, a status "1" reply on another
                                // activity is dropped without an alert.
                                if (_activity instanceof PIC_WithdrawTypes) {
                                    ((PIC_WithdrawTypes) _activity).setData(resModel);
                                }
                            } else if (resModel.getStatus().equals("0")) {
                                // Both "0" and "2" show the server's message. Other statuses only
                                // update stored values.
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.error), resModel.getMessage(), false);
                            } else if (resModel.getStatus().equals("2")) {
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.error), resModel.getMessage(), false);
                            }
                            // Runs for any status other than "5", after the screen or alert step.
                            if (!PIC_Common.isStringNullOrEmpty(resModel.getTASKTigerINAPP())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(resModel.getTASKTigerINAPP());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Errors from a null body, decryption or parsing reuse the network alert,
                        // because the call is not canceled here.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<PIC_ApiResponse> call, Throwable t) {
                    PIC_Common.dismissProgressLoader();
                    // A canceled request skips the alert.
                    if (!call.isCanceled()) {
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.error), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // Errors in building or encrypting the body land here before any request is sent, so
            // only the loader is cleared.
            e.printStackTrace();
            PIC_Common.dismissProgressLoader();
        }
    }
}
