/*
 * Loads the home screen data and fills PIC_MainScreen with it. The constructor puts the messaging
 * registration ID, advertising ID, device and OS details, app version, open counters, user ID and
 * a login-dependent token into a JSON body. It encrypts the body and sends it hex-encoded through
 * getHomeData, with a token and the random number as separate arguments. On status "1" the parsed
 * reply is saved as JSON under "HomeData" with a few single values. The screen then reads it back,
 * renders it and shows its content. Unlike the other requests, errors while handling the reply
 * show the alert directly instead of going through onFailure.
 */
package com.app.picbucks.Async;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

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
 * Keeps no activity field. Only the cipher is stored, and the callback reaches the activity
 * through the captured constructor parameter.
 */
public class PIC_MainScreen_Async {

    public final PIC_Cipher cipher;

    /**
     * Java lets the anonymous callback capture the activity parameter because the parameter is
     * never reassigned.
     */
    public PIC_MainScreen_Async(Activity activity) {
        cipher = new PIC_Cipher();
        try {
            PIC_Common.showProgressLoader(activity);

            JSONObject get_earning_params = new JSONObject();
            // The messaging registration ID is read from preferences. The other requests here do
            // not send it.
            get_earning_params.put("EM7LSE5", PIC_SharedPrefs.getInstance().getString("FCMregId"));
            get_earning_params.put("DC9RSH5", PIC_SharedPrefs.getInstance().getString("AdID"));
            get_earning_params.put("RX8OUP9", Build.MODEL);
            get_earning_params.put("SADSAD", Build.VERSION.RELEASE);
            get_earning_params.put("BI9STC9", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            get_earning_params.put("YR7DZL0", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            get_earning_params.put("TV9BFK2", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            get_earning_params.put("XCVXV", PIC_Common.getDeviceInfo(activity));
            // The advertising ID is sent a second time, under another key.
            get_earning_params.put("BS8VHH1", PIC_SharedPrefs.getInstance().getString("AdID"));
            get_earning_params.put("VW8DKA6", PIC_SharedPrefs.getInstance().getString("userId"));
            // The body token follows the login state, the same choice that is made for the call's
            // token argument below.
            get_earning_params.put("FGHFGHFG", PIC_SharedPrefs.getInstance().getBoolean("isLogin") ?
                    PIC_SharedPrefs.getInstance().getString("userToken") : PIC_ConstantsValues.getToken());

            // This random number goes inside the encrypted body and also as a plain call argument,
            // so the two match for this request.
            int randomNum = PIC_Common.getRandomNumber(1, 1000000);
            get_earning_params.put("RANDOM", randomNum);

            byte[] encryptedParams = cipher.encrypt(get_earning_params.toString());
            String encryptedParamsStr = PIC_Cipher.bytesToHex(encryptedParams);

            PIC_ApiInterface apiInterface = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            Call<PIC_ApiResponse> get_earning_response = apiInterface.getHomeData(
                    PIC_SharedPrefs.getInstance().getBoolean("isLogin") ? PIC_SharedPrefs.getInstance().getString("userToken") : PIC_ConstantsValues.getToken(),
                    String.valueOf(randomNum),
                    encryptedParamsStr);

            // Logs the hex-encoded body at error level before the call is queued.
            Log.e("HomeDataEncc--)", "" +encryptedParamsStr);
            get_earning_response.enqueue(new Callback<PIC_ApiResponse>() {
                @Override
                public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response) {
                    // Logs the raw body as JSON. Gson writes "null" here when a non-success status
                    // leaves the body empty.
                    Log.e("HomeDataTomResponse1", "Enter--)" +new Gson().toJson(response.body()));

                    PIC_ApiResponse apiResponse = response.body();
                    try {
                        //Decrypt Response
                        Log.e("HomeData Response--)", "" + apiResponse);
                        // The loader is hidden before decrypting, so a parse or decrypt exception,
                        // which shows the failure alert, still leaves the screen free.
                        PIC_Common.dismissProgressLoader();
                        // A null body throws at getEncrypt. The catch then shows the alert, with
                        // the loader already hidden on the line above.
                        String decryptedResponse = new String(cipher.decrypt(apiResponse.getEncrypt()));
                        Gson gson = new Gson();
                        MainScreen_Response mMainScreen_response = gson.fromJson(decryptedResponse, MainScreen_Response.class);
                        Log.e("HomeData Status--)", "" + mMainScreen_response.getStatus());

                        // A logout on status "5" returns before the ad key, token, home data or
                        // in-app event are touched.
                        if (mMainScreen_response.getStatus().equals("5")){
                            PIC_Common.logout(activity);
                            return;
                        }

                        // adKey is static and is overwritten by every reply that passes the logout
                        // check.
                        PIC_AdsUtils.adKey = mMainScreen_response.getAdvertiseFailLink();
                        // Only a non-empty token replaces the stored one.
                        if (!PIC_Common.isStringNullOrEmpty(mMainScreen_response.getUserUToken())) {
                            PIC_SharedPrefs.getInstance().putString("userToken", mMainScreen_response.getUserUToken());
                        }

                        String status = mMainScreen_response.getStatus();
                        // A status other than "1", "0" or "2" matches no case. The screen content
                        // then stays hidden, while the in-app event below can still fire.
                        switch (status) {
                            case "1":
                                //Update Home Data here in preference & Populate UI
                                PIC_SharedPrefs.getInstance().putString("HomeData", new Gson().toJson(mMainScreen_response));
                                // This flag is stored as returned, without the non-empty check
                                // applied to the points below.
                                PIC_SharedPrefs.getInstance().putString("isShowWhatsAppAuth", mMainScreen_response.getIsWhatsAppAuthVisible());
                                if (!PIC_Common.isStringNullOrEmpty(mMainScreen_response.getUserEarn())) {
                                    PIC_SharedPrefs.getInstance().putString("EarnedPoints", mMainScreen_response.getUserEarn());
                                }
                                // Stored without a check, under its own key separate from
                                // "EarnedPoints".
                                PIC_SharedPrefs.getInstance().putString("fakeEarningPoint", mMainScreen_response.getFictionalEarningPoint());

                                // Status "1" needs the activity to be PIC_MainScreen. Any other
                                // activity makes the cast throw, and the catch shows the alert.
                                PIC_MainScreen screen = (PIC_MainScreen) activity;
                                // Reading "HomeData" back and parsing it gives the screen a new
                                // object built from the saved text, not the instance parsed above.
                                screen.response = new Gson().fromJson(PIC_SharedPrefs.getInstance().getString("HomeData"), MainScreen_Response.class);
                                // The response is assigned before loadHomeData is called.
                                screen.loadHomeData();
                                // The content becomes visible only after loadHomeData has run,
                                // and only for status "1".
                                screen.loadingLayout.setVisibility(View.VISIBLE);

                                break;
                            case "0":
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.error),
                                        mMainScreen_response.getMessage(),
                                        false);
                                break;
                            case "2":
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.error),
                                        mMainScreen_response.getMessage(),
                                        false);
                                break;
                        }

                        // Sent for any status that reaches this point, as long as the reply names
                        // a non-empty event.
                        if (!PIC_Common.isStringNullOrEmpty(mMainScreen_response.getTASKTigerINAPP()))
                            FirebaseInAppMessaging.getInstance().triggerEvent(mMainScreen_response.getTASKTigerINAPP());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // The alert is shown here directly. There is no cancellation check and no
                        // toast, unlike onFailure.
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.error), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }

                @Override
                public void onFailure(Call<PIC_ApiResponse> call, Throwable t) {
                    PIC_Common.dismissProgressLoader();
                    Log.e("HomeDataResponse1", "Error");
                    Log.e("HomeDataResponse11", " " +t.getMessage());
                    // The toast with the error message appears before the cancellation check, so a
                    // cancelled call shows it too.
                    Toast.makeText(activity,""+t.getMessage(),Toast.LENGTH_SHORT).show();
                    // A cancelled call gets no alert, though its toast has already been shown.
                    if (!call.isCanceled()) {
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.error), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // Reached only when building, encrypting or queueing fails. No callback follows, so
            // the loader is hidden here without an alert.
            PIC_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
