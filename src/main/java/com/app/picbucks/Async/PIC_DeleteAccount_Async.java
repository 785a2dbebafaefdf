/*
 * Sends an account deletion request for the signed-in user as soon as an instance is built. It
 * reads the stored user token directly, without checking the login flag, and uses it both in the
 * encrypted body and as the call argument. The body also carries the FCM registration id and
 * device info. The decrypted reply is parsed into PIC_DailyMilestoneResponseModel. Statuses "5"
 * and "1" both end in logout, while other statuses show the server message when there is one.
 */
package com.app.picbucks.Async;

import android.app.Activity;
import android.os.Build;

import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.Models.PIC_DailyMilestoneResponseModel;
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

public class PIC_DeleteAccount_Async {
    public final Activity activity;
    public final PIC_Cipher cipher;
    /**
     * Building the object starts the request. The fields keep the activity and cipher for the
     * callbacks.
     */
    public PIC_DeleteAccount_Async(final Activity _activity) {
        this.activity = _activity;
        cipher = new PIC_Cipher();
        try {
            PIC_Common.showProgressLoader(_activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("AD9AUE9", PIC_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("CHGVHGFH", PIC_SharedPrefs.getInstance().getString("userToken"));
            jsonObject.put("EW0UUW9", PIC_SharedPrefs.getInstance().getString("FCMregId"));
            jsonObject.put("YE9IPB9", PIC_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("IP6GAF1", PIC_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("SU5ZSA8", Build.MODEL);
            jsonObject.put("YTTYHTYYH", Build.VERSION.RELEASE);
            jsonObject.put("DF7ZPM7", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("KZ4ARD4", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("IZ2SQI2", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("XCFVXVX", PIC_Common.getDeviceInfo(_activity));
            // The random value is sent inside the body and also as a plain argument, so both
            // match.
            int randomNumber = PIC_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", randomNumber);

            PIC_ApiInterface apiInterface = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            // The token argument comes straight from storage, with no login-flag check.
            String token = PIC_SharedPrefs.getInstance().getString("userToken");
            Call<PIC_ApiResponse> call = apiInterface.deleteAccount(token, String.valueOf(randomNumber), PIC_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())));
            call.enqueue(new Callback<PIC_ApiResponse>() {
                @Override
                public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response) {

                    try {
                        PIC_ApiResponse apiResponse = response.body();
                        // Dismissed before decrypting, so a missing body or a failed decrypt or
                        // parse still clears the loader and shows the failure alert.
                        PIC_Common.dismissProgressLoader();
                        String json=new String(cipher.decrypt(apiResponse.getEncrypt()));
                        Gson gson = new Gson();
                        PIC_DailyMilestoneResponseModel resModel = gson.fromJson(json, PIC_DailyMilestoneResponseModel.class);
                        // Status "5" logs out without applying the ad key, token or points in the
                        // reply.
                        if (resModel.getStatus().equals("5")) {
                            PIC_Common.logout(activity);
                        } else {
                            PIC_AdsUtils.adKey = resModel.getAdvertiseFailLink();
                            if (!PIC_Common.isStringNullOrEmpty(resModel.getUserUToken())) {
                                PIC_SharedPrefs.getInstance().putString("userToken", resModel.getUserUToken());
                            }
                            // Earned points are stored only when the reply carries a non-empty
                            // value; an empty field leaves the stored value unchanged.
                            if (!PIC_Common.isStringNullOrEmpty(resModel.getUserEarn())) {
                                PIC_SharedPrefs.getInstance().putString("EarnedPoints", resModel.getUserEarn());
                            }
                            // A "1" reply logs out after the token and points have been saved. Any
                            // other status shows the server message only if it is non-empty;
                            // otherwise nothing visible happens.
                            if (resModel.getStatus().equals("1")) {
                                PIC_Common.logout(activity);
                            } else if (!PIC_Common.isStringNullOrEmpty(resModel.getMessage())) {
                                PIC_Common.showAlertDialog(activity,activity.getString(R.string.error), resModel.getMessage(), false);
                            }
                            // This runs even after a status "1" logout, since that branch does not
                            // return.
                            if (!PIC_Common.isStringNullOrEmpty(resModel.getTASKTigerINAPP())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(resModel.getTASKTigerINAPP());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Decrypt and parse errors fall through to the network alert, since the
                        // call is not canceled.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<PIC_ApiResponse> call, Throwable t) {
                    PIC_Common.dismissProgressLoader();
                    // A canceled call only clears the loader.
                    if (!call.isCanceled()) {
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.error), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // Errors before sending show no alert, and no deletion request goes out.
            PIC_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
