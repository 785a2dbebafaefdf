/*
 * Sends a give-away save request for a coupon screen and hands the decrypted reply back to that
 * screen. The constructor does all the work: it shows a progress loader, collects the id plus user
 * and device fields from shared preferences and Build into a JSON object, encrypts it and enqueues
 * it through Retrofit. One PIC_Cipher instance both encrypts the request and decrypts the reply,
 * and every exit path dismisses the loader.
 */
package com.app.picbucks.Async;

import android.os.Build;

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

public class PIC_SaveGiveAway_Async {
    public final PIC_CouponCode activity;
    /**
     * Kept as a field so the callback decrypts with the same instance that encrypted the request.
     */
    public final PIC_Cipher cipher;

    public PIC_SaveGiveAway_Async(PIC_CouponCode activity, String id) {
        this.activity = activity;
        cipher = new PIC_Cipher();
        try {
            PIC_Common.showProgressLoader(activity);
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("KJ3HZI0", id);

            jsonObject.put("ZE1BWE4", PIC_SharedPrefs.getInstance().getString("userId"));
            // Logged-in users send their stored userToken and others the token from
            // PIC_ConstantsValues; the same choice is made again for the call argument below.
            jsonObject.put("ASADASD", PIC_SharedPrefs.getInstance().getBoolean("isLogin") ? PIC_SharedPrefs.getInstance().getString("userToken") : PIC_ConstantsValues.getToken());
            jsonObject.put("CWERTY9", PIC_SharedPrefs.getInstance().getString("AdID"));
            jsonObject.put("GJGHJ", Build.MODEL);
            jsonObject.put("YUYUTYU", Build.VERSION.RELEASE);
            jsonObject.put("MHGNNBMM", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            jsonObject.put("FTYRTY", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            jsonObject.put("567UYRTY7", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            jsonObject.put("RFT546", PIC_Common.getDeviceInfo(activity));
            jsonObject.put("JP6VOW6", PIC_SharedPrefs.getInstance().getString("AdID"));

            // The value is sent both inside the encrypted body and as a separate plain argument,
            // so the two always match.
            int random = PIC_Common.getRandomNumber(1, 1000000);

            jsonObject.put("RANDOM", random);
            // The encrypted JSON bytes are turned into a hex string before being passed as the
            // request body.
            Call<PIC_ApiResponse> call = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class).saveGiveAway(PIC_SharedPrefs.getInstance().getBoolean("isLogin") ? PIC_SharedPrefs.getInstance().getString("userToken") : PIC_ConstantsValues.getToken(), String.valueOf(random), PIC_Cipher.bytesToHex(cipher.encrypt(jsonObject.toString())));
            call.enqueue(new Callback<PIC_ApiResponse>() {
                @Override
                public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response) {
                    PIC_ApiResponse apiResponse = response.body();
                    try {
                        PIC_Common.dismissProgressLoader();
                        // A null body or a failed decrypt or parse throws here, and the catch
                        // below routes it to onFailure.
                        PIC_GiveAwayModel giveAwayModel = new Gson().fromJson(new String(cipher.decrypt(apiResponse.getEncrypt())), PIC_GiveAwayModel.class);
                        // Status "5" logs the user out and skips all further handling.
                        if (giveAwayModel.getStatus().equals("5")) {
                            PIC_Common.logout(activity);
                            return;
                        }

                        // The fail link goes into a static field, so it is shared beyond this
                        // request.
                        PIC_AdsUtils.adKey = giveAwayModel.getAdvertiseFailLink();
                        // Only a non-empty token from the server replaces the stored one.
                        if (!PIC_Common.isStringNullOrEmpty(giveAwayModel.getUserUToken()))
                            PIC_SharedPrefs.getInstance().putString("userToken", giveAwayModel.getUserUToken());
                        if (activity instanceof PIC_CouponCode)
                            activity.showGiveAway(giveAwayModel);

                        // An in-app messaging event is fired only when the reply names one.
                        if (!PIC_Common.isStringNullOrEmpty(giveAwayModel.getTASKTigerINAPP())) {
                            FirebaseInAppMessaging.getInstance().triggerEvent(giveAwayModel.getTASKTigerINAPP());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reusing onFailure means a bad reply shows the same timeout dialog as a
                        // network error.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<PIC_ApiResponse> call, Throwable t) {
                    PIC_Common.dismissProgressLoader();
                    // Cancelled calls just close the loader without a dialog.
                    if (!call.isCanceled()) {
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.connection_time_out_msg), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // If building or encrypting the request fails, nothing is sent and no dialog appears;
            // the loader is only hidden.
            PIC_Common.dismissProgressLoader();
            e.printStackTrace();
        }

    }

}
