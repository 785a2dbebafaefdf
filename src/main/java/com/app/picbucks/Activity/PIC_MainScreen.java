/*
 * Builds and runs the home screen. onCreate binds the views, then either renders cached data
 * through loadHomeData or constructs PIC_MainScreen_Async. loadHomeData reads the
 * MainScreen_Response stored under the "HomeData" preference into the shared response field, which
 * the other methods read. From that response it chooses the startup popups (a dated home dialog, a
 * one-time welcome popup, the bottom sheet grid and the update dialog), wires navigation and
 * scan-and-pay, and builds one home section per list entry through addSection. Quick tasks span
 * leaving and returning: a click records the position, starts a dwell timer and opens
 * PIC_TaskActivity, and onResume saves the task only if that timer has finished. Back presses pass
 * through an exit dialog or a two-second toast window before exitApp closes the task's activities
 * and ends the process, in some cases after an ad.
 */
package com.app.picbucks.Activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.app.picbucks.Adapter.HomeBottomSheet;
import com.app.picbucks.Adapter.PIC_EarnGridAdapter;
import com.app.picbucks.Adapter.PIC_HomeHorizontalTaskAdapter;
import com.app.picbucks.Adapter.PIC_HomeOfferAdapter;
import com.app.picbucks.Adapter.PIC_HomeSingleSliderAdapter;
import com.app.picbucks.Adapter.PIC_HomeTaskOfferListAdapter;
import com.app.picbucks.Adapter.PIC_QuickTasksAdapter;
import com.app.picbucks.Async.PIC_Get_WalletBalance_Async;
import com.app.picbucks.Async.PIC_MainScreen_Async;
import com.app.picbucks.Async.PIC_SaveQuickTaskAsync;
import com.app.picbucks.Models.BottomGrid;
import com.app.picbucks.Models.MainScreen_Response;
import com.app.picbucks.Models.PIC_Home_Data_Item;
import com.app.picbucks.Models.PIC_Home_Data_List_Item;
import com.app.picbucks.Models.PIC_Push_Notification_Model;
import com.app.picbucks.Models.PIC_UserDetails;
import com.app.picbucks.Pager.Recycler.PIC_RecyclerViewPager;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_AdsUtils;
import com.app.picbucks.Utils.PIC_Common;
import com.app.picbucks.Utils.PIC_SharedPrefs;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.valmenex.EarnIconClickListener;
import com.valmenex.CommonHelpers;
import com.skydoves.progressview.ProgressView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * All fields are public, and the static showThankYou and DismissTask reach the screen's dialogs,
 * handler and methods through an instance passed to them. The quick-task fields work as a small
 * state machine shared by addSection, startQuickTaskTimer, onResume and onQuickTaskResult.
 */
public class PIC_MainScreen extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Configured in onCreate; this class never starts it.
     */
    public AlphaAnimation blinkAnimation;
    /**
     * Dwell timer of the quick task opened last. startQuickTaskTimer cancels the previous timer
     * before replacing it, so only the newest task can set quickTaskReady.
     */
    public CountDownTimer countDownTimer;
    public ImageView tabIcon1, tabIcon2, tabIcon3, tabIcon4;
    public TextView tabLabel1, tabLabel2, tabLabel3, tabLabel4;
    public ImageView indicator1, activeIndicator, indicator2, indicator3;
    public TextView balanceText;
    public ImageView backImage;
    /**
     * Guards the update check in loadHomeData so it runs at most once per activity instance, even
     * if loadHomeData is called more than once.
     */
    public boolean isVersionChecked = false;
    public PIC_RecyclerViewPager offerPager;
    public RelativeLayout offerSliderLayout, scanAndPayLayout;
    /**
     * True while the next back press should exit. It is set when the exit dialog is shown or the
     * two-second toast window opens, and cleared by the dialog's dismiss listener, its buttons or
     * the 2000 ms delayed runnable. onBackPressed reads it.
     */
    public boolean exitReady = false;
    public LinearLayout navLayout0, navLayout1, navLayout2, navLayout3, navLayout4, sectionContainer;
    public RelativeLayout loadingLayout;
    /**
     * View and adapter of the last "Quicktask" section built. onQuickTaskResult removes rows from
     * the adapter and removes this view from sectionContainer once it is empty, and onResume reads
     * the item at quickTaskPosition.
     */
    public View quickTaskView;
    public PIC_QuickTasksAdapter quickTasksAdapter;
    /**
     * Replaced by showThankYou with a main-looper handler for its 2500 ms auto-close.
     */
    public Handler handler;
    public CircleImageView profileImage;
    public TextView greetingText;
    public PIC_UserDetails userDetails;
    public LinearLayout earnGridLayout;
    public LottieAnimationView earnIcon1, earnIcon2, earnIcon3, earnIcon4;
    /**
     * Home payload assigned from the "HomeData" preference in onCreate and loadHomeData.
     * openScanAndPay, showExitDialog, onBackPressed and the click listeners dereference it
     * directly, so it must be set before they run.
     */
    public MainScreen_Response response;
    /**
     * exitDialog is built once by showExitDialog and reused afterwards, while thankYouDialog is
     * created anew on each showThankYou call. exitApp dismisses whichever of the two is showing.
     */
    public Dialog exitDialog, thankYouDialog;
    /**
     * pending means a task was opened from the quick list, ready means its dwell timer has
     * finished, and position is its row index, or -1 when none is recorded. onResume saves the
     * task only when all three hold, then clears both flags. Only onQuickTaskResult resets the
     * position.
     */
    public boolean quickTaskPending = false;
    public boolean quickTaskReady = false;
    public int quickTaskPosition = -1;

    /**
     * Floating scan-and-pay card. loadHomeData shows it only when isFloatFooterActiveForScanAndPay
     * is "1".
     */
    public CardView scanPayCard;

    /**
     * Builds a fresh thank-you dialog on the given screen and exits the app either when its button
     * is pressed or, if the dialog is still open, 2500 ms after it appears. Any failure while
     * building it is printed, and the dialog is left in whatever state it had reached.
     */
    public static void showThankYou(PIC_MainScreen screen) {
        try {
            // Theme_Light with a transparent window background and no title leaves only the
            // layout's own content visible. requestWindowFeature must come before setContentView,
            // as Dialog requires.
            screen.thankYouDialog = new Dialog(screen, android.R.style.Theme_Light);
            screen.thankYouDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            screen.thankYouDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            screen.thankYouDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            screen.thankYouDialog.setContentView(R.layout.layout_thank_you);
            screen.thankYouDialog.setCancelable(true);
            TextView thankYouMessage = screen.thankYouDialog.findViewById(R.id.thankYouTitle);
            thankYouMessage.setText("Thank You For Using\n" + screen.getString(R.string.app_name) + "!");
            ImageView logo = screen.thankYouDialog.findViewById(R.id.thankYouImage);
            logo.setOnClickListener(v -> {
            });
            screen.thankYouDialog.setOnDismissListener(dialog -> {
            });
            // Returning false leaves key handling to the dialog, so the back key still cancels it
            // because it is cancelable.
            screen.thankYouDialog.setOnKeyListener((dialog, keyCode, event) -> {
                return false;
            });
            Button exitAppButton = screen.thankYouDialog.findViewById(R.id.btnOk);
            exitAppButton.setOnClickListener(v -> {
                screen.exitApp();
                screen.thankYouDialog.dismiss();
            });
            screen.thankYouDialog.show();
            // The progress view is looked up after show() and filled to 100 once the dialog is on
            // screen.
            ProgressView progressView = screen.thankYouDialog.findViewById(R.id.progress);
            progressView.progressAnimate();
            progressView.setProgress(100f);
            // The handler is bound to the main looper so the delayed close runs on the UI thread;
            // 2500L is the delay in milliseconds.
            screen.handler = new Handler(Looper.getMainLooper());
            screen.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The check skips the exit when the dialog was already closed within those 2.5
                    // seconds, for example by back or by its button, which has already called
                    // exitApp.
                    if (screen.thankYouDialog != null && screen.thankYouDialog.isShowing()) {
                        screen.thankYouDialog.dismiss();
                        screen.exitApp();
                    }
                }
            }, 2500L);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a runnable with an empty body one second later on the calling thread's looper. A
     * Handler built without arguments needs a thread that has a Looper, which the main thread has.
     * The callers use it in the branches where no home dialog is shown.
     */
    public static void scheduleDelayed() {
        new Handler().postDelayed(() -> {
        }, 1000);
    }

    /**
     * This does nothing while response is null. The balance text is written only when the user is
     * logged in and showTaskBalancePopup is exactly "1". Every other case is handed to CommonHelpers.setTextFromPrefs.
     */
    public final void updateBalanceText() {
        if (response != null) {
            if (PIC_SharedPrefs.getInstance().getBoolean("isLogin")) {
                // Each link of the chain is null-checked before equals, so a missing
                // taskBalanceAmount or a missing popup flag takes the else branch instead of
                // throwing.
                if (response.getTaskBalanceAmount() != null && response.getTaskBalanceAmount().getShowTaskBalancePopup() != null && response.getTaskBalanceAmount().getShowTaskBalancePopup().equals("1")) {
                    balanceText.setText(PIC_SharedPrefs.getInstance().getEarnedPoints() + " + " + PIC_Common.getEarnedPrice());
                } else {
                    CommonHelpers.setTextFromPrefs(balanceText);
                }
            } else {
                CommonHelpers.setTextFromPrefs(balanceText);
            }
        }
    }

    /**
     * Dismisses any open exit or thank-you dialog first. finishAffinity then closes this activity
     * and those below it in its task, and System.exit(0) ends the process, so nothing after it
     * normally runs.
     */
    public final void exitApp() {
        try {
            if (exitDialog != null && exitDialog.isShowing()) exitDialog.dismiss();
            if (thankYouDialog != null && thankYouDialog.isShowing()) thankYouDialog.dismiss();
            finishAffinity();
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns one home list entry into a view appended to sectionContainer, with layout and adapter
     * chosen by type. Unknown types add nothing. A null type throws NullPointerException from the
     * String switch, which loadHomeData catches for each entry. Apart from "horizontaltask", a
     * null or empty dataset adds no section. Each click reads the tapped item from
     * item.getDataset() at the adapter position and passes its fields to PIC_Common.openScreen,
     * except quick tasks, which open PIC_TaskActivity.
     */
    public final void addSection(String type, PIC_Home_Data_List_Item item) {
        switch (type) {
            case "Quicktask":
                if (item.getDataset() != null && item.getDataset().size() > 0) {
                    // Inflating with attachToRoot false only borrows the container's layout
                    // params, and addView below attaches the view. A second "Quicktask" entry
                    // would replace quickTaskView and quickTasksAdapter, leaving both fields on
                    // the last one.
                    quickTaskView = getLayoutInflater().inflate(R.layout.layout_quick_tasks, sectionContainer, false);
                    RecyclerView innerRecycler = quickTaskView.findViewById(R.id.quickTaskRecyclerView);
                    TextView sectionTitle = quickTaskView.findViewById(R.id.titleLabel);
                    if (item.getTitleLabel() != null && !item.getTitleLabel().isEmpty()) {
                        sectionTitle.setVisibility(View.VISIBLE);
                        sectionTitle.setText(item.getTitleLabel());
                    } else {
                        sectionTitle.setVisibility(View.GONE);
                    }

                    // On a row click the position is saved and the dwell timer started before the
                    // task screen opens, so onResume can tell on return whether the user stayed
                    // long enough. The extra key "postion" is spelled that way here, and any
                    // reader has to use the same spelling.
                    quickTasksAdapter = new PIC_QuickTasksAdapter(item.getDataset(), this, position -> {
                        String id = item.getDataset().get(position).getHomeiddata();
                        try {
                            quickTaskPending = true;
                            quickTaskPosition = position;
                            startQuickTaskTimer(item.getDataset().get(position));
                            Intent intent = new Intent(this, PIC_TaskActivity.class);
                            intent.putExtra("quickTaskId", id);
                            intent.putExtra("isShowAd", false);
                            intent.putExtra("postion", position);
                            intent.putExtra("currentTime", PIC_Common.getCurrentTimeInUTC());
                            intent.putExtra("taskTitle", item.getDataset().get(position).getTitleLabel());
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });

                    innerRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    innerRecycler.setAdapter(quickTasksAdapter);
                    sectionContainer.addView(quickTaskView);
                }
                break;

            case "grid":
                if (item.getDataset() != null && item.getDataset().size() > 0) {
                    View sectionView = getLayoutInflater().inflate(R.layout.layout_common_grid, sectionContainer, false);
                    RecyclerView recyclerView = sectionView.findViewById(R.id.commanListRecyclerView);
                    TextView title = sectionView.findViewById(R.id.titleLabel);

                    if (item.getTitleLabel() != null && !item.getTitleLabel().isEmpty()) {
                        title.setVisibility(View.VISIBLE);
                        title.setText(item.getTitleLabel());
                    } else {
                        title.setVisibility(View.GONE);
                    }

                    PIC_EarnGridAdapter adapter = new PIC_EarnGridAdapter(this, item.getDataset(), position -> {
                        // position indexes item.getDataset(), the same list reference handed to
                        // the adapter, so the tapped row and the opened screen agree as long as
                        // that list keeps its order.
                        PIC_Home_Data_Item data = item.getDataset().get(position);
                        PIC_Common.openScreen(this, data.getScreenIndex(), data.getTitleLabel(), data.getSiteUrl(),
                                data.getHomeiddata(), data.getTaskId(), data.getPictureAsset());
                    });
                    // Two columns, so a dataset of 5 fills rows of 2, 2 and 1.
                    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                    recyclerView.setAdapter(adapter);
                    sectionContainer.addView(sectionView);
                }
                break;

            case "singleslider":
                if (item.getDataset() != null && item.getDataset().size() > 0) {
                    View sectionView = getLayoutInflater().inflate(R.layout.layout_common_list, sectionContainer, false);
                    RecyclerView recyclerView = sectionView.findViewById(R.id.commanListRecyclerView);
                    TextView title = sectionView.findViewById(R.id.titleLabel);

                    if (item.getTitleLabel() != null && !item.getTitleLabel().isEmpty()) {
                        title.setVisibility(View.VISIBLE);
                        title.setText(item.getTitleLabel());
                    } else {
                        title.setVisibility(View.GONE);
                    }

                    PIC_HomeSingleSliderAdapter adapter = new PIC_HomeSingleSliderAdapter(this, item.getDataset(), position -> {
                        PIC_Home_Data_Item data = item.getDataset().get(position);
                        PIC_Common.openScreen(this, data.getScreenIndex(), data.getTitleLabel(), data.getSiteUrl(),
                                data.getHomeiddata(), data.getTaskId(), data.getPictureAsset());
                    });

                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(adapter);
                    sectionContainer.addView(sectionView);
                }
                break;

            case "horizontaltask":
                // This case has no dataset check. The section and its title are added even when
                // the dataset is null or empty, and the adapter receives the list as it is.
                View horizontalView = getLayoutInflater().inflate(R.layout.layout_horizontal_task_item, sectionContainer, false);
                RecyclerView horizontalRecycler = horizontalView.findViewById(R.id.commanListRecyclerView);
                TextView horizontalTitle = horizontalView.findViewById(R.id.titleLabel);

                if (item.getTitleLabel() != null && !item.getTitleLabel().isEmpty()) {
                    horizontalTitle.setVisibility(View.VISIBLE);
                    horizontalTitle.setText(item.getTitleLabel());
                } else {
                    horizontalTitle.setVisibility(View.GONE);
                }

                PIC_HomeHorizontalTaskAdapter horizontalAdapter = new PIC_HomeHorizontalTaskAdapter(this, item.getDataset(), position -> {
                    PIC_Home_Data_Item data = item.getDataset().get(position);
                    PIC_Common.openScreen(this, data.getScreenIndex(), data.getTitleLabel(), data.getSiteUrl(),
                            data.getHomeiddata(), data.getTaskId(), data.getPictureAsset());
                });

                horizontalRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                horizontalRecycler.setAdapter(horizontalAdapter);
                sectionContainer.addView(horizontalView);
                break;

            case "earnGrid":
                // Unlike the other cases, this one reuses the fixed earnGridLayout and its four
                // Lottie icons instead of inflating a section, and it reads items 0 to 3 directly.
                // With fewer than four items, get throws IndexOutOfBoundsException after the
                // layout is already visible and the earlier icons are set. The per-entry catch in
                // loadHomeData absorbs it, so the remaining click listeners are not attached.
                if (item.getDataset() != null && !item.getDataset().isEmpty()) {
                    earnGridLayout.setVisibility(View.VISIBLE);
                    PIC_Common.setLottieAnimation(earnIcon1, item.getDataset().get(0).getPictureAsset());
                    PIC_Common.setLottieAnimation(earnIcon2, item.getDataset().get(1).getPictureAsset());
                    PIC_Common.setLottieAnimation(earnIcon3, item.getDataset().get(2).getPictureAsset());
                    PIC_Common.setLottieAnimation(earnIcon4, item.getDataset().get(3).getPictureAsset());
                    // Each listener gets the whole entry plus a fixed index that matches its
                    // icon's slot.
                    earnIcon1.setOnClickListener(new EarnIconClickListener(this, item, 0));
                    earnIcon2.setOnClickListener(new EarnIconClickListener(this, item, 1));
                    earnIcon3.setOnClickListener(new EarnIconClickListener(this, item, 2));
                    earnIcon4.setOnClickListener(new EarnIconClickListener(this, item, 3));
                } else earnGridLayout.setVisibility(View.GONE);
                break;

            case "taskList":
                if (item.getDataset() != null && item.getDataset().size() > 0) {
                    View sectionView = getLayoutInflater().inflate(R.layout.layout_common_list, sectionContainer, false);
                    RecyclerView recyclerView = sectionView.findViewById(R.id.commanListRecyclerView);
                    TextView title = sectionView.findViewById(R.id.titleLabel);

                    if (item.getTitleLabel() != null && !item.getTitleLabel().isEmpty()) {
                        title.setVisibility(View.VISIBLE);
                        title.setText(item.getTitleLabel());
                    } else {
                        title.setVisibility(View.GONE);
                    }

                    PIC_HomeTaskOfferListAdapter adapter = new PIC_HomeTaskOfferListAdapter(item.getDataset(), this, position -> {
                        PIC_Home_Data_Item data = item.getDataset().get(position);
                        PIC_Common.openScreen(this, data.getScreenIndex(), data.getTitleLabel(), data.getSiteUrl(),
                                data.getHomeiddata(), data.getTaskId(), data.getPictureAsset());
                    });

                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(adapter);
                    sectionContainer.addView(sectionView);
                }
                break;

            case "earnOffer":
                if (item.getDataset() != null && item.getDataset().size() > 0) {
                    View sectionView = getLayoutInflater().inflate(R.layout.layout_common_offer, sectionContainer, false);
                    RecyclerView recyclerView = sectionView.findViewById(R.id.commanListRecyclerView);
                    TextView title = sectionView.findViewById(R.id.titleLabel);

                    if (item.getTitleLabel() != null && !item.getTitleLabel().isEmpty()) {
                        title.setVisibility(View.VISIBLE);
                        title.setText(item.getTitleLabel());
                    } else {
                        title.setVisibility(View.GONE);
                    }

                    PIC_HomeOfferAdapter adapter = new PIC_HomeOfferAdapter(this, item.getDataset(), position -> {
                        PIC_Home_Data_Item data = item.getDataset().get(position);
                        PIC_Common.openScreen(this, data.getScreenIndex(), data.getTitleLabel(), data.getSiteUrl(),
                                data.getHomeiddata(), data.getTaskId(), data.getPictureAsset());
                    });

                    // Offers also use a two-column grid, while taskList stacks its items
                    // vertically.
                    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
                    recyclerView.setAdapter(adapter);
                    sectionContainer.addView(sectionView);
                }
                break;
        }
    }

    /**
     * Marks the first tab as current: its icon and label take colorSelected and activeIndicator is
     * shown, while the other three tabs are tinted colorUnselected and the other indicators are
     * hidden. It runs on every onResume. A null tabIcon3 stops it before any view is touched.
     */
    public final void applyTabColors() {
        try {
            if (tabIcon3 == null) return;
            indicator1.setVisibility(View.INVISIBLE);
            activeIndicator.setVisibility(View.VISIBLE);
            indicator2.setVisibility(View.INVISIBLE);
            indicator3.setVisibility(View.INVISIBLE);

            tabIcon1.setImageTintList(ColorStateList.valueOf(getColor(R.color.colorSelected)));
            tabLabel1.setTextColor(getColor(R.color.colorSelected));

            tabIcon3.setImageTintList(ColorStateList.valueOf(getColor(R.color.colorUnselected)));
            tabLabel3.setTextColor(getColor(R.color.colorUnselected));

            tabIcon2.setImageTintList(ColorStateList.valueOf(getColor(R.color.colorUnselected)));
            tabLabel2.setTextColor(getColor(R.color.colorUnselected));

            tabIcon4.setImageTintList(ColorStateList.valueOf(getColor(R.color.colorUnselected)));
            tabLabel4.setTextColor(getColor(R.color.colorUnselected));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Rebuilds the screen from the cached home payload, and the order of its steps matters. The
     * response is reloaded first. The home dialog step sets homeDialogShown, which the welcome and
     * bottom sheet step reads later. showExitDialog(false) must run before the welcome popup
     * touches exitDialog. sectionContainer is cleared before sections are added, so a repeat call
     * does not duplicate them. A pending notification is opened last, over the built screen.
     */
    public final void loadHomeData() {
        Gson gson = new Gson();
        boolean homeDialogShown = false;
        // break homeDialogSetup jumps straight to the navigation setup after the block. That skips
        // both the date store and the dialog, and homeDialogShown stays false.
        homeDialogSetup:
        {
            response = (MainScreen_Response) CommonHelpers.fromJsonPref("HomeData", gson, MainScreen_Response.class);
            try {
                if (response.getHomeDialog() != null) {
                    // The dialog is skipped when a date is stored for this dialog id,
                    // isShowEverytime is missing or not "1", and that date equals today. Example:
                    // id "7" with today's date under "homeDialogShownDate7" and isShowEverytime
                    // null skips it. The same case with isShowEverytime "1" shows it on every
                    // load. Yesterday's date shows it and stores today's.
                    if (PIC_SharedPrefs.getInstance().getString("homeDialogShownDate" + response.getHomeDialog().getHomeiddata()).length() != 0 && (PIC_Common.isStringNullOrEmpty(response.getHomeDialog().getIsShowEverytime()) || !response.getHomeDialog().getIsShowEverytime().equals("1")) && PIC_SharedPrefs.getInstance().getString("homeDialogShownDate" + response.getHomeDialog().getHomeiddata()).equals(PIC_Common.getCurrentDate())) {
                        scheduleDelayed();
                    } else {
                        // A non-empty package name makes the dialog depend on that package being
                        // absent from the device. With no name, the dialog always proceeds.
                        if (!PIC_Common.isStringNullOrEmpty(response.getHomeDialog().getHompackagename())) {
                            if (!PIC_Common.isStringNullOrEmpty(response.getHomeDialog().getHompackagename())) {
                                String packageName = response.getHomeDialog().getHompackagename();
                                PackageManager packageManager = getPackageManager();
                                boolean installed;
                                try {
                                    // getPackageInfo throws NameNotFoundException when the package
                                    // is not installed, and that is the branch that keeps the
                                    // dialog.
                                    packageManager.getPackageInfo(packageName, 0);
                                    installed = true;
                                } catch (PackageManager.NameNotFoundException e) {
                                    e.printStackTrace();
                                    installed = false;
                                }
                                // The promoted app is already installed, so the dialog is skipped
                                if (installed) {
                                    scheduleDelayed();
                                    break homeDialogSetup;
                                }
                            } else {
                                scheduleDelayed();
                                break homeDialogSetup;
                            }
                        }
                        // The shown date is stored before the dialog is built, so today counts as
                        // shown even if building or showing it fails.
                        PIC_SharedPrefs.getInstance().putString("homeDialogShownDate" + response.getHomeDialog().getHomeiddata(), PIC_Common.getCurrentDate());
                        Dialog homeDialog = new Dialog(this, android.R.style.Theme_Light);
                        homeDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                        homeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        homeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                        homeDialog.setContentView(R.layout.custom_popup);
                        Button btnOkay = homeDialog.findViewById(R.id.btnOkay);
                        TextView titleText = homeDialog.findViewById(R.id.eventTitle);
                        TextView skipButton = homeDialog.findViewById(R.id.btn_skip);
                        ProgressBar bannerLoader = homeDialog.findViewById(R.id.imageLoading);
                        ImageView bannerImage = homeDialog.findViewById(R.id.eventImage);
                        titleText.setText(response.getHomeDialog().getTitleLabel());
                        TextView descriptionText = homeDialog.findViewById(R.id.desc);
                        RelativeLayout lottieLayout = homeDialog.findViewById(R.id.lottieLayout);
                        LottieAnimationView lottie = homeDialog.findViewById(R.id.lottie);
                        descriptionText.setText(response.getHomeDialog().getReport());
                        // homeisForch "1" hides the skip link. The dialog then closes only through
                        // the okay button or, because it stays cancelable by default, the back
                        // key.
                        if (!PIC_Common.isStringNullOrEmpty(response.getHomeDialog().getHomeisForch()) && response.getHomeDialog().getHomeisForch().equals("1")) {
                            skipButton.setVisibility(View.GONE);
                        } else {
                            skipButton.setVisibility(View.VISIBLE);
                        }
                        // Without a button name, the layout's default text stays.
                        if (!PIC_Common.isStringNullOrEmpty(response.getHomeDialog().getHombtnname())) {
                            btnOkay.setText(response.getHomeDialog().getHombtnname());
                        }
                        if (!PIC_Common.isStringNullOrEmpty(response.getHomeDialog().getPictureAsset())) {
                            // An asset URL containing "json" is played as a Lottie animation, with
                            // the spinner and image hidden. Anything else is loaded as an image
                            // with Glide, caching both source and decoded data on disk.
                            if (response.getHomeDialog().getPictureAsset().contains("json")) {
                                bannerLoader.setVisibility(View.GONE);
                                bannerImage.setVisibility(View.GONE);
                                lottie.setVisibility(View.VISIBLE);
                                PIC_Common.setLottieAnimation(lottie, response.getHomeDialog().getPictureAsset());
                                lottie.setRepeatCount(Animation.INFINITE);
                            } else {
                                bannerImage.setVisibility(View.VISIBLE);
                                lottie.setVisibility(View.GONE);
                                Glide.with(this)
                                        .load(response.getHomeDialog().getPictureAsset())
                                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                return false;
                                            }
                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                bannerLoader.setVisibility(View.GONE);
                                                return false;
                                            }
                                        })
                                        .into(bannerImage);
                            }
                        } else {
                            // With no asset, both image and spinner are hidden and the Lottie view
                            // keeps its layout visibility.
                            bannerImage.setVisibility(View.GONE);
                            bannerLoader.setVisibility(View.GONE);
                        }
                        skipButton.setOnClickListener(v -> homeDialog.dismiss());
                        // Tapping the animation area opens screen index "38" and then starts the
                        // promoted app if the package has a launch intent.
                        // getLaunchIntentForPackage returns null when there is none, and then
                        // nothing more happens. Unlike the okay button, this leaves the dialog
                        // open.
                        lottieLayout.setOnClickListener(v -> {
                            PIC_Common.openScreen(this, "38", "", "", "", "", "");
                            PackageManager packageManager = getPackageManager();
                            Intent intent = packageManager.getLaunchIntentForPackage(response.getHomeDialog().getHompackagename());
                            if (intent != null) {
                                startActivity(intent);
                            }
                        });
                        // The okay button closes the dialog first, which fires the dismiss
                        // listener below. It then opens screen "38" and, when a package name is
                        // set, the promoted app.
                        btnOkay.setOnClickListener(v -> {
                            homeDialog.dismiss();
                            PIC_Common.openScreen(this, "38", "", "", "", "", "");
                            if (!PIC_Common.isStringNullOrEmpty(response.getHomeDialog().getHompackagename())) {
                                PackageManager packageManager = getPackageManager();
                                Intent intent = packageManager.getLaunchIntentForPackage(response.getHomeDialog().getHompackagename());
                                if (intent != null) {
                                    startActivity(intent);
                                }
                            }
                        });
                        // Any way of closing the dialog (skip, okay or back) can chain into the
                        // bottom sheet. That is why the welcome step below skips its own bottom
                        // sheet call when homeDialogShown is true.
                        homeDialog.setOnDismissListener(dialog -> {
                            if (!PIC_Common.isStringNullOrEmpty(response.getIsHomeBottomSheetEnabled()) && response.getIsHomeBottomSheetEnabled().equals("1") && response.getBottomGridehome() != null) {
                                showBottomSheet(response.getBottomGridehome());
                            }
                        });
                        homeDialog.show();
                        homeDialogShown = true;
                    }
                } else if (PIC_Common.isStringNullOrEmpty(response.getIsHomeBottomSheetEnabled()) || response.getIsHomeBottomSheetEnabled().equals("0") || response.getBottomGridehome() == null) {
                    scheduleDelayed();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // These four intents differ only in their "type" extra; navLayout1 has none. navLayout3 is
        // also set in onCreate with the same PRO intent, and because the later call replaces the
        // listener, its effect is the same either way.
        navLayout1.setOnClickListener(view -> {
            Intent intent = new Intent(PIC_MainScreen.this, PIC_Bottom_ViewActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        });
        navLayout2.setOnClickListener(view -> {
            Intent intent = new Intent(PIC_MainScreen.this, PIC_Bottom_ViewActivity.class);
            intent.putExtra("type", "PLA");
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        });
        navLayout3.setOnClickListener(view -> {
            Intent intent = new Intent(PIC_MainScreen.this, PIC_Bottom_ViewActivity.class);
            intent.putExtra("type", "PRO");
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        });
        navLayout4.setOnClickListener(view -> {
            Intent intent = new Intent(PIC_MainScreen.this, PIC_Bottom_ViewActivity.class);
            intent.putExtra("type", "NTF");
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        });
        // Called with false only to build exitDialog ahead of time. For false the first clause of
        // its condition is true, so the dialog branch is taken and nothing is shown. The welcome
        // popup below needs exitDialog to be non-null.
        showExitDialog(false);
        // The greeting is set only for logged-in users; otherwise greetingText keeps its layout
        // text. A missing first name falls back to "Hello User". The profile image is loaded, in a
        // square of R.dimen.twenty pixels per side, only when a URL is present.
        if (PIC_SharedPrefs.getInstance().getBoolean("isLogin")) {
            userDetails = (PIC_UserDetails) CommonHelpers.fromJsonPref("User_Details", gson, PIC_UserDetails.class);
            if (CommonHelpers.getPrefFlag("isLogin")) {
                if (!PIC_Common.isStringNullOrEmpty(userDetails.getUserFirst()) && userDetails.getUserFirst() != null) {
                    greetingText.setText("Hello " + userDetails.getUserFirst());
                    if (userDetails.getUserProimg() != null) {
                        Glide.with(this)
                                .load(userDetails.getUserProimg())
                                .override(getResources().getDimensionPixelSize(R.dimen.twenty),
                                        getResources().getDimensionPixelSize(R.dimen.twenty))
                                .into(profileImage);
                    }
                } else {
                    greetingText.setText("Hello User");
                }
            } else {
                greetingText.setText("Hello User");
            }
        }
        try {
            Log.e("FFFFFCCC---)", "setData: ======" + response.getOfferSlider());
            // Inside its own try, so a missing response or a pager problem leaves the rest of
            // loadHomeData running.
            if (response.getOfferSlider() != null && response.getOfferSlider().size() > 0) {
                offerSliderLayout.setVisibility(View.VISIBLE);
                // The pager's item list is cleared and refilled in place before refresh is called,
                // so repeated loads do not stack slides.
                offerPager.items.clear();
                offerPager.items.addAll(response.getOfferSlider());
                offerPager.refresh();
                // Slides pass getHomeofferiddialog in the slot where the other clicks pass
                // getTaskId.
                offerPager.setOnItemClickListener((position, data) -> {
                    try {
                        PIC_Common.openScreen(PIC_MainScreen.this, data.getScreenIndex(), data.getTitleLabel(), data.getSiteUrl(),
                                data.getHomeiddata(), data.getHomeofferiddialog(), data.getPictureAsset());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                offerSliderLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Scan-and-pay entry. On Android 11 (R) and later it needs all-files access. Without it
        // the user is sent to the settings page with request code 2296, and on return
        // onActivityResult calls openScanAndPay whatever the user chose. With access already held,
        // openScanAndPay runs at once. Below R, TedPermission asks for the camera and, once
        // granted, starts PIC_Bottom_ViewActivity with type "SNP".
        scanAndPayLayout.setOnClickListener(v -> {
            // A missing or empty isScanAndPayVisible counts as active. Any value other than "1"
            // shows the unavailable toast instead.
            if (PIC_Common.isStringNullOrEmpty(response.getIsScanAndPayVisible()) || response.getIsScanAndPayVisible().equals("1")) {
                Intent intent = new Intent(PIC_MainScreen.this, PIC_Bottom_ViewActivity.class);
                intent.putExtra("type", "SNP");
                intent.setAction(Intent.ACTION_VIEW);
                // The listener is used only in the TedPermission branches; on R and later the SNP
                // intent is not started from here.
                PermissionListener listener = new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        startActivity(intent);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        Toast.makeText(PIC_MainScreen.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
                    }
                };
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (!Environment.isExternalStorageManager()) {
                            try {
                                Intent appFilesAccessIntent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                Uri uri = Uri.fromParts("package", PIC_MainScreen.this.getPackageName(), null);
                                appFilesAccessIntent.setData(uri);
                                PIC_MainScreen.this.startActivityForResult(appFilesAccessIntent, 2296);
                            } catch (Throwable th) {
                                Intent allFilesAccessIntent = new Intent();
                                allFilesAccessIntent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                PIC_MainScreen.this.startActivityForResult(allFilesAccessIntent, 2296);
                            }
                        } else {
                            openScanAndPay();
                        }
                    } else {
                        // POST_NOTIFICATIONS joins CAMERA only when SDK_INT equals
                        // UPSIDE_DOWN_CAKE exactly. TedPermission shows the denied message when
                        // the user refuses.
                        TedPermission.create().setPermissionListener(listener)
                                .setDeniedMessage("If you reject permission,you cannot use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                .setPermissions(Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new String[]{Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS} : new String[]{Manifest.permission.CAMERA})
                                .check();
                    }
                } else {
                    TedPermission.create().setPermissionListener(listener)
                            .setDeniedMessage("If you reject permission,you cannot use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                            .setPermissions(Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new String[]{Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS} : new String[]{Manifest.permission.CAMERA})
                            .check();
                }
            } else {
                Toast.makeText(PIC_MainScreen.this, "Service is Currently not Available", Toast.LENGTH_SHORT).show();
            }
        });
        // backImage finishes this activity directly, without the exit dialog and ad flow of
        // onBackPressed.
        backImage.setOnClickListener(v -> finish());
        try {
            // The floating card appears only when the flag is exactly "1", so an empty value hides
            // it. Its click does not check isScanAndPayVisible.
            if (!PIC_Common.isStringNullOrEmpty(response.getIsFloatFooterActiveForScanAndPay()) && response.getIsFloatFooterActiveForScanAndPay().equals("1")) {
                scanPayCard.setVisibility(View.VISIBLE);
                // The card repeats the permission and navigation flow of scanAndPayLayout.
                scanPayCard.setOnClickListener(v -> {
                    Intent intent = new Intent(PIC_MainScreen.this, PIC_Bottom_ViewActivity.class);
                    intent.putExtra("type", "SNP");
                    intent.setAction(Intent.ACTION_VIEW);
                    PermissionListener listener = new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            startActivity(intent);
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            Toast.makeText(PIC_MainScreen.this, "Permission Denied\n" + deniedPermissions.toString(), Toast.LENGTH_SHORT).show();
                        }
                    };
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (!Environment.isExternalStorageManager()) {
                                try {
                                    Intent appFilesAccessIntent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                    Uri uri = Uri.fromParts("package", PIC_MainScreen.this.getPackageName(), null);
                                    appFilesAccessIntent.setData(uri);
                                    PIC_MainScreen.this.startActivityForResult(appFilesAccessIntent, 2296);
                                } catch (Throwable th) {
                                    Intent allFilesAccessIntent = new Intent();
                                    allFilesAccessIntent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                    PIC_MainScreen.this.startActivityForResult(allFilesAccessIntent, 2296);
                                }
                            } else {
                                openScanAndPay();
                            }
                        } else {
                            TedPermission.create().setPermissionListener(listener)
                                    .setDeniedMessage("If you reject permission,you cannot use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                    .setPermissions(Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new String[]{Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS} : new String[]{Manifest.permission.CAMERA})
                                    .check();
                        }
                    } else {
                        TedPermission.create().setPermissionListener(listener)
                                .setDeniedMessage("If you reject permission,you cannot use this service\n\nPlease turn on permissions at [Setting] > [Permission]")
                                .setPermissions(Build.VERSION.SDK_INT == Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? new String[]{Manifest.permission.CAMERA, Manifest.permission.POST_NOTIFICATIONS} : new String[]{Manifest.permission.CAMERA})
                                .check();
                    }
                });
            } else {
                scanPayCard.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The welcome popup is shown at most once. The flag is stored only after show() runs, so
        // if the activity is finishing the popup is tried again on the next load. While the popup
        // is pending, the bottom sheet is not shown in this pass, nor when a home dialog shown in
        // this pass brings it on closing.
        if (!PIC_Common.isStringNullOrEmpty(response.getDisplayWelcomeBonusPopup()) && response.getDisplayWelcomeBonusPopup().equals("1")) {
            if (!CommonHelpers.getPrefFlag("IS_WELCOME_POPUP_SHOWN")) {
                // The event is logged each time this branch runs while the flag is unset. That
                // includes a pass in which isFinishing() keeps the popup from showing.
                PIC_Common.logEvent(this,"Sign_up","Sign up");
                String pointValue = response.getWelcomeIncentive();
                Dialog welcomeDialog = new Dialog(this, android.R.style.Theme_Light);
                welcomeDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                welcomeDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // Back and outside touches cannot close the popup; only the Ok button does.
                welcomeDialog.setCancelable(false);
                welcomeDialog.setCanceledOnTouchOutside(false);
                welcomeDialog.setContentView(R.layout.custom_popup_welcome);
                TextView rewardAmount = welcomeDialog.findViewById(R.id.txtPoints);
                TextView termsSubtitle = welcomeDialog.findViewById(R.id.terms_subtitle);
                termsSubtitle.setSelected(true);
                PIC_Common.setPointsText(rewardAmount, pointValue);
                TextView description = welcomeDialog.findViewById(R.id.txtPointsLabel);
                // The singular is used only for values up to 1: "1" and "0" give "Point", "25"
                // gives "Points". A null or non-integer value throws NumberFormatException and
                // falls back to "Points".
                try {
                    description.setText(Integer.parseInt(pointValue) <= 1 ? "Point" : "Points");
                } catch (Exception e) {
                    e.printStackTrace();
                    description.setText("Points");
                }
                AppCompatButton claimButton = welcomeDialog.findViewById(R.id.btnOk);
                claimButton.setText("Ok");
                // The button only closes the popup, because the shown flag was stored when the
                // popup appeared.
                claimButton.setOnClickListener(view -> {
                    welcomeDialog.dismiss();
                });
                // Replaces the dismiss listener that showExitDialog installed with an empty one.
                // showExitDialog installs its own again on each later call.
                exitDialog.setOnDismissListener(dialog -> {
                });
                if (!isFinishing() && !welcomeDialog.isShowing()) {
                    welcomeDialog.show();
                    PIC_SharedPrefs.getInstance().putBoolean("IS_WELCOME_POPUP_SHOWN", true);
                }
            } else if (!homeDialogShown) {
                showBottomSheetIfEnabled();
            }
        } else if (!homeDialogShown) {
            showBottomSheetIfEnabled();
        }
        // Runs once per activity instance. Any difference from versionName opens the dialog, not
        // only a newer server value: "2.1" against an installed "2.1.0" compares unequal and shows
        // it. The enforce flag, application URL and reminder setting are passed through unchanged.
        if (!isVersionChecked) {
            isVersionChecked = true;
            if (response.getAppBuildVersion() != null) {
                try {
                    // versionName of this installed package. A NameNotFoundException is caught and
                    // skips the check.
                    String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    String buildVersion = response.getAppBuildVersion();
                    if (!buildVersion.equals(version)) {
                        PIC_Common.showUpdateDialog(this, response.getEnforceUpdate(), response.getApplicationUrl(), response.getUpdateReminder());
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // Clearing first makes a repeated loadHomeData rebuild the sections instead of appending a
        // second copy.
        if (sectionContainer != null) {
            sectionContainer.removeAllViews();
        }
        sectionContainer.setVisibility(View.VISIBLE);
        try {
            if (response.getShreeGanesh() != null && response.getShreeGanesh().size() > 0) {
                // Each entry is added inside its own try, so a malformed section, such as a null
                // type or a short earnGrid dataset, is skipped without stopping the rest. Sections
                // appear in list order.
                for (int i = 0; i < response.getShreeGanesh().size(); i++) {
                    try {
                        addSection(response.getShreeGanesh().get(i).getTypeOf(), response.getShreeGanesh().get(i));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The flag is cleared before the payload is parsed and opened, so a notification is
            // acted on only once even if parsing or opening throws.
            if (PIC_SharedPrefs.getInstance().getBoolean("isFromNotification")) {
                PIC_SharedPrefs.getInstance().putBoolean("isFromNotification", false);
                Gson gsonNotification = new Gson();
                String jsonNotification = PIC_SharedPrefs.getInstance().getString("notificationData");
                // Gson returns null for a null or empty string. The getter calls below then throw,
                // and the catch ends this step.
                PIC_Push_Notification_Model model = gsonNotification.fromJson(jsonNotification, PIC_Push_Notification_Model.class);
                PIC_Common.openScreen(PIC_MainScreen.this, model.getScreenIndex(), model.getTitleLabel(), model.getSiteUrl(),
                        model.getHomeiddata(), model.getTaskId(), model.getPictureAsset());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores userEarn under "EarnedPoints" and redraws the balance. A null or empty value leaves
     * both the stored points and the text as they were. It reads the response passed in, not the
     * field.
     */
    public final void updateWalletBalance(MainScreen_Response response) {
        if (!PIC_Common.isStringNullOrEmpty(response.getUserEarn())) {
            Log.e("UUUU---", "setWalletBalance: " + response.getUserEarn());
            PIC_SharedPrefs.getInstance().putString("EarnedPoints", response.getUserEarn());
            updateBalanceText();
        }
    }

    /**
     * The first condition picks one of two modes. Dialog mode applies when shouldShowDialog is
     * false, ads are off, or isBackAdsInterstitial is null or "0": exitDialog is built once and,
     * for true, shown with exitReady set. Otherwise, with ads on and any other flag value such as
     * "1" or "2", no dialog appears. exitReady is set for 2000 ms with a toast, and a back press
     * in that window lets onBackPressed show the ad and exit.
     */
    public final void showExitDialog(boolean shouldShowDialog) {
        try {
            if (!shouldShowDialog || !PIC_Common.isShowAds() || response.getIsBackAdsInterstitial() == null || response.getIsBackAdsInterstitial().equals("0")) {
                // Built only once, so the content and listeners come from the response present at
                // the first build.
                if (exitDialog == null) {
                    exitDialog = new Dialog(this, android.R.style.Theme_Light);
                    exitDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
                    exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    exitDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    exitDialog.setContentView(R.layout.exit_popup);
                    // Cancelable, so the back key closes it, and the dismiss listener then clears
                    // exitReady.
                    exitDialog.setCancelable(true);
                    AppCompatButton exitButton = exitDialog.findViewById(R.id.exitAppButton);
                    AppCompatButton cancelButton = exitDialog.findViewById(R.id.cancel_btn);
                    if (response.getExitDialog() != null) {
                        // inflate with a non-null root attaches the popup layout to exitContent
                        // and returns that root, so the lookups below search inside exitContent.
                        View dialogView = getLayoutInflater().inflate(R.layout.layout_custom_popup, exitDialog.findViewById(R.id.exitContent));
                        ImageView dialogImage = dialogView.findViewById(R.id.exitImage);
                        LottieAnimationView lottieAnimation = dialogView.findViewById(R.id.lottie);
                        if (!PIC_Common.isStringNullOrEmpty(response.getExitDialog().getPictureAsset())) {
                            if (response.getExitDialog().getPictureAsset().contains("json")) {
                                dialogImage.setVisibility(View.GONE);
                                lottieAnimation.setVisibility(View.VISIBLE);
                                PIC_Common.setLottieAnimation(lottieAnimation, response.getExitDialog().getPictureAsset());
                                lottieAnimation.setRepeatCount(LottieDrawable.INFINITE);
                                lottieAnimation.setOnClickListener(v -> exitDialog.show());
                            } else {
                                Glide.with(this)
                                        .load(response.getExitDialog().getPictureAsset())
                                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                                        .into(dialogImage);
                                dialogImage.setOnClickListener(v -> exitDialog.show());
                            }
                        } else {
                            // With no asset the image is hidden and the Lottie view keeps its
                            // layout visibility.
                            dialogImage.setVisibility(View.GONE);
                        }
                        TextView titleLabel = dialogView.findViewById(R.id.exitTitle);
                        if (!PIC_Common.isStringNullOrEmpty(response.getExitDialog().getTitleLabel())) {
                            titleLabel.setText(response.getExitDialog().getTitleLabel());
                        } else {
                            titleLabel.setVisibility(View.GONE);
                        }
                        TextView description = dialogView.findViewById(R.id.exitDesc);
                        if (!PIC_Common.isStringNullOrEmpty(response.getExitDialog().getReport())) {
                            description.setText(response.getExitDialog().getReport());
                        } else {
                            description.setVisibility(View.GONE);
                        }
                        Button actionButton = dialogView.findViewById(R.id.exitActionButton);
                        if (!PIC_Common.isStringNullOrEmpty(response.getExitDialog().getHombtnname())) {
                            actionButton.setText(response.getExitDialog().getHombtnname());
                        }
                        if (!PIC_Common.isStringNullOrEmpty(response.getExitDialog().getTASKBTNColor())) {
                            // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". Any
                            // other string throws IllegalArgumentException, which the outer catch
                            // takes, ending the build at this point.
                            actionButton.getBackground().setTint(Color.parseColor(response.getExitDialog().getTASKBTNColor()));
                        }
                        // The custom action button only closes the dialog, and the dismiss
                        // listener then clears exitReady.
                        actionButton.setOnClickListener(v -> exitDialog.dismiss());
                    }
                    // Cancel closes the dialog and clears the flag, so the next back press shows
                    // the dialog again instead of exiting.
                    cancelButton.setOnClickListener(v -> {
                        exitDialog.dismiss();
                        exitReady = false;
                    });
                    exitButton.setOnClickListener(v -> {
                        // The steps after exitApp run only if it returns, which System.exit(0)
                        // normally prevents.
                        exitApp();
                        exitDialog.dismiss();
                        exitReady = false;
                    });
                }
                // Set on every call, so a listener replaced by the welcome popup is restored
                // before the dialog is shown.
                exitDialog.setOnDismissListener(dialog -> exitReady = false);
                // exitReady goes true together with the dialog. While the dialog is showing it
                // takes the back key itself, and cancelling it clears the flag.
                if (shouldShowDialog && !exitDialog.isShowing()) {
                    exitReady = true;
                    exitDialog.show();
                }
                return;
            }
            // Ad mode: the first back press only arms exitReady and shows the press-again toast,
            // and the handler clears the flag 2000 ms later. A press at 0 ms arms it, a second
            // press at 1500 ms exits through the ad, and a second press at 2500 ms only shows the
            // toast again.
            try {
                exitReady = true;
                PIC_Common.showToast(this, getString(R.string.toastonbackpress));
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    public void run() {
                        exitReady = false;
                    }
                }, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On Android 11 and later, opens scan-and-pay for any request code and any result code. That
     * covers the return from the all-files access screen started with code 2296. Below R, only the
     * superclass call runs.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) openScanAndPay();
    }

    /**
     * Calls openScanAndPay after any permission result, granted or not, for every request code.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        openScanAndPay();
    }

    /**
     * Opens the screen whose index the response gives for scan and pay, with every other argument
     * empty. response must already be set.
     */
    public final void openScanAndPay() {
        PIC_Common.openScreen(this, response.getScanAndPayScreenPosition(), "", "",
                "", "", "");
    }

    /**
     * A press with exitReady false goes to showExitDialog(true). A press with exitReady true
     * exits: with ads on, isBackAdsInterstitial "1" exits after an interstitial, "2" after a
     * rewarded ad, and any other value at once. With ads off or the flag null it also exits at
     * once. Each ad path exits on both dismiss and load failure, logging which one happened.
     */
    @Override
    public final void onBackPressed() {
        try {
            if (exitReady) {
                if (PIC_Common.isShowAds() && response.getIsBackAdsInterstitial() != null) {
                    if (response.getIsBackAdsInterstitial().equals("1")) {
                        PIC_AdsUtils.showInterstitial(this,
                                new PIC_AdsUtils.AdsCallBack() {
                                    @Override
                                    public void onAdDismiss(boolean isRewarded) {
                                        PIC_Common.logEvent(PIC_MainScreen.this,"Home", "Interstitial Ad -> Exit (" + isRewarded + ")");
                                        exitApp();
                                    }

                                    @Override
                                    public void onAdFailed() {
                                        PIC_Common.logEvent(PIC_MainScreen.this, "Home","Interstitial Ad Not Loaded -> Exit");
                                        exitApp();
                                    }

                                    @Override
                                    public void onAdShown() {

                                    }
                                });
                    } else if (response.getIsBackAdsInterstitial().equals("2")) {
                        PIC_AdsUtils.showRewarded(this,
                                new PIC_AdsUtils.AdsCallBack() {
                                    @Override
                                    public void onAdDismiss(boolean isRewarded) {
                                        PIC_Common.logEvent(PIC_MainScreen.this,"Home", "Rewarded Ad -> Exit (" + isRewarded + ")");
                                        exitApp();
                                    }

                                    @Override
                                    public void onAdFailed() {
                                        PIC_Common.logEvent(PIC_MainScreen.this, "Home","Rewarded Ad Not Loaded -> Exit");
                                        exitApp();
                                    }

                                    @Override
                                    public void onAdShown() {

                                    }
                                });
                    } else {
                        PIC_Common.logEvent(PIC_MainScreen.this,"Home", "Interstitial Ad Not Loaded -> Exit");
                        exitApp();
                    }
                } else {
                    PIC_Common.logEvent(PIC_MainScreen.this,"Home", "Not Show Ad -> Exit");
                    exitApp();
                }
            } else {
                showExitDialog(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Locks portrait, applies the shared window style and binds every view before anything reads
     * them. updateBalanceText at the end uses the response just read from preferences.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PIC_Common.applyWindowStyle(this);
        setContentView(R.layout.picbucks_activity_bottom_navigation);
        // Opacity pulses between 0.3 and 1.0 for 500 ms each way after a 20 ms start offset and
        // reverses forever, so one full dim-bright-dim cycle lasts 1000 ms.
        blinkAnimation = new AlphaAnimation(0.3f, 1.0f);
        blinkAnimation.setDuration(500);
        blinkAnimation.setStartOffset(20);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        loadingLayout = findViewById(R.id.loadingLayout);
        offerPager = findViewById(R.id.offerPager);
        offerSliderLayout = findViewById(R.id.offerSliderLayout);
        navLayout0 = findViewById(R.id.navLayout0);

        sectionContainer = findViewById(R.id.sectionContainer);
        scanAndPayLayout = findViewById(R.id.scanAndPayLayout);
        navLayout1 = findViewById(R.id.navLayout1);
        navLayout2 = findViewById(R.id.navLayout2);
        navLayout3 = findViewById(R.id.navLayout3);
        navLayout4 = findViewById(R.id.navLayout4);
        scanPayCard = findViewById(R.id.scanPayCard);
        tabIcon1 = findViewById(R.id.tabIcon1);
        tabIcon2 = findViewById(R.id.tabIcon2);
        // Field numbers and view ids differ for the last two tabs: tabIcon3 and tabLabel3 bind the
        // ...4 ids, and tabIcon4 and tabLabel4 bind the ...5 ids. applyTabColors works with the
        // field names.
        tabIcon4 = findViewById(R.id.tabIcon5);
        tabIcon3 = findViewById(R.id.tabIcon4);
        tabLabel1 = findViewById(R.id.tabLabel1);
        tabLabel2 = findViewById(R.id.tabLabel2);
        tabLabel4 = findViewById(R.id.tabLabel5);
        tabLabel3 = findViewById(R.id.tabLabel4);
        balanceText = findViewById(R.id.txtPoints);
        backImage = findViewById(R.id.backImage);
        indicator1 = findViewById(R.id.indicator1);
        activeIndicator = findViewById(R.id.activeIndicator);
        indicator2 = findViewById(R.id.indicator2);
        indicator3 = findViewById(R.id.indicator3);
        profileImage = findViewById(R.id.profileImage);
        greetingText = findViewById(R.id.greetingText);
        earnGridLayout = findViewById(R.id.earnGridLayout);
        earnIcon1 = findViewById(R.id.earnIcon1);
        earnIcon2 = findViewById(R.id.earnIcon2);
        earnIcon3 = findViewById(R.id.earnIcon3);
        earnIcon4 = findViewById(R.id.earnIcon4);
        // Cached data is rendered straight away only when response is already set and the intent
        // carries no "isFromLogin" extra. In every other case PIC_MainScreen_Async is constructed
        // with this activity. Either way, the field is then read from the "HomeData" preference.
        if (response != null && (getIntent().getExtras() == null || !getIntent().getExtras().containsKey("isFromLogin")))
            {
            loadHomeData();
            loadingLayout.setVisibility(View.VISIBLE);
        } else  new PIC_MainScreen_Async(this);
        response = (MainScreen_Response) CommonHelpers.fromJsonPref("HomeData", new Gson(), MainScreen_Response.class);
        if (CommonHelpers.getPrefFlag("isFromNotification") || !CommonHelpers.getPrefFlag("isLogin")) {
            PIC_Common.onHomeLaunch();
        }
        // navLayout0 opens PIC_Bottom_ViewActivity without a type extra, as navLayout1 does in
        // loadHomeData. navLayout3 is set again with the same PRO intent, so its behaviour does
        // not depend on whether loadHomeData has run.
        navLayout0.setOnClickListener(v -> {
            Intent intent = new Intent(this, PIC_Bottom_ViewActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        });
        navLayout3.setOnClickListener(v -> {
            Intent intent = new Intent(this, PIC_Bottom_ViewActivity.class);
            intent.putExtra("type", "PRO");
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        });
        // Runs after response is assigned; with a null response it does nothing.
        updateBalanceText();
    }

    /**
     * Shows the sheet when isHomeBottomSheetEnabled is exactly "1", passing the list as it is,
     * even when null. Any failure is printed.
     */
    public final void showBottomSheetIfEnabled() {
        try {
            if (!PIC_Common.isStringNullOrEmpty(response.getIsHomeBottomSheetEnabled()) && response.getIsHomeBottomSheetEnabled().equals("1")) {
                showBottomSheet(response.getBottomGridehome());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh bottom dialog on each call, so two calls open two sheets. The column count
     * comes from bottomGridSpanSize: "3" gives three columns, so 7 items fill rows of 3, 3 and 1.
     * A null or non-numeric span size throws NumberFormatException, and the empty catch then ends
     * the method without a trace, as it does for any other failure here.
     */
    public final void showBottomSheet(List<BottomGrid> bottomSheetData) {
        try {
            Dialog bottomSheetDialog = new Dialog(this, R.style.CustomDialogStyle_Bottom);
            bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            bottomSheetDialog.setContentView(R.layout.home_botton_fragment);
            TextView dialogTitle = bottomSheetDialog.findViewById(R.id.dialog_title);
            ImageView closeButton = bottomSheetDialog.findViewById(R.id.iv_close);
            RecyclerView gridRecyclerView = bottomSheetDialog.findViewById(R.id.bottom_grid_recylerview);
            dialogTitle.setText(response.getBottomGridSectionTitle());
            // setSelected(true) lets a marquee title scroll; it has an effect only if the layout
            // enables marquee.
            dialogTitle.setSelected(true);

            HomeBottomSheet homeBottomSheetAdapter = new HomeBottomSheet(this, bottomSheetData, position -> {
                BottomGrid data = bottomSheetData.get(position);
                PIC_Common.openScreen(this, data.getScreenIndex(), data.getTitleLabel(), data.getSiteUrl(),
                        data.getHomeiddata(), data.getTaskId(), data.getPictureAsset());
            });

            gridRecyclerView.setAdapter(homeBottomSheetAdapter);
            gridRecyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), Integer.parseInt(response.getBottomGridSpanSize())));
            closeButton.setOnClickListener(v -> bottomSheetDialog.dismiss());
            bottomSheetDialog.setOnDismissListener(dialog -> {
            });
            bottomSheetDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * On completion, removes the first row whose homeiddata equals taskId, refreshes the balance,
     * removes the whole quick task section when no rows remain, and sets RESULT_OK with isSuccess
     * and id. A taskId that matches no row still updates the balance and the result.
     * quickTaskPosition is reset in every case, so a stale index cannot be reused after rows
     * shift.
     */
    public final void onQuickTaskResult(String taskId, boolean isCompleted) {
        if (isCompleted) {
            try {
                // Matching by id finds the row even if rows have moved since the task was opened.
                for (int i = 0; i < quickTasksAdapter.items.size(); i++) {
                    if (quickTasksAdapter.items.get(i).getHomeiddata().equals(taskId)) {
                        quickTasksAdapter.items.remove(i);
                        quickTasksAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                updateBalanceText();
                if (quickTasksAdapter.items.size() == 0) {
                    sectionContainer.removeView(quickTaskView);
                }
                // The result carries isSuccess, which is always true here, and the id. It reaches
                // a caller only if this activity was started for a result.
                Intent resultIntent = new Intent();
                resultIntent.putExtra("isSuccess", isCompleted);
                resultIntent.putExtra("id", taskId);
                setResult(Activity.RESULT_OK, resultIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        quickTaskPosition = -1;
    }

    /**
     * The save step comes first and the flag reset after it. Logged-in users also trigger
     * PIC_Get_WalletBalance_Async on each resume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        applyTabColors();
        // Example: homedelaydata is "30" and the user comes back after 20 s. ready is still false,
        // so nothing is saved and both flags are cleared. When the timer finishes later it sets
        // ready, but pending is false, so the next resume only clears it again.
        if (quickTaskPending && quickTaskReady && quickTaskPosition >= 0) new PIC_SaveQuickTaskAsync(this, quickTasksAdapter.items.get(quickTaskPosition).getHomepointdata(), quickTasksAdapter.items.get(quickTaskPosition).getHomeiddata());
        updateBalanceText();
        quickTaskPending = false;
        quickTaskReady = false;
        if (CommonHelpers.getPrefFlag("isLogin")) {
            new PIC_Get_WalletBalance_Async(this);
        }
    }

    /**
     * A quick task counts as done once the user has stayed on it for its homedelaydata seconds
     * (none when unset); onResume then saves it.
     */
    public final void startQuickTaskTimer(PIC_Home_Data_Item task) {
        long stay;
        try {
            // homedelaydata, in seconds, becomes milliseconds: " 15 " trims to 15 and gives 15000
            // ms. Null, blank or non-numeric text throws inside the try and gives 0. For 0, or a
            // negative value, CountDownTimer.start calls onFinish at once, so the task counts as
            // ready immediately.
            stay = Long.parseLong(task.getHomedelaydata().trim()) * 1000L;
        } catch (Exception e) {
            stay = 0L;
        }
        // Cleared before the new timer starts, so an earlier timer that already finished cannot
        // mark this task ready.
        quickTaskReady = false;
        if (countDownTimer != null) countDownTimer.cancel();
        countDownTimer = new CountDownTimer(stay, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                quickTaskReady = true;
            }
        }.start();
    }

    /**
     * What a closed dialog leaves to do without the screen at hand: the same as a skipped home
     * dialog.
     */
    public static void onDialogDismissed() {
        scheduleDelayed();
    }

    /**
     * Shows the bottom sheet once the dialog before it has closed.
     */
    public static class DismissTask implements Runnable {
        /**
         * As a static nested class it holds no implicit outer reference, so the screen is reached
         * only through this field.
         */
        public final PIC_MainScreen screen;

        public DismissTask(PIC_MainScreen screen) {
            this.screen = screen;
        }

        @Override
        public void run() {
            screen.showBottomSheetIfEnabled();
        }
    }

    /**
     * Closes the dialog once the ad shown over it is done.
     */
    public static class AdDialogCallback extends DismissDialogListener {
        public AdDialogCallback(Dialog dialog) {
            super(dialog);
        }
    }
}
