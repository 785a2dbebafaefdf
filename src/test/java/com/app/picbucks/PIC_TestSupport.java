/*
 * Shared helpers that let the tests act both as the app and as a direct client of StubServer.
 * request builds the same encrypted body the app sends and decrypts the reply. login, signIn,
 * loadHome and signInWithHome build on it and write the prefs the screens read, in that order,
 * because loadHome needs the user key and token that signIn stores. The screen helpers build
 * activities from intents the previous screen started and poll with waitFor, which runs the main
 * looper while real threads answer. withHttpError swaps the app's Retrofit for the length of one
 * step so its requests fail.
 */
package com.app.picbucks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Activity.PIC_MainScreen;
import com.app.picbucks.Activity.PIC_SignIn;
import com.app.picbucks.Api.PIC_ApiClient;
import com.app.picbucks.Api.PIC_ApiInterface;
import com.app.picbucks.Models.PIC_ApiResponse;
import com.app.picbucks.Utils.PIC_Cipher;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import retrofit2.Call;

/** The tests' shared plumbing: waiting for replies, requests to the stand-in server, signing in, following screens. */
public final class PIC_TestSupport {

    /** The alert that a failed request shows. */
    public static final String FAILURE = "Oops! This service is taking too much time to respond. please check your internet connection & try again.";

    /**
     * Matches PIC_ApiInterface methods used as unbound references, such as
     * PIC_ApiInterface::Login. The api instance comes first, then the token, the secret and the
     * encrypted, hex-encoded details.
     */
    public interface Endpoint {
        Call<PIC_ApiResponse> call(PIC_ApiInterface api, String token, String secret, String details);
    }

    /** Runs the main looper, its clock going with the wall clock, until the condition holds (ten seconds at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Holds the last result of the condition, which assertTrue checks once the loop ends.
        boolean held = false;
        // The condition is tested before each wait, for up to 200 rounds of 50 ms, which is ten
        // seconds.
        for (int i = 0; i < 200 && !(held = condition.getAsBoolean()); i++) {
            // The real sleep lets network threads progress; idleFor then advances the looper clock
            // by the same 50 ms, so replies and delayed posts they queued get to run.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(held);
    }

    /** A request straight to the server as the Async classes send it: the keys and RANDOM (also sent as Secret), the reply decrypted. */
    public static JsonObject request(Endpoint endpoint, String token, Object... keys) throws Exception {
        JSONObject body = new JSONObject();
        // keys alternate name and value; an odd count throws ArrayIndexOutOfBoundsException on the
        // last name.
        for (int i = 0; i < keys.length; i += 2) body.put((String) keys[i], keys[i + 1]);
        // RANDOM 7 in the body matches the "7" sent as the secret below.
        body.put("RANDOM", 7);
        PIC_Cipher cipher = new PIC_Cipher();
        // execute() sends the call synchronously on this thread; an HTTP error reply leaves body()
        // null, and getEncrypt() then throws.
        PIC_ApiResponse reply = endpoint.call(PIC_ApiClient.getRetrofit().create(PIC_ApiInterface.class), token, "7",
                PIC_Cipher.bytesToHex(cipher.encrypt(body.toString()))).execute().body();
        // The same cipher instance decrypts the reply's encrypted field, and the resulting JSON is
        // parsed into a JsonObject.
        return new Gson().fromJson(new String(cipher.decrypt(reply.getEncrypt())), JsonObject.class);
    }

    /** Logs Ann Lee in at the server with that e-mail and invite code; returns the whole reply. */
    public static JsonObject login(String email, String inviteCode) throws Exception {
        // Only the e-mail and the invite code vary between calls; each key is paired with the
        // value after it.
        return request(PIC_ApiInterface::Login, "", "BV4AWG9", "Ann", "CP9OLM6", "Lee", "WD8PYV9", email, "TT9ZGL8", "", "DP7IMC0", inviteCode);
    }

    /** Logs in and writes the prefs PIC_SignIn_Async writes from the reply; returns UserInfo. */
    public static JsonObject signIn(String email, String inviteCode) throws Exception {
        // Only the reply's UserInfo is stored and returned.
        JsonObject user = login(email, inviteCode).getAsJsonObject("UserInfo");
        PIC_SharedPrefs prefs = PIC_SharedPrefs.getInstance();
        prefs.putString("User_Details", user.toString());
        prefs.putString("userId", user.get("UserKey").getAsString());
        prefs.putString("userToken", user.get("UserUToken").getAsString());
        prefs.putBoolean("isLogin", true);
        // EarnedPoints is copied from UserEarn at this moment, so later referrals show up only
        // after signing in again.
        prefs.putString("EarnedPoints", user.get("UserEarn").getAsString());
        return user;
    }

    /** Writes the HomeData pref the home request writes for the signed-in user. */
    public static void loadHome() throws Exception {
        // Reads the key and token that signIn stored, so signIn must come first.
        String key = PIC_SharedPrefs.getInstance().getString("userId"), token = PIC_SharedPrefs.getInstance().getString("userToken");
        // The whole decrypted home reply is stored as HomeData.
        PIC_SharedPrefs.getInstance().putString("HomeData", request(PIC_ApiInterface::getHomeData, token, "VW8DKA6", key, "FGHFGHFG", token).toString());
    }

    /** Signs in as signIn does, then loads the home data as the home screen would. */
    public static JsonObject signInWithHome(String email, String inviteCode) throws Exception {
        JsonObject user = signIn(email, inviteCode);
        loadHome();
        return user;
    }

    /** Signs in through PIC_SignIn: types the code, taps sign-in and picks the account in the device's account picker. */
    public static PIC_SignIn signInOnScreen(String email, String code) throws Exception {
        PIC_SignIn activity = Robolectric.buildActivity(PIC_SignIn.class).setup().get();
        ((EditText) activity.findViewById(R.id.code)).setText(code);
        activity.findViewById(R.id.sign_in).performClick();
        // Sign-in starts the account picker; its intent is answered with the e-mail under
        // KEY_ACCOUNT_NAME, standing for the chosen account.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email));
        // Waits for either outcome: the screen finishing on success, or an alert that is not the
        // ProgressDialog loader, since that loader is itself an AlertDialog.
        waitFor(() -> activity.isFinishing() || ShadowAlertDialog.getLatestAlertDialog() instanceof AlertDialog && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return activity;
    }

    /** Opens home, waits for its sections and taps the home grid's tile at that position; returns home. */
    public static PIC_MainScreen tapHomeTile(int position) throws InterruptedException {
        PIC_MainScreen home = Robolectric.buildActivity(PIC_MainScreen.class).setup().get();
        // The grid is the second section, so it exists once the container holds more than one
        // child.
        waitFor(() -> home.sectionContainer.getChildCount() > 1);
        RecyclerView grid = home.sectionContainer.getChildAt(1).findViewById(R.id.commanListRecyclerView);
        // The tile must already be bound at that position; otherwise
        // findViewHolderForAdapterPosition returns null and the click throws.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        return home;
    }

    /** Opens the screen that the given one started last, after checking that it is of that type. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so a second follow on the same
        // screen sees the intent started after it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits for the activity to start another and returns that intent. */
    public static Intent nextScreen(Activity from) throws InterruptedException {
        // peek leaves the intent queued while polling; get then takes it off the queue.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * FileProvider keeps each authority's roots in a static cache, which outlives a test and its
     * files directory; a later test's share then finds no root for its file.
     */
    public static void forgetFileProviderRoots() {
        // A new empty map replaces the cache, so the next share builds its roots from the current
        // files directory.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /**
     * Runs the step with the app's requests sent below a path the stand-in server does not know, so
     * each is answered with an HTTP error (404) and no body; the app's Retrofit is built anew after.
     */
    public static <T> T withHttpError(Callable<T> step) throws Exception {
        // Appends "unknown/" to the base URL, keeping the trailing slash that Retrofit requires;
        // the field is replaced only for this step.
        PIC_ApiClient.retrofit = PIC_ApiClient.getRetrofit().newBuilder().baseUrl(PIC_ApiClient.getRetrofit().baseUrl() + "unknown/").build();
        try {
            return step.call();
        } finally {
            // Runs even when the step throws, so later tests never inherit the failing base URL.
            PIC_ApiClient.retrofit = null;
        }
    }

    /** Waits for an alert other than the loader to show and returns its message. */
    public static String alertMessage() throws InterruptedException {
        // The loader is excluded by its type, and the alert must be showing, so a dismissed alert
        // is never read.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Returns null until the list has bound that position, which lets waitFor poll on it.
     */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /**
     * Reads the text of the dialog's TextView with that id; it throws if the dialog has no such
     * view or if that view is not a TextView.
     */
    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
