package com.app.picbucks.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.Utils.PIC_Cipher;
import com.app.picbucks.Utils.PIC_ConstantsValues;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Waiting for the server's replies, and a signed-in user, for the offer and offer-wall tests. */
final class OffersTestSupport {

    static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Opens the screen that the given one started last, after checking that it is of that type. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, which outlives a test and its
     * files directory; a later test's share then finds no root for its file.
     */
    static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Signs in at the server and writes the prefs PIC_SignIn_Async writes; returns UserInfo. */
    static JsonObject signIn(String email) throws Exception {
        JSONObject body = new JSONObject().put("BV4AWG9", "Ann").put("CP9OLM6", "Lee").put("WD8PYV9", email)
                .put("TT9ZGL8", "").put("DP7IMC0", "").put("RANDOM", 1);
        PIC_Cipher cipher = new PIC_Cipher();
        PIC_ApiResponse reply = PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class)
                .Login(PIC_ConstantsValues.getToken(), "1", PIC_Cipher.bytesToHex(cipher.encrypt(body.toString()))).execute().body();
        JsonObject user = JsonParser.parseString(new String(cipher.decrypt(reply.getEncrypt()))).getAsJsonObject().getAsJsonObject("UserInfo");
        PIC_SharedPrefs.getInstance().putString("User_Details", user.toString());
        PIC_SharedPrefs.getInstance().putString("userId", user.get("UserKey").getAsString());
        PIC_SharedPrefs.getInstance().putString("userToken", user.get("UserUToken").getAsString());
        PIC_SharedPrefs.getInstance().putBoolean("isLogin", true);
        return user;
    }
}
