/*
 * Requests the wallet balance for the main screen and passes the reply to it. The constructor puts
 * the stored user ID and token, the advertising ID, device model, OS release, app version, open
 * counters and device info into a JSON body. It encrypts the body and sends it hex-encoded through
 * getWalletBalance, with a token and the random number alongside. The decrypted reply is parsed
 * into the same MainScreen_Response model used for the home data. Status "5" logs out, "1" calls
 * PIC_MainScreen.updateWalletBalance, and "0" or "2" show the message. A non-empty token or point
 * total in any reply past the logout check is saved first.
 */
package com.app.picbucks.Async;

import android.app.Activity;
import android.os.Build;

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
 * Has no methods. All the work starts in the constructor, and the callback uses the two fields
 * after it returns.
 */
public class PIC_Get_WalletBalance_Async {

    public final Activity activity;
    /**
     * Shared by the request encryption and the reply decryption of this one call.
     */
    public final PIC_Cipher cipher;

    public PIC_Get_WalletBalance_Async(Activity activity) {
        this.activity = activity;
        cipher = new PIC_Cipher();
        try {
            PIC_Common.showProgressLoader(activity);

            JSONObject get_earning_params = new JSONObject();
            get_earning_params.put("DY8DCY8", PIC_SharedPrefs.getInstance().getString("userId"));
            // The body carries the stored user token whatever the login state. Only the token
            // argument of the call switches to the constant token for a logged-out user.
            get_earning_params.put("QY8LMQ0", PIC_SharedPrefs.getInstance().getString("userToken"));
            get_earning_params.put("XB9XMU5", PIC_SharedPrefs.getInstance().getString("AdID"));
            // The advertising ID appears twice in the body, under two keys.
            get_earning_params.put("CY6GWP3", PIC_SharedPrefs.getInstance().getString("AdID"));
            get_earning_params.put("AP3BZF0", Build.MODEL);
            get_earning_params.put("UT7BYM1", Build.VERSION.RELEASE);
            get_earning_params.put("DI7JTN5", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            get_earning_params.put("HY1TIX7", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            get_earning_params.put("JY1UPK6", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            // Device details come from PIC_Common.getDeviceInfo, which is given the activity.
            get_earning_params.put("SJ3RXX7", PIC_Common.getDeviceInfo(activity));

            // The bounds are 1 and 1000000. The value is sent both inside the encrypted body and
            // as a plain argument.
            int randomNum = PIC_Common.getRandomNumber(1, 1000000);
            get_earning_params.put("RANDOM", randomNum);

            byte[] encryptedParams = cipher.encrypt(get_earning_params.toString());
            String encryptedParamsStr = PIC_Cipher.bytesToHex(encryptedParams);

            PIC_ApiInterface apiInterface = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            // A logged-in user is identified by the stored token, and any other user by the token
            // from PIC_ConstantsValues.
            Call<PIC_ApiResponse> get_wallet_balance_response = apiInterface.getWalletBalance(
                    PIC_SharedPrefs.getInstance().getBoolean("isLogin") ? PIC_SharedPrefs.getInstance().getString("userToken") : PIC_ConstantsValues.getToken(),
                    String.valueOf(randomNum),
                    encryptedParamsStr);

            // The callbacks run after the constructor has returned. Until then the loader stays
            // up.
            get_wallet_balance_response.enqueue(new Callback<PIC_ApiResponse>() {
                @Override
                public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response) {
                    // A non-success HTTP status gives a null body here, and the getEncrypt call
                    // then throws into the catch below.
                    PIC_ApiResponse apiResponse = response.body();
                    try {
                        //Decrypt Response
                        PIC_Common.dismissProgressLoader();
                        // The loader is already hidden here, so a failed decrypt shows the failure
                        // alert over a usable screen.
                        String decryptedResponse = new String(cipher.decrypt(apiResponse.getEncrypt()));
                       
                        Gson gson = new Gson();
                        MainScreen_Response mMainScreen_response = gson.fromJson(decryptedResponse, MainScreen_Response.class);
                        // A status "5" reply logs out and returns before the ad key, token, points
                        // or in-app event are touched.
                        if (mMainScreen_response.getStatus().equals("5")){
                            PIC_Common.logout(activity);
                            return;
                        }

                        // adKey is static, so this reply replaces the value for every later user
                        // of it, even on an error status.
                        PIC_AdsUtils.adKey = mMainScreen_response.getAdvertiseFailLink();
                        if (!PIC_Common.isStringNullOrEmpty(mMainScreen_response.getUserUToken())) {
                            // A blank token from the server leaves the stored one unchanged.
                            PIC_SharedPrefs.getInstance().putString("userToken", mMainScreen_response.getUserUToken());
                        }
                        // Points are saved before the status switch, so a "0" or "2" reply that
                        // carries a non-empty total still updates them.
                        if (!PIC_Common.isStringNullOrEmpty(mMainScreen_response.getUserEarn())) {
                            PIC_SharedPrefs.getInstance().putString("EarnedPoints", mMainScreen_response.getUserEarn());
                        }

                        String status = mMainScreen_response.getStatus();
                        switch (status) {
                            // Status "1" needs the activity to be PIC_MainScreen. Any other
                            // activity makes the cast throw, and the catch below shows the alert.
                            case "1":
                                //Update Wallet Balance
                                ((PIC_MainScreen)activity).updateWalletBalance(mMainScreen_response);
                                break;
                            case "0":
                                // Statuses "0" and "2" pass true as the last argument, where the
                                // other requests pass false.
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.error),
                                        mMainScreen_response.getMessage(),
                                        true);
                                break;
                            case "2":
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.error),
                                        mMainScreen_response.getMessage(),
                                        true);
                                break;
                        }

                        // The in-app event is sent for any status except "5", as long as the reply
                        // names a non-empty event.
                        if (!PIC_Common.isStringNullOrEmpty(mMainScreen_response.getTASKTigerINAPP()))
                            FirebaseInAppMessaging.getInstance().triggerEvent(mMainScreen_response.getTASKTigerINAPP());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reply handling errors reuse onFailure, so the loader is hidden again and
                        // the connection alert appears unless the call was cancelled.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<PIC_ApiResponse> call, Throwable t) {
                    PIC_Common.dismissProgressLoader();
                    // A cancelled call ends quietly, with no alert.
                    if (!call.isCanceled()) {
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.error), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // This catch only sees errors raised before the call was queued, so the loader is
            // hidden and nothing else happens.
            PIC_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
