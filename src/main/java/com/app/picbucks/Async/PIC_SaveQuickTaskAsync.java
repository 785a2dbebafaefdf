/*
 * The constructor does all the work. It shows the loader, builds a JSON body with the task id,
 * user id and token, encrypts it with a PIC_Cipher and enqueues saveQuickTask. The reply is
 * decrypted with that same cipher instance and parsed as MainScreen_Response. Status "5" logs the
 * user out; otherwise the token and balance are refreshed and PIC_MainScreen.onQuickTaskResult is
 * told whether the save succeeded.
 */
package com.app.picbucks.Async;

import com.app.picbucks.Activity.PIC_MainScreen;
import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.MainScreen_Response;
import com.app.picbucks.Models.PIC_ApiResponse;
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

/**
 * Creating this object saves a finished quick task (MINRAL). The server books the task's points
 * itself, so points is not sent. On status "1" the new balance is stored and the task's row goes.
 */
public class PIC_SaveQuickTaskAsync {

    public final PIC_MainScreen activity;
    public final PIC_Cipher cipher;

    public PIC_SaveQuickTaskAsync(PIC_MainScreen activity, String points, String id) {
        this.activity = activity;
        cipher = new PIC_Cipher();
        try {
            PIC_Common.showProgressLoader(activity);
            // Logged-in users send their stored token and others the fixed one from
            // PIC_ConstantsValues; the same value goes both in the body and as a separate call
            // argument.
            String token = PIC_SharedPrefs.getInstance().getBoolean("isLogin") ? PIC_SharedPrefs.getInstance().getString("userToken") : PIC_ConstantsValues.getToken();

            JSONObject params = new JSONObject();
            params.put("QT3ZKM8", id);
            params.put("UR5WDX1", PIC_SharedPrefs.getInstance().getString("userId"));
            params.put("TK9LPF4", token);
            // One random value is placed both in the encrypted body and, as a string, beside it in
            // the call.
            int randomNum = PIC_Common.getRandomNumber(1, 1000000);
            params.put("RANDOM", randomNum);

            PIC_ApiInterface apiInterface = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            Call<PIC_ApiResponse> call = apiInterface.saveQuickTask(token, String.valueOf(randomNum),
                    PIC_Cipher.bytesToHex(cipher.encrypt(params.toString())));
            call.enqueue(new Callback<PIC_ApiResponse>() {
                @Override
                public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response) {
                    PIC_Common.dismissProgressLoader();
                    try {
                        MainScreen_Response model = new Gson().fromJson(new String(cipher.decrypt(response.body().getEncrypt())), MainScreen_Response.class);
                        // Logout ends handling here, so no token, balance or result callback is
                        // applied for that reply.
                        if (model.getStatus().equals("5")) {
                            PIC_Common.logout(activity);
                            return;
                        }
                        // Set from every reply that is not a logout, even when the field is absent
                        // and therefore null.
                        PIC_AdsUtils.adKey = model.getAdvertiseFailLink();
                        // The token and the balance are overwritten only when the reply carries a
                        // non-empty value.
                        if (!PIC_Common.isStringNullOrEmpty(model.getUserUToken())) {
                            PIC_SharedPrefs.getInstance().putString("userToken", model.getUserUToken());
                        }
                        if (!PIC_Common.isStringNullOrEmpty(model.getUserEarn())) {
                            PIC_SharedPrefs.getInstance().putString("EarnedPoints", model.getUserEarn());
                        }
                        if (model.getStatus().equals("1")) {
                            activity.onQuickTaskResult(id, true);
                        } else {
                            // A refusal still reaches onQuickTaskResult with false, followed by an
                            // alert carrying the server's message.
                            activity.onQuickTaskResult(id, false);
                            PIC_Common.showAlertDialog(activity, activity.getString(R.string.error), model.getMessage(), false);
                        }
                        if (!PIC_Common.isStringNullOrEmpty(model.getTASKTigerINAPP()))
                            FirebaseInAppMessaging.getInstance().triggerEvent(model.getTASKTigerINAPP());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A null body, a decryption error or a missing status lands here and is
                        // shown with the same timeout alert as a network failure.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<PIC_ApiResponse> call, Throwable t) {
                    PIC_Common.dismissProgressLoader();
                    // Cancelled calls close the loader silently.
                    if (!call.isCanceled()) {
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.error), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // A failure while building or encrypting the request only closes the loader; the user
            // sees no message and no result callback runs.
            PIC_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
