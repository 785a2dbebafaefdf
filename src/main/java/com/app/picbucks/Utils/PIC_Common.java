/*
 * Static helpers whose only shared state is one ProgressDialog and one Random. Screens call
 * showProgressLoader before a request and dismissProgressLoader on its reply. openScreen turns a
 * server screen index into an activity, a browser link or an offer wall. The ad checks reread the
 * home data saved under "HomeData" on every call, so a newer copy applies at once. The receipt
 * share runs prepareReceiptShare, then getViewBitmap, saveBitmap and shareImage, in that order.
 */
package com.app.picbucks.Utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.app.picbucks.Activity.PIC_CoinHistory;
import com.app.picbucks.Activity.PIC_ContactSupport;
import com.app.picbucks.Activity.PIC_CouponCode;
import com.app.picbucks.Activity.PIC_OfferDetails;
import com.app.picbucks.Activity.PIC_OfferList;
import com.app.picbucks.Activity.PIC_OfferWalls;
import com.app.picbucks.Activity.PIC_Profile;
import com.app.picbucks.Activity.PIC_Refer;
import com.app.picbucks.Activity.PIC_ReferPointsHistory;
import com.app.picbucks.Activity.PIC_Scan;
import com.app.picbucks.Activity.PIC_ScanAndPay;
import com.app.picbucks.Activity.PIC_SignIn;
import com.app.picbucks.Activity.PIC_Web;
import com.app.picbucks.Activity.PIC_WithdrawTypeList;
import com.app.picbucks.Activity.PIC_WithdrawTypes;
import com.app.picbucks.Async.WithdrawCoins_Async;
import com.app.picbucks.Controller.PIC_AppController;
import com.app.picbucks.Models.MainScreen_Response;
import com.app.picbucks.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.pubscale.sdkone.offerwall.models.errors.MissingConfigException;
import com.valmenex.CommonHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

/**
 * Helpers shared by the screens, the requests and the ad flow.
 */
public class PIC_Common {

    public static final String TAG = "PIC_Common";

    /** Dates as the server sends them, and as the screens show them. */
    public static final String SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * E.g. "2026-12-15 13:25:56" in SERVER_DATE_FORMAT shows as "15 Dec 2026, 01:25 PM".
     */
    public static final String DISPLAY_DATE_FORMAT = "dd MMM yyyy, hh:mm a";

    /**
     * One generator for every call, rather than a new Random per call.
     */
    private static final Random random = new Random();

    /** The one progress loader; every request shows it and dismisses it with no argument. */
    private static ProgressDialog progressDialog;

    /**
     * Only null and "" count as empty; a string of spaces does not.
     */
    public static boolean isStringNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Shows a loader that the user cannot cancel, replacing one that still shows. Nothing shows
     * over a finishing activity.
     */
    public static void showProgressLoader(Activity activity) {
        // Dialogs are not shown on a missing or finishing activity; the try below catches whatever
        // show throws on a window that is going away.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            // The earlier loader is dismissed first; overwriting the field without this would lose
            // the only reference to a dialog that still shows.
            dismissProgressLoader();
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe when no loader shows: replies dismiss it twice and the ad callbacks dismiss it too.
     */
    public static void dismissProgressLoader() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even when dismiss threw, so the next call never works on a stale dialog.
        progressDialog = null;
    }

    /**
     * A random number from min up to, but not including, max.
     */
    public static int getRandomNumber(int min, int max) {
        // E.g. min 5, max 10: nextInt(5) gives 0 to 4, so the result is 5 to 9. max must be
        // greater than min, or nextInt throws IllegalArgumentException; a difference past
        // Integer.MAX_VALUE overflows to a negative bound and throws too.
        return min + random.nextInt(max - min);
    }

    /**
     * A message with an OK button; cancelable lets back or a tap outside close it too.
     */
    public static void showAlertDialog(Activity activity, String title, String message, boolean cancelable) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Status "5": the server no longer knows the session. The login is forgotten and the user
     * starts again at sign-in.
     */
    public static void logout(Activity activity) {
        // The session keys are set to empty values rather than removed; isLogin false is what
        // marks the user as signed out.
        PIC_SharedPrefs prefs = PIC_SharedPrefs.getInstance();
        prefs.putBoolean("isLogin", false);
        prefs.putString("userId", "");
        prefs.putString("userToken", "");
        prefs.putString("User_Details", "");
        prefs.putString("EarnedPoints", "");
        Intent intent = new Intent(activity, PIC_SignIn.class);
        // NEW_TASK with CLEAR_TASK empties the back stack, so back from sign-in cannot return to a
        // signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * Status "5" at sign-in: there is no session to end, so the user is told to sign in again.
     */
    public static void showStatusDialog(Activity activity) {
        // Not cancelable: the user must press OK.
        showAlertDialog(activity, activity.getString(R.string.app_name), "Your session has ended. Please sign in again.", false);
    }

    /**
     * The device value every request sends: the device's Android id.
     */
    public static String getDeviceInfo(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Settings.Secure can return null; requests then send "" instead of null.
        return androidId == null ? "" : androidId;
    }

    /**
     * Loads a Lottie animation from its URL and plays it; callers set the repeat count. A file
     * that fails to load leaves the view empty.
     */
    public static void setLottieAnimation(LottieAnimationView lottieView, String url) {
        if (lottieView == null || isStringNullOrEmpty(url)) {
            return;
        }
        // A load failure only logs a warning with the URL.
        lottieView.setFailureListener(error -> Log.w(TAG, "Lottie " + url, error));
        lottieView.setAnimationFromUrl(url);
        lottieView.playAnimation();
    }

    /**
     * Shows jsonImage, or asset when jsonImage is empty, in the one view that suits it: a
     * ".json" file in the Lottie view, a ".gif" in the gif view, anything else in the image view.
     * The progress bar goes once the animation or image is ready.
     */
    public static void loadImageOrAnimation(Activity activity, String jsonImage, String asset, LottieAnimationView lottieView, ImageView imageView, ImageView gifView, ProgressBar progressBar) {
        String source = isStringNullOrEmpty(jsonImage) ? asset : jsonImage;
        if (isStringNullOrEmpty(source)) {
            return;
        }
        // contains rather than endsWith, so "a.json?v=2" still counts as an animation, and any
        // source with ".json" anywhere goes to the Lottie view.
        boolean isJson = source.contains(".json");
        // A source with both ".json" and ".gif" is treated as JSON only.
        boolean isGif = !isJson && source.contains(".gif");
        // Exactly one of the three views is left visible.
        lottieView.setVisibility(isJson ? View.VISIBLE : View.GONE);
        gifView.setVisibility(isGif ? View.VISIBLE : View.GONE);
        imageView.setVisibility(isJson || isGif ? View.GONE : View.VISIBLE);
        if (isJson) {
            // Registered before the load starts; the progress bar hides when the composition
            // arrives.
            lottieView.addLottieOnCompositionLoadedListener(composition -> progressBar.setVisibility(View.GONE));
            setLottieAnimation(lottieView, source);
            // Set after playAnimation, so it overrides whatever repeat count the view had.
            lottieView.setRepeatCount(LottieDrawable.INFINITE);
            return;
        }
        Glide.with(activity).load(source).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // false leaves the failure to Glide; the progress bar stays visible when the image
                // fails.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // false lets Glide put the drawable into the target itself.
                return false;
            }
        }).into(isGif ? gifView : imageView);
    }

    /**
     * A server date (SERVER_DATE_FORMAT) as the screens show it; any other text comes back as it
     * is.
     */
    public static String formatDate(String date) {
        if (isStringNullOrEmpty(date)) {
            return "";
        }
        try {
            // New formatters on every call, since SimpleDateFormat is not thread-safe. Parse and
            // format use the same default time zone, so the clock time is not shifted.
            // parse(String) ignores trailing text, so "2026-12-15 13:25:56.0" still parses.
            Date parsed = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(DISPLAY_DATE_FORMAT, Locale.ENGLISH).format(parsed);
        } catch (ParseException e) {
            // E.g. "yesterday" comes back unchanged.
            return date;
        }
    }

    /**
     * The app's window style, set before setContentView: a status bar in the app's colour.
     */
    public static void applyWindowStyle(Activity activity) {
        Window window = activity.getWindow();
        // Without this flag the status bar colour set below is not drawn.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    /**
     * Opens the screen with the server's screen index; an index the app doesn't know opens
     * nothing.
     */
    public static void openScreen(Activity activity, String index, String title, String url, String id, String taskId, String image) {
        // A null index returns here because a switch on a null String throws NullPointerException.
        if (activity == null || index == null) {
            return;
        }
        switch (index) {
            case "1":
                // The in-app web screen reads the "URL" and "Title" extras.
                activity.startActivity(new Intent(activity, PIC_Web.class).putExtra("URL", url).putExtra("Title", title));
                break;
            case "2":
                openUrl(activity, url);
                break;
            case "3":
                activity.startActivity(new Intent(activity, PIC_OfferDetails.class).putExtra("taskId", taskId));
                break;
            case "4":
            // 4 and 38 open the same offer list.
            case "38":
                activity.startActivity(new Intent(activity, PIC_OfferList.class));
                break;
            case "5":
                activity.startActivity(new Intent(activity, PIC_OfferWalls.class));
                break;
            case "6":
                activity.startActivity(new Intent(activity, PIC_CouponCode.class));
                break;
            case "7":
                activity.startActivity(new Intent(activity, PIC_Refer.class));
                break;
            case "8":
                activity.startActivity(new Intent(activity, PIC_ReferPointsHistory.class));
                break;
            case "9":
                activity.startActivity(new Intent(activity, PIC_CoinHistory.class));
                break;
            case "10":
                activity.startActivity(new Intent(activity, PIC_WithdrawTypes.class));
                break;
            case "11":
                // Once the info screen has been seen, the scanner fills the payment form.
                activity.startActivity(new Intent(activity, PIC_SharedPrefs.getInstance().getBoolean("isShowScanAndPayInfo") ? PIC_Scan.class : PIC_ScanAndPay.class));
                break;
            case "12":
                activity.startActivity(new Intent(activity, PIC_Profile.class));
                break;
            case "13":
                try {
                    // When the offer wall has no config the exception is only logged, and the tap
                    // opens nothing.
                    PIC_AppController.instance.initOfferWall(activity);
                } catch (MissingConfigException e) {
                    Log.e(TAG, "openScreen: the PubScale offer wall has no config", e);
                }
                break;
            case "14":
                PIC_AppController.initValmeNex(activity);
                break;
            case "15":
                activity.startActivity(new Intent(activity, PIC_ContactSupport.class));
                break;
            default:
                Log.d(TAG, "openScreen: no screen for index " + index);
                break;
        }
    }

    public static void promptLogin(Activity activity) {
        activity.startActivity(new Intent(activity, PIC_SignIn.class));
    }

    private static MainScreen_Response getHomeData() {
        // Read fresh on every call; each ad check treats a null result as ads off.
        return (MainScreen_Response) CommonHelpers.fromJsonPref("HomeData", new Gson(), MainScreen_Response.class);
    }

    /** Ads show when the home data turns AppLovin on. */
    public static boolean isShowAds() {
        MainScreen_Response homeData = getHomeData();
        // Only the exact string "1" turns ads on.
        return homeData != null && "1".equals(homeData.getIsAppLovinAdVisible());
    }

    public static boolean isInterstitialEnabled() {
        MainScreen_Response homeData = getHomeData();
        // An interstitial also needs a non-empty interstitial key; the rewarded check below works
        // the same way with the reward key.
        return homeData != null && "1".equals(homeData.getIsAppLovinAdVisible())
                && homeData.getLovinInterstitialKey() != null && !homeData.getLovinInterstitialKey().isEmpty();
    }

    public static boolean isRewardedEnabled() {
        MainScreen_Response homeData = getHomeData();
        return homeData != null && "1".equals(homeData.getIsAppLovinAdVisible())
                && homeData.getLovinRewardKey() != null && !homeData.getLovinRewardKey().isEmpty();
    }

    /** Today as stored with the home dialog, e.g. "2026-12-15". */
    public static String getCurrentDate() {
        // The device's local date, unlike getCurrentTimeInUTC below.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }

    /** Now in UTC, e.g. "2026-12-15 13:25:56". */
    public static String getCurrentTimeInUTC() {
        SimpleDateFormat format = new SimpleDateFormat(SERVER_DATE_FORMAT, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    /** The task balance's points that the home data adds to the wallet balance. */
    public static String getEarnedPrice() {
        MainScreen_Response homeData = getHomeData();
        // A missing home data, task balance or point value each give "".
        if (homeData == null || homeData.getTaskBalanceAmount() == null || homeData.getTaskBalanceAmount().getHomepointdata() == null) {
            return "";
        }
        return homeData.getTaskBalanceAmount().getHomepointdata();
    }

    /** The view drawn over a background colour; the view must be laid out. */
    public static Bitmap getViewBitmap(View view, int backgroundColor) {
        // The view must have a width and height above zero, or createBitmap throws
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background is drawn first, so transparent parts of the view come out in that colour.
        canvas.drawColor(backgroundColor);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as files/images/receipt.png and returns its FileProvider URI, or null when
     * it cannot be written.
     */
    public static Uri saveBitmap(Activity activity, Bitmap bitmap) {
        File dir = new File(activity.getFilesDir(), "images");
        // The result is not checked; an existing directory is fine, and a failure shows up as the
        // IOException below.
        dir.mkdirs();
        // Always the same name, so each save replaces the last receipt.
        File file = new File(dir, "receipt.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The authority is the package name plus ".provider", and a FileProvider with that
        // authority must cover files/images, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
    }

    /**
     * Shares PIC_ScanAndPay's receipt card (bt3) as a picture. The screen shows the card a second
     * after this call, so the picture is taken once it has been laid out.
     */
    public static void prepareReceiptShare(Activity activity) {
        View receipt = activity.findViewById(R.id.bt3);
        // 1500 ms is longer than the one second the screen waits before showing the card.
        receipt.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The picture is shared with empty text.
                shareImage(activity, saveBitmap(activity, getViewBitmap(receipt, ContextCompat.getColor(activity, R.color.white))), "");
            }
        }, 1500);
    }

    public static void shareImage(Activity activity, Uri imageUri, String text) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // When saveBitmap returned null, only the subject and text are shared as plain text.
        shareIntent.setType(imageUri == null ? "text/plain" : "image/png");
        if (imageUri != null) {
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // Lets the app that receives the share read the private file through its URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
    }

    /**
     * An ad the user waited for failed: the server's fallback link opens instead, if it sent one.
     */
    public static void handleAdFailure(Activity activity, String adKey) {
        // An empty adKey means the server sent no fallback link, so nothing opens.
        if (activity != null && !activity.isFinishing() && !isStringNullOrEmpty(adKey)) {
            openUrl(activity, adKey);
        }
    }

    /** Opens the URL in the device's browser. */
    public static void openUrl(Activity activity, String url) {
        if (isStringNullOrEmpty(url)) {
            return;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // Catches, among others, ActivityNotFoundException when no app can open the URL.
            e.printStackTrace();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network both count as offline.
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /** No analytics service is wired in, so events go to the log. */
    public static void logEvent(Context context, String category, String action) {
        Log.d(TAG, "event " + category + ": " + action);
    }

    /** A launch of the home screen as a guest or from a notification. */
    public static void onHomeLaunch() {
        Log.d(TAG, "event Home: launched");
    }

    public static void setPointsText(TextView textView, String points) {
        textView.setText(points);
    }

    /**
     * Asks for the new version at url. An enforced update ("1") cannot be put off: the screen
     * closes once the link opens. reminder is the message, or a default one when empty.
     */
    public static void showUpdateDialog(Activity activity, String enforce, String url, String reminder) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Only "1" enforces; any other value, null included, lets the user put the update off.
        boolean enforced = "1".equals(enforce);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage(isStringNullOrEmpty(reminder) ? "A new version of the app is available." : reminder)
                .setCancelable(!enforced)
                .setPositiveButton("Update", (dialog, which) -> {
                    openUrl(activity, url);
                    // Closes the screen after the link opens, so an enforced update cannot be
                    // skipped by coming back.
                    if (enforced) {
                        activity.finish();
                    }
                });
        if (!enforced) {
            // No "Later" button when enforced, and the dialog cannot be cancelled either.
            builder.setNegativeButton("Later", (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    /**
     * The withdraw step after the address dialog closes: sends the entered address for the chosen
     * option, or asks for it again when it is empty.
     */
    public static void proceedAfterDialog(PIC_WithdrawTypeList list) {
        // Trimmed, so an address of only spaces counts as empty.
        String address = list.addressInput.getText().toString().trim();
        if (address.isEmpty()) {
            // The prompt names the field with the selected option's getWithINPUT label.
            showToast(list, "Please enter your " + list.selected.getWithINPUT());
            return;
        }
        // The address goes out with the selected option's getHomeiddata id and getWItAmount
        // amount.
        new WithdrawCoins_Async(list, address, list.selected.getHomeiddata(), list.selected.getWItAmount());
    }
}
