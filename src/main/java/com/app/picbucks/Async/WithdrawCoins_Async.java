package com.app.picbucks.Async;

import android.app.Activity;
import android.os.Build;

import com.app.picbucks.Activity.PIC_WithdrawTypeList;
import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.Utils.PIC_Cipher;
import com.app.picbucks.Utils.PIC_Common;
import com.app.picbucks.Utils.PIC_SharedPrefs;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Sends a withdrawal request. The payout address, status and amount go with session and device
 * details, encrypted into one hex string.
 */
public class WithdrawCoins_Async {
    public final PIC_Cipher cipher;
    public final Activity activity;

    public WithdrawCoins_Async(final PIC_WithdrawTypeList activity, String upi_address, String status, String amount) {
        this.activity = activity;
        this.cipher=new PIC_Cipher();
        try {
            PIC_Common.showProgressLoader(activity);

            JSONObject admin=new JSONObject();
            admin.put("YL8JGZ1", PIC_SharedPrefs.getInstance().getString("userId"));
            admin.put("AT1CXR0", PIC_SharedPrefs.getInstance().getString("userToken"));
            admin.put("XH7YFX0", upi_address);
            admin.put("NG2GBB0", status);
            // Status and amount are put as the caller's strings, without parsing.
            admin.put("NU4HRZ3", amount);

            admin.put("UF1WOS4", PIC_SharedPrefs.getInstance().getString("AdID"));
            admin.put("MM9VKK9", Build.MODEL);
            admin.put("JHKHH", Build.VERSION.RELEASE);
            admin.put("SI1QWI7", PIC_SharedPrefs.getInstance().getString("AppVersion"));
            admin.put("IV1YUB7", PIC_SharedPrefs.getInstance().getInt("totalOpen"));
            admin.put("VH6LEB6", PIC_SharedPrefs.getInstance().getInt("todayOpen"));
            admin.put("NJ3JVN4", PIC_SharedPrefs.getInstance().getString("AdID"));

            PIC_ApiInterface service =
                    PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class);
            // The random value is placed in the encrypted payload and also sent beside it in plain
            // form, so both must come from this one variable.
            int random = PIC_Common.getRandomNumber(1, 1000000);
            admin.put("RANDOM", random);
            PIC_Cipher.bytesToHex(cipher.encrypt(admin.toString()));
            Call<PIC_ApiResponse> call = service.withdrawCoins(
                    PIC_SharedPrefs.getInstance().getString("userToken"),
                    String.valueOf(random),
                    PIC_Cipher.bytesToHex(cipher.encrypt(admin.toString())));
            //calling api
            call.enqueue(new WithdrawCoins_Async$1(this, activity));

        } catch (Exception e) {
            e.printStackTrace();
            // This is reached only when no callback was enqueued, so the loader must be closed
            // here.
            PIC_Common.dismissProgressLoader();
        }
    }
}
