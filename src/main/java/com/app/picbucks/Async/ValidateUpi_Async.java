package com.app.picbucks.Async;

import android.app.Activity;
import android.os.Build;

import com.app.picbucks.Activity.PIC_Scan;
import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.Utils.PIC_Cipher;
import com.app.picbucks.Utils.PIC_Common;
import com.app.picbucks.Utils.PIC_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Sends the UPI ID with stored session values and device details to the server for validation. The
 * reply goes to ValidateUpi_Async$1, which passes it to PIC_Scan.
 */
public class ValidateUpi_Async {
    public final PIC_Cipher cipher;
    public final Activity activity;

    public ValidateUpi_Async(PIC_Scan activity, String upi) {
        this.activity = activity;
        cipher=new PIC_Cipher();
        try {
            // The loader stays up until the callback or the catch below dismisses it.
            PIC_Common.showProgressLoader(activity);

            JSONObject admin=new JSONObject();
            admin.put("YY5EOF3", upi);
            admin.put("ER4IQR5", PIC_SharedPrefs.getInstance().getString("userId"));
            admin.put("DFGDFG", PIC_SharedPrefs.getInstance().getString("userToken"));
            admin.put("CVDVDF", PIC_SharedPrefs.getInstance().getString("AdID"));
            admin.put("VCXCVCV", Build.MODEL);
            admin.put("XCVXCV", Build.VERSION.RELEASE);
            admin.put("RTERTFF", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            admin.put("VBRTYFGB", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            admin.put("FGUJH76UGH", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            admin.put("VCSDTRF456", PIC_SharedPrefs.getInstance().getString("AdID"));

            // This one value goes inside the encrypted payload and also in plain form as a request
            // argument, so both must come from this variable.
            int random = PIC_Common.getRandomNumber(1, 1000000);
            admin.put("RANDOM", random);
            PIC_ApiInterface service =
                    PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);

            PIC_Cipher.bytesToHex(cipher.encrypt(admin.toString()));

            Call<PIC_ApiResponse> call =
                    service.validateUpiId(

                            PIC_SharedPrefs.getInstance().getString("userToken"),
                            String.valueOf(random),
                            PIC_Cipher.bytesToHex(cipher.encrypt(admin.toString())));

            call.enqueue(new ValidateUpi_Async$1(this, activity));

        } catch (Exception e) {
            e.printStackTrace();
            // No callback runs when building or enqueueing the request throws, so the loader has
            // to be closed here.
            PIC_Common.dismissProgressLoader();
        }
    }
}
