/*
 * Requests the offer list for the current user as soon as an instance is built. The constructor
 * shows the loader, builds a JSON body from stored preferences and device data, then encrypts,
 * hex-encodes and enqueues it. The reply body is decrypted, parsed with Gson and dispatched by
 * status. Status "5" logs out; otherwise the shared ad key, token and earned points are updated
 * and the result goes to the PIC_OfferList screen or an alert. Every path clears the loader shown
 * at the start.
 */
package com.app.picbucks.Async;

import android.app.Activity;
import android.os.Build;

import com.app.picbucks.Activity.PIC_OfferList;
import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.Models.PIC_TaskOfferListResponseModel;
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

public class GetTaskOfferList_Async {
    public final Activity activity;
    public final PIC_Cipher cipher;
    /**
     * All work happens in the constructor. The fields only carry the activity and cipher into the
     * callbacks, which run after it returns. sort and streeCode go into the body unchanged.
     */
    public GetTaskOfferList_Async(final Activity _activity, String sort, String streeCode) {
        this.activity = _activity;
        this.cipher = new PIC_Cipher();
        try {
            PIC_Common.showProgressLoader(_activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("AR8CIF5", PIC_SharedPrefs.getInstance().getString("userId"));
            // Logged-in users send their stored token and anyone else sends the constant token.
            // The same rule picks the token argument of the call below.
            String authToken = PIC_SharedPrefs.getInstance().getBoolean("isLogin")
                    ? PIC_SharedPrefs.getInstance().getString("userToken")
                    : PIC_ConstantsValues.getToken();
            jsonObject.put("HGJGHBN", authToken);
            jsonObject.put("XU6JZH8", streeCode);
            jsonObject.put("ZL3RDM7", sort);
            jsonObject.put("DP9MIJ9", PIC_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("WG0PYS3", PIC_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("XB1SEJ9", Build.MODEL);
            jsonObject.put("FGHFBH", Build.VERSION.RELEASE);
            jsonObject.put("OW2KQR4", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("EV3MIJ9", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("TS2KOT6", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            // One random value, drawn from the range passed here, goes inside the encrypted body
            // and also as a plain call argument, so the two copies always match.
            int randomNumber = PIC_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", randomNumber);
            PIC_ApiInterface apiInterface = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            String token = PIC_SharedPrefs.getInstance().getBoolean("isLogin")
                    ? PIC_SharedPrefs.getInstance().getString("userToken")
                    : PIC_ConstantsValues.getToken();
            // The JSON text is encrypted by the same PIC_Cipher instance that later decrypts the
            // reply, then turned to hex before sending.
            Call<PIC_ApiResponse> call = apiInterface.getOfferList(token, String.valueOf(randomNumber), PIC_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())));
            call.enqueue(new Callback<PIC_ApiResponse>() {
                @Override
                public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response) {
                    try {
                        PIC_ApiResponse apiResponse = response.body();
                        // Dismissed before decrypting, so a missing body or a payload that fails
                        // to decrypt or parse still clears the loader. Those errors show the
                        // failure alert.
                        PIC_Common.dismissProgressLoader();
                        String json = new String(cipher.decrypt(apiResponse.getEncrypt()));
                        Gson gson = new Gson();
                        PIC_TaskOfferListResponseModel resModel = gson.fromJson(json, PIC_TaskOfferListResponseModel.class);
                        // Status "5" logs the user out and skips every other step, including the
                        // token, points and in-app event updates.
                        if (resModel.getStatus().equals("5")) {
                            PIC_Common.logout(activity);
                        } else {
                            // Assigned on every reply other than "5", so the shared key takes
                            // whatever the model holds, even when the field is absent.
                            PIC_AdsUtils.adKey = resModel.getAdvertiseFailLink();
                            // A new token replaces the stored one only when it is non-empty;
                            // otherwise later requests keep the old token.
                            if (!PIC_Common.isStringNullOrEmpty(resModel.getUserUToken())) {
                                PIC_SharedPrefs.getInstance().putString("userToken", resModel.getUserUToken());
                            }
                            PIC_SharedPrefs.getInstance().putString("EarnedPoints", resModel.getUserEarn());
                            // Statuses "1" and "2" both hand the model to the screen. The cast
                            // needs the caller to be a PIC_OfferList; any other activity makes it
                            // throw, and the catch below turns that into the failure alert. Other
                            // statuses change no UI.
                            if (resModel.getStatus().equals("1")) {
                                ((PIC_OfferList) activity).setData(resModel);
                            } else if (resModel.getStatus().equals("0")) {
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.error), resModel.getMessage(), false);
                            } else if (resModel.getStatus().equals("2")) {
                                ((PIC_OfferList) activity).setData(resModel);
                            }
                            // Fires for every status except "5", after the screen or alert update.
                            if (!PIC_Common.isStringNullOrEmpty(resModel.getTASKTigerINAPP())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(resModel.getTASKTigerINAPP());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Sends decrypt, parse and cast errors to the same alert as network
                        // failures. The call is not canceled here, so the alert shows.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<PIC_ApiResponse> call, Throwable t) {
                    PIC_Common.dismissProgressLoader();
                    // A canceled call ends quietly, with only the loader dismissed.
                    if (!call.isCanceled()) {
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.error), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // Errors while building or encrypting the body end here. No request is sent and no
            // alert is shown.
            PIC_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
