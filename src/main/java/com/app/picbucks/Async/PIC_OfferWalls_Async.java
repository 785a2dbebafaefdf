/*
 * Fetches the offer wall list and hands it to the offer walls screen. The constructor puts the
 * stored user ID and token, advertising ID, messaging registration ID, device and OS details, app
 * version, open counters and device info into a JSON body. It encrypts the body and sends it
 * hex-encoded through getOfferWallsData, with the stored token and the random number as plain
 * arguments. The decrypted reply is parsed into an offer walls model. Status "5" logs out, and "1"
 * or "2" pass the model to a PIC_OfferWalls screen while "0" shows the message. The model is then
 * saved to preferences as JSON.
 */
package com.app.picbucks.Async;

import android.app.Activity;
import android.os.Build;

import com.app.picbucks.Activity.PIC_OfferWalls;
import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.Models.PIC_OfferWallsResponseModel;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_AdsUtils;
import com.app.picbucks.Utils.PIC_Cipher;
import com.app.picbucks.Utils.PIC_Common;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.gson.Gson;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Has no methods. The constructor starts the request, and the callback reads the fields after it
 * returns.
 */
public class PIC_OfferWalls_Async {

    public final Activity activity;
    /**
     * The same instance encrypts the request and decrypts its reply.
     */
    public final PIC_Cipher cipher;

    public PIC_OfferWalls_Async(Activity activity){
        this.activity = activity;
        cipher = new PIC_Cipher();
        try {
            PIC_Common.showProgressLoader(activity);

            JSONObject getOfferWallsParams = new JSONObject();
            getOfferWallsParams.put("YP1TNX6", PIC_SharedPrefs.getInstance().getString("userId"));
            // The stored user token is sent in the body whatever the login state.
            getOfferWallsParams.put("VDFVDFVB", PIC_SharedPrefs.getInstance().getString("userToken"));
            getOfferWallsParams.put("WV8TCK2", PIC_SharedPrefs.getInstance().getString("AdID"));
            getOfferWallsParams.put("AK0QQJ9", PIC_SharedPrefs.getInstance().getString("FCMregId"));
            // The advertising ID is sent a second time, under another key.
            getOfferWallsParams.put("TS6AOY1", PIC_SharedPrefs.getInstance().getString("AdID"));
            getOfferWallsParams.put("KA8SCA4", Build.MODEL);
            getOfferWallsParams.put("HNJHJM", Build.VERSION.RELEASE);
            getOfferWallsParams.put("DN3IAI6", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            getOfferWallsParams.put("ND2ZQX0", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            getOfferWallsParams.put("QU5FSP8", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            getOfferWallsParams.put("NGNGH", PIC_Common.getDeviceInfo(activity));

            // The bounds are 1 and 1000000. The value goes inside the encrypted body and as a
            // plain argument, so the two match.
            int randomNum = PIC_Common.getRandomNumber(1, 1000000);
            getOfferWallsParams.put("RANDOM", randomNum);

            byte[] encryptedParams = cipher.encrypt(getOfferWallsParams.toString());
            String encryptedParamsStr = PIC_Cipher.bytesToHex(encryptedParams);

            PIC_ApiInterface apiInterface = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            // The token argument is the stored user token with no login check, unlike the profile,
            // wallet and home requests, which fall back to a constant token.
            Call<PIC_ApiResponse> get_offerWalls_response = apiInterface.getOfferWallsData(PIC_SharedPrefs.getInstance().getString("userToken"),
                    String.valueOf(randomNum),
                    encryptedParamsStr);
            get_offerWalls_response.enqueue(new Callback<PIC_ApiResponse>() {
                @Override
                public void onResponse(Call<PIC_ApiResponse> call, Response<PIC_ApiResponse> response) {
                    // A non-success HTTP status leaves this body null. getEncrypt then throws, and
                    // the catch routes to onFailure.
                    PIC_ApiResponse apiResponse = response.body();
                    try {
                        //Decrypt Response
                        PIC_Common.dismissProgressLoader();
                        // The loader is hidden before decrypting, so a failed decrypt shows the
                        // failure alert and does not leave it showing.
                        String decryptedResponse = new String(cipher.decrypt(apiResponse.getEncrypt()));
                        Gson gson = new Gson();
                        PIC_OfferWallsResponseModel offerWallsResponseModel = gson.fromJson(decryptedResponse, PIC_OfferWallsResponseModel.class);
                        // Status "5" logs out and returns before the saved offer wall data and
                        // other values are written.
                        if (offerWallsResponseModel.getStatus().equals("5")){
                            PIC_Common.logout(activity);
                            return;
                        }
                        // adKey is static and is replaced by each reply that passes the logout
                        // check.
                        PIC_AdsUtils.adKey = offerWallsResponseModel.getAdvertiseFailLink();
                        if (!PIC_Common.isStringNullOrEmpty(offerWallsResponseModel.getUserUToken())) {
                            PIC_SharedPrefs.getInstance().putString("userToken", offerWallsResponseModel.getUserUToken());
                        }
                        // Points are saved only when non-empty and before the switch, so a "0"
                        // reply with points still updates them.
                        if (!PIC_Common.isStringNullOrEmpty(offerWallsResponseModel.getUserEarn())) {
                            PIC_SharedPrefs.getInstance().putString("EarnedPoints", offerWallsResponseModel.getUserEarn());
                        }

                        String status = offerWallsResponseModel.getStatus();
                        switch (status) {
                            // The instanceof check means the data is shown only on a
                            // PIC_OfferWalls screen. Other activities skip the display and still
                            // save the data below.
                            case "1":
                                //show OfferWalls Data
                                if (activity instanceof PIC_OfferWalls) {
                                    ((PIC_OfferWalls) activity).showOfferWalls(offerWallsResponseModel);
                                }
                                break;
                            case "0":
                                PIC_Common.showAlertDialog(activity, activity.getString(R.string.error),
                                        offerWallsResponseModel.getMessage(),
                                        false);
                                break;
                            case "2":
                                // Status "2" is shown like "1", not as an error. The screen
                                // receives the same model either way.
                                if (activity instanceof PIC_OfferWalls) {
                                    ((PIC_OfferWalls) activity).showOfferWalls(offerWallsResponseModel);
                                }
                                break;
                        }
                        // Saved after the switch for every status except "5", including "0" and
                        // statuses no case matches.
                        PIC_SharedPrefs.getInstance().putString("OfferWallsData", new Gson().toJson(offerWallsResponseModel));

                        // The in-app event fires only when the reply names a non-empty event.
                        if (!PIC_Common.isStringNullOrEmpty(offerWallsResponseModel.getTASKTigerINAPP()))
                            FirebaseInAppMessaging.getInstance().triggerEvent(offerWallsResponseModel.getTASKTigerINAPP());
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Handling errors go to onFailure, which hides the loader again and alerts
                        // unless the call was cancelled.
                        onFailure(call, e);
                    }
                }

                @Override
                public void onFailure(Call<PIC_ApiResponse> call, Throwable t) {
                    PIC_Common.dismissProgressLoader();
                    // A cancelled call hides the loader and shows nothing.
                    if (!call.isCanceled()) {
                        PIC_Common.showAlertDialog(activity, activity.getString(R.string.error), "Oops! This service is taking too much time to respond. please check your internet connection & try again.", false);
                    }
                }
            });
        } catch (Exception e) {
            // Only errors raised before the call was queued reach this catch. No reply will come,
            // so the loader is just hidden.
            PIC_Common.dismissProgressLoader();
            e.printStackTrace();
        }
    }
}
