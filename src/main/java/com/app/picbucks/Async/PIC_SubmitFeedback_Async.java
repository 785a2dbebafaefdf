/*
 * Builds one JSON body from the contact fields, the withdrawal and ticket ids, the flag, the user
 * id and the token. It encrypts the body with a PIC_Cipher and sends the hex text as the details
 * part of submitContact, passing null for the other part. The reply is decrypted with the same
 * cipher and read as PIC_FAQModel. Status "5" logs out, "1" shows a toast and closes
 * PIC_ContactSupport, and any other status shows an alert and leaves the form open.
 */
package com.app.picbucks.Async;

import com.app.picbucks.Activity.PIC_ContactSupport;
import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.Models.PIC_FAQModel;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_AdsUtils;
import com.app.picbucks.Utils.PIC_Cipher;
import com.app.picbucks.Utils.PIC_Common;
import com.app.picbucks.Utils.PIC_ConstantsValues;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a support query, or raises or updates a withdrawal's ticket, through the multipart
 * endpoint solar. No file is attached. On success the server's message is shown and the screen
 * closes.
 */
public class PIC_SubmitFeedback_Async {
    public final PIC_ContactSupport activity;
    public final PIC_Cipher cipher;

    /**
     * org.json's put removes the key when the value is null, so any null argument is absent from
     * the body rather than sent as null.
     */
    public PIC_SubmitFeedback_Async(PIC_ContactSupport activity, String email, String message, String mobile, String withdrawId, String transactionId, String ticketId, String flag) {
        this.activity = activity;
        cipher = new PIC_Cipher();
        try {
            PIC_Common.showProgressLoader(activity);
            // Logged-in users send their stored token and guests the fixed one; it travels in the
            // body and also as the first call argument.
            String token = PIC_SharedPrefs.getInstance().getBoolean("isLogin")
                    ? PIC_SharedPrefs.getInstance().getString("userToken")
                    : PIC_ConstantsValues.getToken();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("EM4QWZ7", email);
            jsonObject.put("MS9KLD2", message);
            jsonObject.put("MB3XRT6", mobile);
            jsonObject.put("WD6PLN1", withdrawId);
            jsonObject.put("TX2VGH8", transactionId);
            jsonObject.put("TK7BNS4", ticketId);
            jsonObject.put("FL5CJY9", flag);
            jsonObject.put("UD8RMA3", PIC_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("TN1HSE5", token);
            int randomNumber = PIC_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", randomNumber);

            PIC_ApiInterface apiInterface = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            // The encrypted body is hex text, sent as a text/plain part because the endpoint is
            // multipart.
            RequestBody details = RequestBody.create(MediaType.parse("text/plain"), PIC_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())));
            Call<PIC_ApiResponse> call = apiInterface.submitContact(token, String.valueOf(randomNumber), details, null);
            call.enqueue(new Callback<PIC_ApiResponse>() {
                @Override
                public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response) {
                    try {
                        // Dismissed inside the try, so it happens before parsing can fail; the
                        // failure path dismisses it again.
                        PIC_Common.dismissProgressLoader();
                        PIC_FAQModel model = new Gson().fromJson(new String(cipher.decrypt(response.body().getEncrypt())), PIC_FAQModel.class);
                        // Status "5" logs out and skips the token refresh, the result handling and
                        // the in-app event.
                        if (model.getStatus().equals("5")) {
                            PIC_Common.logout(activity);
                        } else {
                            // Every other reply overwrites the ad fail link, even with null, and
                            // refreshes the token only when a non-empty one is returned.
                            PIC_AdsUtils.adKey = model.getAdvertiseFailLink();
                            if (!PIC_Common.isStringNullOrEmpty(model.getUserUToken())) {
                                PIC_SharedPrefs.getInstance().putString("userToken", model.getUserUToken());
                            }
                            if (model.getStatus().equals("1")) {
                                PIC_Common.showToast(activity, model.getMessage());
                                // The form closes only on success, so after a refusal the user can
                                // correct it and resend.
                                activity.finish();
                            } else {
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                            }
                            if (!PIC_Common.isStringNullOrEmpty(model.getTASKTigerINAPP())) {
                                // A non-empty event name from the server is fired as a Firebase
                                // In-App Messaging trigger.
                                FirebaseInAppMessaging.getInstance().triggerEvent(model.getTASKTigerINAPP());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse failures fall through to the same timeout alert as network errors.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<PIC_ApiResponse> call, Throwable t) {
                    PIC_Common.dismissProgressLoader();
                    if (!call.isCanceled()) {
                        // Cancelled calls end quietly; others get an alert titled with the app
                        // name.
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // Errors before the call is sent only close the loader.
            PIC_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
