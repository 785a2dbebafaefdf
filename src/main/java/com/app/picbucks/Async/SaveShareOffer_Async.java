/*
 * Encrypts the task id, share type, user id and token into one hex string for shareTaskOffer. It
 * then decrypts the reply with the same PIC_Cipher and parses it as PIC_ReferResponseModel. Status
 * "5" logs out. Any other status refreshes the ad fail link and, if present, the token, and then
 * either passes the model to the activity on "1" or shows the server's message.
 */
package com.app.picbucks.Async;

import com.app.picbucks.Activity.PIC_OfferDetails;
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
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the share request for one task, type "1" (WhatsApp), "2" (chooser) or "3" (copy link),
 * and hands the reply to PIC_OfferDetails.handleReferResponse.
 */
public class SaveShareOffer_Async {
    public final PIC_OfferDetails activity;
    public final PIC_Cipher cipher;

    public SaveShareOffer_Async(final PIC_OfferDetails activity, String taskId, String type) {
        this.activity = activity;
        this.cipher = new PIC_Cipher();
        try {
            PIC_Common.showProgressLoader(activity);
            // Logged-in users send their stored token and guests the token from
            // PIC_ConstantsValues; the value is placed in the body and also passed on its own.
            String token = PIC_SharedPrefs.getInstance().getBoolean("isLogin")
                    ? PIC_SharedPrefs.getInstance().getString("userToken")
                    : PIC_ConstantsValues.getToken();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("GX4HNT8", taskId);
            jsonObject.put("TY7RWQ2", type);
            jsonObject.put("MK3JDS6", PIC_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("PL9ZCV1", token);
            // The same random number goes in the encrypted body and, as a string, in the call.
            int randomNumber = PIC_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", randomNumber);
            PIC_ApiInterface apiInterface = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            Call<PIC_ApiResponse> call = apiInterface.shareTaskOffer(token, String.valueOf(randomNumber), PIC_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())));
            call.enqueue(new Callback<PIC_ApiResponse>() {
                @Override
                public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response) {
                    try {
                        // Closed before parsing, so it is gone even if the reply turns out
                        // unreadable.
                        PIC_Common.dismissProgressLoader();
                        PIC_ReferResponseModel model = new Gson().fromJson(new String(cipher.decrypt(response.body().getEncrypt())), PIC_ReferResponseModel.class);
                        if (model.getStatus().equals("5")) {
                            PIC_Common.logout(activity);
                        } else {
                            // Overwritten on every reply that is not a logout, null included.
                            PIC_AdsUtils.adKey = model.getAdvertiseFailLink();
                            if (!PIC_Common.isStringNullOrEmpty(model.getUserUToken())) {
                                PIC_SharedPrefs.getInstance().putString("userToken", model.getUserUToken());
                            }
                            if (model.getStatus().equals("1")) {
                                // Only accepted replies reach handleReferResponse; refusals never
                                // do.
                                activity.handleReferResponse(model);
                            } else {
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.error), model.getMessage(), false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // An empty body or an undecryptable reply is shown as the generic timeout
                        // alert.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<PIC_ApiResponse> call, Throwable t) {
                    PIC_Common.dismissProgressLoader();
                    // Cancelled calls close the loader without a message.
                    if (!call.isCanceled()) {
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.error), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // A failure while building the request only closes the loader, so the user gets no
            // feedback.
            PIC_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
