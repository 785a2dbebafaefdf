/*
 * Fetches the user's profile from the server and applies the reply. The constructor collects
 * identifiers and open counters from shared preferences and the device model into a JSON object.
 * It adds a random number, encrypts the JSON and passes it hex-encoded to the Retrofit
 * getUserProfile call, with a token and the same random number as separate arguments. The reply's
 * encrypted field is decrypted and parsed by Gson into a profile model. Status "5" logs the user
 * out, "1" stores the user details and points and refreshes a profile screen, and "0" or "2" show
 * the server's message.
 */
package com.app.picbucks.Async;

import android.app.Activity;
import android.os.Build;

import com.app.picbucks.Activity.PIC_Profile;
import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.Models.PIC_UserProfileModel;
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
 * Has no methods. The constructor starts the request, and the anonymous callback reads the
 * activity and cipher fields after the constructor has returned.
 */
public class PIC_GetUserProfile_Async {

    public final Activity activity;
    /**
     * One cipher instance encrypts the request and later decrypts the reply for the same call.
     */
    public final PIC_Cipher cipher;
    public PIC_GetUserProfile_Async(Activity activity) {
        this.activity = activity;
        cipher = new PIC_Cipher();
        try {
            // The loader is shown first, so every exit path has to hide it. The response handler,
            // the failure handler and the outer catch each call dismissProgressLoader.
            PIC_Common.showProgressLoader(activity);

            JSONObject userProfileParams = new JSONObject();
            userProfileParams.put("BJ8SDA0", PIC_SharedPrefs.getInstance().getString("userId"));
            // A logged-in user sends the stored user token, and anyone else sends the token from
            // PIC_ConstantsValues. The same choice is made again for the token argument of the
            // call below.
            userProfileParams.put("FQ3GPX2", PIC_SharedPrefs.getInstance().getBoolean("isLogin") ? PIC_SharedPrefs.getInstance().getString("userToken") : PIC_ConstantsValues.getToken() );
            userProfileParams.put("RS2MDW9", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            userProfileParams.put("ZL3CAZ5", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            userProfileParams.put("XF6HVQ4", PIC_SharedPrefs.getInstance().getString("AdID"));
            userProfileParams.put("WJ1PFR5", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            userProfileParams.put("LF4UJU4", Build.MODEL);
            // The advertising ID is sent a second time here, under another key.
            userProfileParams.put("JO8OHS2", PIC_SharedPrefs.getInstance().getString("AdID"));

            // This number goes inside the encrypted body and also as a plain call argument, so
            // both copies carry the same value for this request.
            int randomNum = PIC_Common.getRandomNumber(1, 1000000);
            userProfileParams.put("RANDOM", randomNum);

            byte[] encryptedParams = cipher.encrypt(userProfileParams.toString());
            String encryptedParamsStr = PIC_Cipher.bytesToHex(encryptedParams);

            PIC_ApiInterface apiInterface = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            // getUserProfile only builds the call. Nothing is sent until enqueue below.
            Call<PIC_ApiResponse> get_profile_response = apiInterface.getUserProfile(PIC_SharedPrefs.getInstance().getBoolean("isLogin") ?
                            PIC_SharedPrefs.getInstance().getString("userToken") : PIC_ConstantsValues.getToken(),
                    String.valueOf(randomNum),
                    encryptedParamsStr);
            // enqueue returns at once, and the callbacks run later while the loader shown above is
            // still on screen.
            get_profile_response.enqueue(new Callback<PIC_ApiResponse>() {
                @Override
                public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response) {
                    // Retrofit gives a null body for a non-success HTTP status. getEncrypt then
                    // throws inside the try, and control ends in onFailure.
                    PIC_ApiResponse apiResponse = response.body();
                    try {
                        // The loader is hidden before decrypting, so it is already gone when a
                        // decrypt or parse exception shows the failure alert.
                        PIC_Common.dismissProgressLoader();
                        String decryptedResponse = new String(cipher.decrypt(apiResponse.getEncrypt()));
                        Gson gson = new Gson();
                        PIC_UserProfileModel profileModel = gson.fromJson(decryptedResponse, PIC_UserProfileModel.class);

                        // Status "5" is checked before anything is stored, so a logout returns
                        // without touching the ad key, the token or the in-app event.
                        if (profileModel.getStatus().equals("5")){
                            PIC_Common.logout(activity);
                            return;
                        }
                        // adKey is a static field shared across the app. It is overwritten by
                        // every reply that gets past the status "5" check, error statuses
                        // included.
                        PIC_AdsUtils.adKey = profileModel.getAdvertiseFailLink();
                        // The stored token is replaced only by a non-empty one, so a blank token
                        // from the server keeps the previous value.
                        if (!PIC_Common.isStringNullOrEmpty(profileModel.getUserUToken())) {
                            PIC_SharedPrefs.getInstance().putString("userToken", profileModel.getUserUToken());
                        }

                        String status = profileModel.getStatus();
                        // A status other than "1", "0" or "2" matches no case and does nothing
                        // here, but the in-app event below still fires.
                        switch (status) {
                            case "1":
                                //store user details
                                PIC_SharedPrefs.getInstance().putString("User_Details",new Gson().toJson(profileModel.getUserInfo()));
                                // Points are taken from the nested user info here, not from a
                                // top-level field as in the wallet and offer wall requests.
                                PIC_SharedPrefs.getInstance().putString("EarnedPoints", profileModel.getUserInfo().getUserEarn());

                                // The details are stored whatever the activity is. Only a
                                // PIC_Profile screen gets its view refreshed.
                                if (activity instanceof PIC_Profile) {
                                    ((PIC_Profile) activity).updateProfile(profileModel);
                                }
                                break;
                            case "0":
                                // The last argument is false for both "0" and "2". The wallet
                                // balance request passes true in the same place.
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.error),
                                        profileModel.getMessage(),
                                        false);
                                break;
                            case "2":
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.error),
                                        profileModel.getMessage(),
                                        false);
                                break;
                        }
                        //trigger in-app messaging event
                        if (!PIC_Common.isStringNullOrEmpty(profileModel.getTASKTigerINAPP()))
                            FirebaseInAppMessaging.getInstance().triggerEvent(profileModel.getTASKTigerINAPP());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Handling errors are sent to onFailure, which hides the loader again and
                        // shows the connection alert unless the call was cancelled.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<PIC_ApiResponse> call, Throwable t) {
                    PIC_Common.dismissProgressLoader();
                    // A cancelled call hides the loader but shows no alert.
                    if (!call.isCanceled()) {
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.error), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // This catch covers only building, encrypting or queueing the request. No reply will
            // come, so the loader is hidden without an alert.
            e.printStackTrace();
            PIC_Common.dismissProgressLoader();
        }
    }
}
