/*
 * Sends a sign-in request and handles the reply. The constructor puts the request model's values,
 * stored preferences and device details into a JSONObject. It passes the JSON text through a
 * PIC_Cipher and hex-encodes it, then queues the Retrofit Login call with the stored token and a
 * random number. The same cipher decodes the reply, and Gson maps it to a login model whose status
 * chooses between saving the user and opening PIC_MainScreen or showing a dialog. A progress
 * loader is shown first and is dismissed in each callback and in the outer catch.
 */
package com.app.picbucks.Async;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;

import com.app.picbucks.Activity.PIC_MainScreen;
import com.app.picbucks.Activity.PIC_SignIn;
import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.Models.PIC_Login_Response_Model;
import com.app.picbucks.Models.PIC_Request_Model;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_AdsUtils;
import com.app.picbucks.Utils.PIC_Cipher;
import com.app.picbucks.Utils.PIC_Common;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PIC_SignIn_Async {

    public final Activity activity;
    public final PIC_Cipher cipher;

    /**
     * All the work starts here, so building the object sends the request at once.
     */
    public PIC_SignIn_Async(PIC_SignIn activity, PIC_Request_Model request_model) {

        this.activity = activity;

        // One instance both encodes the request and decodes the reply.
        cipher = new PIC_Cipher();

        try {
            // Shown before anything can throw, so each exit path below dismisses it.
            PIC_Common.showProgressLoader(activity);

            JSONObject object = new JSONObject();
            object.put("BV4AWG9", request_model.getUserFirst().trim());
            object.put("CP9OLM6", request_model.getUserLast().trim());
            object.put("WD8PYV9", request_model.getUserEmail().trim());
            object.put("TT9ZGL8",request_model.getUserProimg().trim());
            object.put("DP7IMC0",request_model.getUserInviteCode().trim());
            object.put("JYRYTE", PIC_SharedPrefs.getInstance().getString("subscribeID"));
            // The same stored AdID value is written again under the key on the next-but-one line.
            object.put("FW5QLD9", PIC_SharedPrefs.getInstance().getString("AdID"));
            object.put("VR3HTI0", PIC_SharedPrefs.getInstance().getString("FCMregId"));
            object.put("XY5GUJ0",PIC_SharedPrefs.getInstance().getString("AdID"));
            // A non-empty stored referral value is sent as it is, and an empty one is sent as "".
            if(PIC_SharedPrefs.getInstance().getString("ReferData").length()>0){
                object.put("HJGJGJ", PIC_SharedPrefs.getInstance().getString("ReferData"));
            }else{
                object.put("HJGJGJ","");
            }
            object.put("OLKLJK", "1");
            object.put("FH6YLW8", Build.MODEL);
            object.put("EE4WVB4", Build.VERSION.RELEASE);
            object.put("ZU2RZQ7", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            object.put("BH9JIQ3", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            object.put("MT5XKR2", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            object.put("WDRR16", PIC_Common.getDeviceInfo(activity));
            // The number goes into the JSON and is also passed beside it as text. For example,
            // 4217 is sent as the int 4217 inside the payload and as "4217" in the call.
            int random = PIC_Common.getRandomNumber(1, 1000000);
            object.put("RANDOM", random);

            PIC_ApiInterface apiInterface = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            // This sends the token stored before this login, which the success branch replaces
            // with the one the server returns.
            apiInterface.Login(
                    PIC_SharedPrefs.getInstance().getString("userToken"), String.valueOf(random), PIC_Cipher.bytesToHex(cipher.encrypt(object.toString()))
            ).enqueue(new Callback<PIC_ApiResponse>() {
                @Override
                public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response) {

                    PIC_ApiResponse apiResponse = response.body();
                    try {
                        PIC_Common.dismissProgressLoader();
                        // If the body is null or fails to decode, the exception reaches the catch
                        // below and is handled as a failure.
                        String jsonStr = new String(cipher.decrypt(apiResponse.getEncrypt()));

                        PIC_Login_Response_Model model = new Gson().fromJson(jsonStr, PIC_Login_Response_Model.class);

                        // Status "5" only shows the status dialog and skips the ad key assignment.
                        // A status other than 0, 1, 2 or 5 changes nothing beyond dismissing the
                        // loader.
                        if(model.getStatus().equals("5")){
                            PIC_Common.showStatusDialog(activity);
                        }else{
                            PIC_AdsUtils.adKey = model.getAdvertiseFailLink();
                            if (model.getStatus().equals("1")) {
                                PIC_SharedPrefs.getInstance().putString("User_Details", new Gson().toJson(model.getUserInfo()));

                                PIC_SharedPrefs.getInstance().putString("userId", model.getUserInfo().getUserKey());
                                PIC_SharedPrefs.getInstance().putString("userToken", model.getUserInfo().getUserUToken());
                                PIC_SharedPrefs.getInstance().putBoolean("isLogin", true);
                                PIC_SharedPrefs.getInstance().putString("EarnedPoints",model.getUserInfo().getUserEarn());

                                // The main screen is started before finishAffinity, so the sign-in
                                // task is cleared and Back does not return to it.
                                activity.startActivity(new Intent(activity, PIC_MainScreen.class).putExtra("isFromLogin",true));

                                activity.finishAffinity();
                            } else if (model.getStatus().equals("0")) {
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                            } else if (model.getStatus().equals("2")) {
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.app_name), model.getMessage(), false);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // This is a direct call rather than one from Retrofit, so
                        // call.isCanceled() is normally false and the timeout alert appears.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<PIC_ApiResponse> call, Throwable t) {
                    PIC_Common.dismissProgressLoader();
                    if (!call.isCanceled()) {
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.app_name), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // An error while building or queuing the request dismisses the loader without showing
            // any alert.
            e.printStackTrace();
            PIC_Common.dismissProgressLoader();
        }
    }
}
