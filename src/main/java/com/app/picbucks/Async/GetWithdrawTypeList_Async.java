/*
 * Fetches the withdrawal options for one withdraw id as soon as an instance is built. The
 * constructor puts the id, user id, advertising id and a random value into JSON, encrypts and
 * hex-encodes it, and enqueues the call with a token chosen by login state. The decrypted,
 * Gson-parsed reply logs the user out on status "5". Otherwise it refreshes the ad key and token,
 * passes a status "1" result to a PIC_WithdrawTypeList screen, and shows the server message for
 * "0" or "2".
 */
package com.app.picbucks.Async;

import android.app.Activity;

import com.app.picbucks.Activity.PIC_WithdrawTypeList;
import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.Models.PIC_WithdrawTypeListResponseModel;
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

public class GetWithdrawTypeList_Async {
    public final Activity activity;
    public final PIC_Cipher cipher;

    /**
     * withdrawId is sent as given. The loader shown first is cleared on every outcome below.
     */
    public GetWithdrawTypeList_Async(final Activity _activity, String withdrawId) {
        this.activity = _activity;
        cipher = new PIC_Cipher();
        try {
            PIC_Common.showProgressLoader(_activity);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ST2BAZ2", withdrawId);
            jsonObject.put("OB9KQZ3", PIC_SharedPrefs.getInstance().getString("userId"));
            jsonObject.put("GL6DNQ8", PIC_SharedPrefs.getInstance().getString("AdID"));
            // The same random value goes inside the body and is also sent beside it as a plain
            // argument.
            int randomNumber = PIC_Common.getRandomNumber(1, 1000000);
            jsonObject.put("RANDOM", randomNumber);

            PIC_ApiInterface apiInterface = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            // Logged-in users send their stored token; others send the shared constant token.
            String token = PIC_SharedPrefs.getInstance().getBoolean("isLogin")
                    ? PIC_SharedPrefs.getInstance().getString("userToken")
                    : PIC_ConstantsValues.getToken();
            Call<PIC_ApiResponse> call = apiInterface.getWithdrawTypeList(token, String.valueOf(randomNumber), PIC_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())));
            call.enqueue(new Callback<PIC_ApiResponse>() {
                @Override
                public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response) {

                    try {
                        PIC_ApiResponse apiResponse = response.body();
                        // Dismissed before decrypting, so a missing body or a failed decrypt or
                        // parse still clears the loader. Those cases show the failure alert.
                        PIC_Common.dismissProgressLoader();
                        String json = new String(cipher.decrypt(apiResponse.getEncrypt()));
                        Gson gson = new Gson();
                        PIC_WithdrawTypeListResponseModel resModel = gson.fromJson(json, PIC_WithdrawTypeListResponseModel.class);
                        // Status "5" logs out and skips the ad key, token and in-app event steps.
                        if (resModel.getStatus().equals("5")) {
                            PIC_Common.logout(activity);
                        } else {
                            PIC_AdsUtils.adKey = resModel.getAdvertiseFailLink();
                            if (!PIC_Common.isStringNullOrEmpty(resModel.getUserUToken())) {
                                PIC_SharedPrefs.getInstance().putString("userToken", resModel.getUserUToken());
                            }
                            if (resModel.getStatus().equals("1")) {
                                // Because of this check, a status "1" reply on any other activity
                                // does nothing, with no error alert.
                                if (_activity instanceof PIC_WithdrawTypeList) {
                                    ((PIC_WithdrawTypeList) _activity).setData(resModel);
                                }
                            } else if (resModel.getStatus().equals("0")) {
                                // Statuses "0" and "2" both show the server message. Any other
                                // unlisted status changes no UI.
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.error), resModel.getMessage(), false);
                            } else if (resModel.getStatus().equals("2")) {
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.error), resModel.getMessage(), false);
                            }
                            // Triggered after the UI step for every status other than "5".
                            if (!PIC_Common.isStringNullOrEmpty(resModel.getTASKTigerINAPP())) {
                                FirebaseInAppMessaging.getInstance().triggerEvent(resModel.getTASKTigerINAPP());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Decrypt and parse errors reuse the network-failure alert, since the call
                        // is not canceled.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<PIC_ApiResponse> call, Throwable t) {
                    PIC_Common.dismissProgressLoader();
                    // A canceled call only dismisses the loader.
                    if (!call.isCanceled()) {
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.error), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // If building or encrypting the body throws, nothing is sent and no alert appears.
            e.printStackTrace();
            PIC_Common.dismissProgressLoader();
        }
    }
}
