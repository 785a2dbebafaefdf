/*
 * Shows the details of one task and lets the user share it. onCreate reads the taskId extra, keeps
 * the content hidden and starts GetOfferDetails_Async; showOfferDetails then fills the views from
 * an OfferDetails_Model and reveals them. Each of the three share buttons sends a type code ("1",
 * "2" or "3"). If no refer response is cached yet, the button starts SaveShareOffer_Async with
 * that code; otherwise it sets the code on the cached referResponse and passes it to
 * handleReferResponse. Type "3" copies a link, and any other type goes to shareImageContent, which
 * shares a cached image, downloads one, or shares text only.
 */
package com.app.picbucks.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.app.picbucks.Adapter.SimpleText_Adapter;
import com.app.picbucks.Async.GetOfferDetails_Async;
import com.app.picbucks.Async.PIC_DownloadImageShare_Async;
import com.app.picbucks.Async.SaveShareOffer_Async;
import com.app.picbucks.Models.OfferDetails_Model;
import com.app.picbucks.Models.PIC_ReferResponseModel;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_AdsUtils;
import com.app.picbucks.Utils.PIC_Common;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.safedk.android.utils.Logger;
import com.valmenex.CommonHelpers;

import java.io.File;

/**
 * Activity whose taskId and referResponse fields are read and written by the static listener
 * classes below, which hold a reference back to it.
 */
public class PIC_OfferDetails extends AppCompatActivity {


    public AppCompatButton actionButton;
    public ImageView gameImage,youtubeThumbnail;
    public LottieAnimationView animationView;
    public LinearLayout imageLayout;
    public RelativeLayout videoLayout,detailsContainer;
    public LinearLayout  mainLayout, clickLayout;
    public TextView titleMarqueeText, titleText, pointsText, reportText, noteText, sharePointText;
    public RelativeLayout  youtubeLayout, shareLayout, noteLayout, stepsLayout, secondStepsLayout;
    public WebView stepsWebView, secondStepsWebView;
    /**
     * Comes from the "taskId" intent extra and is null when the extra is missing. It is sent with
     * every share request and appended to the names of cached share images, so the same image URL
     * gets a separate file for each task.
     */
    public String taskId;
    public ImageView genericShareButton,copyLinkButton, whatsAppShareButton;
    /**
     * Stays null until handleReferResponse stores a response; each share listener tests it for
     * null to decide between a new request and reusing this one.
     */
    public PIC_ReferResponseModel referResponse;
    public RecyclerView  stepsRecycler, secondStepsRecycler;
    public static final int ZERO = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Locks the screen to portrait before the layout is inflated, so the screen is laid out
        // only in portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PIC_Common.applyWindowStyle(this);
        setContentView(R.layout.activity_offerdetails);

        taskId = getIntent().getStringExtra("taskId");

        shareLayout = findViewById(R.id.share_layout);
        genericShareButton = findViewById(R.id.genericShareButton);

        detailsContainer = findViewById(R.id.detailsContaininer);
        mainLayout = findViewById(R.id.mainLayout2);
        gameImage = findViewById(R.id.gameImage);
        titleText = findViewById(R.id.titleText);
        imageLayout = findViewById(R.id.imageview_layout);

        animationView = findViewById(R.id.background_animation);
        clickLayout = findViewById(R.id.clickLayout);
        actionButton = findViewById(R.id.actionButton);
        pointsText = findViewById(R.id.homepoints);
        titleMarqueeText = findViewById(R.id.titleMarquee);
        reportText = findViewById(R.id.reportingName);
        noteText = findViewById(R.id.noteMessage);
        videoLayout = findViewById(R.id.videoLayout);
        youtubeLayout = findViewById(R.id.youtubeLayout);
        stepsLayout = findViewById(R.id.stepsLayout);
        noteLayout = findViewById(R.id.noteLayout);
        // The ids look crossed: stepsWebView is bound to R.id.steps2 and secondStepsWebView to
        // R.id.steps. Keep that pairing in mind when editing the layout.
        stepsWebView = findViewById(R.id.steps2);
        secondStepsLayout = findViewById(R.id.stepsLayout2);
        secondStepsWebView = findViewById(R.id.steps);
        youtubeThumbnail = findViewById(R.id.youtubeThumbnail);
        stepsRecycler = findViewById(R.id.recycle2);
        secondStepsRecycler = findViewById(R.id.recycle3);
        sharePointText = findViewById(R.id.homepoints2);
        whatsAppShareButton = findViewById(R.id.whatsappShareButtton);
        copyLinkButton = findViewById(R.id.copyLinkButton);

        // INVISIBLE keeps mainLayout's space in the layout while GONE removes detailsContainer
        // entirely; showOfferDetails makes both VISIBLE once data has arrived.
        mainLayout.setVisibility(View.INVISIBLE);
        detailsContainer.setVisibility(View.GONE);

        // The constructor alone starts the request, and the object is not kept, so nothing here
        // can cancel it or read its result.
        new GetOfferDetails_Async(PIC_OfferDetails.this, taskId);

    }

    /**
     * Does nothing at all when getGAMETAskDetails() is null, so the content stays hidden.
     * Otherwise every section is shown, hidden or filled from the model, and the content is
     * revealed partway through.
     */
    public final void showOfferDetails(final OfferDetails_Model detailModel) {
        if (detailModel.getGAMETAskDetails() != null) {
            // The code "1" shows an interstitial and "2" a rewarded ad, both with a null second
            // argument; null or any other value shows no ad.
            if (detailModel.getTASKShowIntersTitial() != null && detailModel.getTASKShowIntersTitial().equals("1")) {
                PIC_AdsUtils.showInterstitial(PIC_OfferDetails.this, null);
            }else if (detailModel.getTASKShowIntersTitial()!=null&&detailModel.getTASKShowIntersTitial().equals("2")) {
                PIC_AdsUtils.showRewarded(PIC_OfferDetails.this, null);
            }


            // The HTML note is loaded with JavaScript enabled and a null base URL. Any exception
            // is only printed, so a failure here does not stop the rest of the screen from being
            // filled.
            try {
                if (!PIC_Common.isStringNullOrEmpty(detailModel.getTASKHOMENote())) {
                    WebView webView = findViewById(R.id.noteWebview);
                    webView.getSettings().setJavaScriptEnabled(true);
                    webView.setVisibility(View.VISIBLE);
                    webView.loadDataWithBaseURL(null, detailModel.getTASKHOMENote(), "text/html", "UTF-8", null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // A symbol containing ".json" anywhere, for example "coin.json", goes to the Lottie
            // view and loops forever; any other value is loaded as an image by Glide. A null
            // symbol leaves both views as the layout set them.
            if (detailModel.getGAMETAskDetails().getSymbol() != null) {
                if (detailModel.getGAMETAskDetails().getSymbol().contains(".json")) {
                    gameImage.setVisibility(View.GONE);
                    animationView.setVisibility(View.VISIBLE);
                    PIC_Common.setLottieAnimation(animationView, detailModel.getGAMETAskDetails().getSymbol());
                    animationView.setRepeatCount(LottieDrawable.INFINITE);

                } else {
                    gameImage.setVisibility(View.VISIBLE);
                    animationView.setVisibility(View.GONE);
                    // Loading through the application context binds the Glide request to the
                    // application's lifecycle instead of this activity's.
                    Glide.with(this.getApplicationContext()).load(detailModel.getGAMETAskDetails().getSymbol()).listener(new GameImageListener(this)).into(gameImage);


                }
            }


            // The listener keeps this model, so a tap always uses the data from the latest call to
            // showOfferDetails.
            actionButton.setOnClickListener(new ActionButtonClickListener(this, detailModel));


            // The same label fills both title views; setSelected(true) is what lets a
            // marquee-ellipsized TextView start scrolling.
            if (detailModel.getGAMETAskDetails().getTitleLabel() != null) {
                titleMarqueeText.setText(detailModel.getGAMETAskDetails().getTitleLabel());
                titleText.setText(detailModel.getGAMETAskDetails().getTitleLabel());
                titleMarqueeText.setSelected(true);
            }

            if (detailModel.getGAMETAskDetails().getReport() != null) {
                reportText.setText(detailModel.getGAMETAskDetails().getReport());
                reportText.setSelected(true);
            }


            // setText is wrapped in its own try so a failure here is printed and the later
            // sections still run.
            if (detailModel.getGAMETAskDetails().getHomepointdata() != null) {
                try {
                    pointsText.setText(detailModel.getGAMETAskDetails().getHomepointdata());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A null or empty link hides the whole video section. Otherwise the inner test always
            // passes, so the image layout is hidden and the link itself is loaded by Glide into
            // the thumbnail view.
            if (detailModel.getGAMETAskDetails().getGAMEYOUTUBELink() != null && !detailModel.getGAMETAskDetails().getGAMEYOUTUBELink().isEmpty()) {
                youtubeLayout.setVisibility(View.VISIBLE);
                if (detailModel.getGAMETAskDetails().getGAMEYOUTUBELink() != null && !detailModel.getGAMETAskDetails().getGAMEYOUTUBELink().isEmpty()) {
                    //video from youtube link
                    imageLayout.setVisibility(View.GONE);
                    videoLayout.setVisibility(View.VISIBLE);
                    Glide.with(this.getApplicationContext()).load(detailModel.getGAMETAskDetails().getGAMEYOUTUBELink()).listener(new ThumbnailListener()).into(youtubeThumbnail);


                } else {
                    videoLayout.setVisibility(View.GONE);
                    imageLayout.setVisibility(View.VISIBLE);
                }
            } else {
                youtubeLayout.setVisibility(View.GONE);
            }
            // clickLayout's handler receives this activity, the model and the constant 2.
            clickLayout.setOnClickListener(new CloseAfterAdClickListener(PIC_OfferDetails.this, detailModel, 2));

            // Both containers become visible only here, after the header, image and video sections
            // have been filled.
            mainLayout.setVisibility(View.VISIBLE);
            detailsContainer.setVisibility(View.VISIBLE);

            //sharing part
            if (detailModel.getGAMETAskDetails().getTASKShareTask() != null && detailModel.getGAMETAskDetails().getTASKShareTask().equals("1")) {
                // The share section appears only when getTASKShareTask() equals "1"; any other
                // value, including null, hides it, and its buttons then keep no listeners.
                shareLayout.setVisibility(View.VISIBLE);
                sharePointText.setText(detailModel.getGAMETAskDetails().getTSKSharePoint());
                // Each optional text is set only when it is not null or empty; otherwise the text
                // from the layout stays.
                if (!PIC_Common.isStringNullOrEmpty(detailModel.getGAMETAskDetails().getShareBTNNote())) {
                    ((TextView) findViewById(R.id.share_btn_note)).setText(detailModel.getGAMETAskDetails().getShareBTNNote());
                }

                if (!PIC_Common.isStringNullOrEmpty(detailModel.getGAMETAskDetails().getShareNOTE())) {
                    ((TextView) findViewById(R.id.note)).setText(detailModel.getGAMETAskDetails().getShareNOTE());
                }
                if (!PIC_Common.isStringNullOrEmpty(detailModel.getGAMETAskDetails().getShareTITLE())) {
                    ((TextView) findViewById(R.id.share_title)).setText(detailModel.getGAMETAskDetails().getShareTITLE());
                }
                if (!PIC_Common.isStringNullOrEmpty(detailModel.getGAMETAskDetails().getShareableText())) {
                    ((TextView) findViewById(R.id.share_tv_refer)).setText(detailModel.getGAMETAskDetails().getShareableText());
                }

                // The three buttons send the type codes "1", "2" and "3" respectively through
                // their listeners.
                whatsAppShareButton.setOnClickListener(new WhatsAppShareClickListener(this));

                genericShareButton.setOnClickListener(new ChooserShareClickListener(this));

                copyLinkButton.setOnClickListener(new CopyLinkClickListener(this));
            } else {
                shareLayout.setVisibility(View.GONE);
            }

            //set note message layout
            if (detailModel.getGAMETAskDetails().getNoteMessage() != null && !detailModel.getGAMETAskDetails().getNoteMessage().isEmpty()) {
                noteLayout.setVisibility(View.VISIBLE);
                // The message is shown with a "Note: " prefix; it is also shown in the alert
                // dialog at the end of this method.
                noteText.setText("Note: " + detailModel.getGAMETAskDetails().getNoteMessage());

            } else {
                noteLayout.setVisibility(View.GONE);
            }


            // A non-empty first step list is shown in the RecyclerView and the web view is hidden.
            // Without it, the HTML steps string is shown instead, and if that is also null or
            // empty the whole steps layout is hidden.
            if (detailModel.getGAMETAskDetails().getFOOTSTEPone()!= null && detailModel.getGAMETAskDetails().getFOOTSTEPone().size() > 0) {
                stepsRecycler.setLayoutManager(new LinearLayoutManager(PIC_OfferDetails.this));
                SimpleText_Adapter simpleTextAdapter = new SimpleText_Adapter(detailModel.getGAMETAskDetails().getFOOTSTEPone(), PIC_OfferDetails.this);
                stepsRecycler.setAdapter(simpleTextAdapter);
                stepsRecycler.setVisibility(View.VISIBLE);
                stepsWebView.setVisibility(View.GONE);
            } else {
                if (!PIC_Common.isStringNullOrEmpty(detailModel.getGAMETAskDetails().getGAMEStapes())) {
                    stepsWebView.setBackgroundColor(getColor(R.color.black_shade_1));
                    stepsWebView.loadData(detailModel.getGAMETAskDetails().getGAMEStapes(), "text/html", "UTF-8");

                    // The second loadData replaces what the first one loaded, so the steps are
                    // shown wrapped in a white font tag on the dark background set above.
                    String data = "<font color='white'>" + detailModel.getGAMETAskDetails().getGAMEStapes() + "</font>";
                    stepsWebView.loadData(data, "text/html", "UTF-8");
                } else {
                    stepsLayout.setVisibility(View.GONE);
                }
            }

            // second all generated steps
            if (detailModel.getGAMETAskDetails().getGAMETNClist() != null && detailModel.getGAMETAskDetails().getGAMETNClist().size() > 0) {
                // The second block shows getGAMETNClist when it is non-empty. Its fallback reuses
                // the same getGAMEStapes HTML as the first block, without the white font wrapper.
                secondStepsRecycler.setLayoutManager(new LinearLayoutManager(PIC_OfferDetails.this));
                SimpleText_Adapter simpleTextAdapter = new SimpleText_Adapter(detailModel.getGAMETAskDetails().getGAMETNClist(), PIC_OfferDetails.this);
                secondStepsRecycler.setAdapter(simpleTextAdapter);
                secondStepsRecycler.setVisibility(View.VISIBLE);
                secondStepsWebView.setVisibility(View.GONE);
            } else {
                if (!PIC_Common.isStringNullOrEmpty(detailModel.getGAMETAskDetails().getGAMEStapes())) {
                    secondStepsWebView.setBackgroundColor(getColor(R.color.black_shade_1));
                    secondStepsWebView.loadData(detailModel.getGAMETAskDetails().getGAMEStapes(), "text/html", "UTF-8");

                } else {
                        secondStepsLayout.setVisibility(View.GONE);
                }
            }

            // A null button name leaves the label from the layout.
            if (detailModel.getGAMETAskDetails().getHombtnname() != null) {
                actionButton.setText(detailModel.getGAMETAskDetails().getHombtnname());

            }

            // A non-empty note also opens a dialog titled "Important Note!" each time this method
            // runs, with false passed as the last argument.
            if (!PIC_Common.isStringNullOrEmpty(detailModel.getGAMETAskDetails().getNoteMessage())) {
                PIC_Common.showAlertDialog(this, "Important Note!", detailModel.getGAMETAskDetails().getNoteMessage(), false);

            }


        }
    }

    /**
     * Stores the response before checking it, so a null argument clears the cached response and
     * does nothing else. Any exception, for example from a null type code, is swallowed silently.
     */
    public final void handleReferResponse(PIC_ReferResponseModel referResponse) {
        try {
            this.referResponse = referResponse;
            if (this.referResponse != null) {
                // Type "3" puts getSAVEshareURl() on the clipboard under the label "Copied Text"
                // and shows a toast. A failure there is printed and no toast appears.
                if (referResponse.getTypeOf().equals("3")) {
                    try {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("Copied Text", this.referResponse.getSAVEshareURl());
                        clipboard.setPrimaryClip(clip);
                        PIC_Common.showToast(PIC_OfferDetails.this, "Copied!");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Every type other than "3" ends up in shareImageContent, whichever way this
                    // image test goes.
                    if (this.referResponse.getReferralsShareImage() != null && !this.referResponse.getReferralsShareImage().isEmpty()) {
                        shareImageContent();
                    } else {
                        shareImageContent();
                    }
                    }
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * Reads the cached referResponse, so it must be set first; if it is null, the exception is
     * caught and printed and nothing is shared.
     */
    public final void shareImageContent() {
        try {
            Log.e("shareoffer", "shareImageContent: enter");
            // The image path needs a non-blank image URL and type "1" or "2"; everything else
            // shares text only. A null image URL throws here and is caught by the outer catch, so
            // nothing is shared.
            if (referResponse.getReferralsShareImage().trim().length() > 0 && (referResponse.getTypeOf().equals("1") || referResponse.getTypeOf().equals("2"))) {
                Log.e("shareoffer", "shareImageContent: enter if");

                // Images are cached under an "images" folder in internal storage, and the folder
                // is created on first use.
                File storageDir = new File(getFilesDir(), "images");
                if (!storageDir.exists()) {
                    storageDir.mkdirs();
                }
                // The file name comes from the last URL segment. With taskId 42, "…/banner.jpg"
                // becomes "banner_42.jpg" and "…/a.webp" becomes "a_42.png". "…/a.jpg?x=1" gives
                // the extension ".jpg?x=1", which is replaced by ".png", so the file is
                // "a_42.png". A segment without a dot, such as "img", gets no taskId suffix and
                // becomes "img.png".
                String[] split = referResponse.getReferralsShareImage().trim().split("/");
                String ext = "";
                if (split[split.length - 1].contains(".")) {
                    ext = split[split.length - 1].substring(split[split.length - 1].lastIndexOf("."));
                    split[split.length - 1] = split[split.length - 1].substring(0, split[split.length - 1].lastIndexOf(".")) + "_" + taskId;
                }
                if (!((ext.equals(".png")) || (ext.equals(".jpg")) || (ext.equals(".gif")))) {
                    ext = ".png";
                }
                File file = new File(storageDir, split[split.length - 1] + ext);
                // An image that was already downloaded is shared straight from disk through a
                // FileProvider URI, with read permission granted to the receiver.
                if (file.exists()) {
                    try {
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        Uri uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", file);
                        shareIntent.setType("image/*");
                        if (referResponse.getReferralsShareImage().contains(".gif")) {
                            shareIntent.setType("image/gif");
                        } else {
                            shareIntent.setType("image/*");
                        }
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                        // Type "1" sends getShareableText() as it is, while type "2" sends it with
                        // the HTML converted to plain text.
                        shareIntent.putExtra(
                                Intent.EXTRA_TEXT,
                                (referResponse.getTypeOf().equals("1") ? referResponse.getShareableText() : Html.fromHtml(referResponse.getShareableText()).toString()));
                        // Type "1" is limited to one package and started without a chooser. If
                        // that app is not installed, startActivity throws
                        // ActivityNotFoundException, which is printed by the catch below.
                        if (referResponse.getTypeOf().equals("1")) {
                            shareIntent.setPackage("com.whatsapp");
                            PIC_OfferDetails.this.startActivitySafely(PIC_OfferDetails.this, shareIntent);
                        } else if (referResponse.getTypeOf().equals("2")) {
                            PIC_OfferDetails.this.startActivitySafely(PIC_OfferDetails.this,Intent.createChooser(shareIntent, "Share Task"));
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // When there is no network, nothing happens and no message is shown.
                    if (PIC_Common.isNetworkAvailable(this)) {
                        // The download task gets the target file, the image URL, the share text
                        // and a flag: "1" for the single-app target, "" for the chooser. For type
                        // "1" it sends getShareTextWhatsApp(), not the getShareableText() used by
                        // the cached-file branch.
                        PIC_DownloadImageShare_Async downloadImageShareAsync =
                                new PIC_DownloadImageShare_Async(
                                        PIC_OfferDetails.this, //Activity
                                        file, //File Path
                                        referResponse.getReferralsShareImage(), //URL
                                        (referResponse.getTypeOf().equals("1") ? referResponse.getShareTextWhatsApp() : Html.fromHtml(referResponse.getShareableText()).toString()),  //Share Text
                                        referResponse.getTypeOf().equals("1") ? "1" : "" // WhatsApp, else the chooser
                                );
                        downloadImageShareAsync.execute();
                    }
                }
            } else {
                // The text-only share always goes through a chooser, even for type "1", where the
                // intent is also limited to the single package.
                try {
                    Intent textIntent = new Intent(Intent.ACTION_SEND);
                    textIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    textIntent.putExtra(
                            Intent.EXTRA_TEXT,
                            (referResponse.getTypeOf().equals("1") ? referResponse.getShareTextWhatsApp() : Html.fromHtml(referResponse.getShareableText()).toString()));
                    if (referResponse.getTypeOf().equals("1")) {
                        textIntent.setPackage("com.whatsapp");
                    }
                    textIntent.setType("text/plain");
                    PIC_OfferDetails.this.startActivitySafely(PIC_OfferDetails.this,Intent.createChooser(textIntent, "Share Task"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns quietly on a null intent; otherwise calls startActivity on the given context after
     * writing a log line, and any exception from startActivity reaches the caller.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        context.startActivity(intent);
    }

    /**
     * On success it puts the circular_image drawable behind the loaded picture. Both callbacks
     * return false, so Glide still sets the image or the error on the target itself.
     */
    static class GameImageListener implements RequestListener<Drawable> {
        public final PIC_OfferDetails activity;

        public GameImageListener(final PIC_OfferDetails activity) {
            super();
            this.activity = activity;
        }

        @Override
        public boolean onLoadFailed(final GlideException glideException, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(final Drawable drawable, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
            this.activity.gameImage.setBackground(this.activity.getApplicationContext().getResources().getDrawable(R.drawable.circular_image));
            return false;
        }
    }

    /**
     * Action button handler. It needs CommonHelpers.getPrefFlag("isLogin") to be true, else promptLogin runs; offline it
     * only shows a toast. getHomeiddata() fills two consecutive arguments of openScreen.
     */
    static class ActionButtonClickListener implements View.OnClickListener
    {
        /**
         * Held for the life of the listener and reused on every tap.
         */
        public final PIC_OfferDetails activity;
        public final OfferDetails_Model detailModel;

        public ActionButtonClickListener(final PIC_OfferDetails activity, final OfferDetails_Model detailModel) {
            this.activity = activity;
            this.detailModel = detailModel;
        }

        @Override
        public void onClick(final View view) {
            if (CommonHelpers.getPrefFlag("isLogin")) {
                if (PIC_Common.isNetworkAvailable(this.activity)) {
                    // The event is logged only when the user is logged in and online, just before
                    // openScreen runs.
                    PIC_Common.logEvent(this.activity, "Task_Details", "Action Button Clicked");
                    PIC_Common.openScreen(this.activity, this.detailModel.getGAMETAskDetails().getScreenIndex(), this.detailModel.getGAMETAskDetails().getTitleLabel(), this.detailModel.getGAMETAskDetails().getSiteUrl(), this.detailModel.getGAMETAskDetails().getHomeiddata(), this.detailModel.getGAMETAskDetails().getHomeiddata(), this.detailModel.getGAMETAskDetails().getPictureAsset());
                }
                else {
                    PIC_Common.showToast(this.activity, "No internet connection");
                }
            }
            else {
                PIC_Common.promptLogin(this.activity);
            }
        }
    }

    /**
     * Both callbacks return false and do nothing else, so Glide handles success and failure in its
     * default way.
     */
    static class ThumbnailListener implements RequestListener<Drawable> {

        public ThumbnailListener() {
        }

        @Override
        public boolean onLoadFailed(final GlideException glideException, final Object model, final Target<Drawable> target, final boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(final Drawable drawable, final Object model, final Target<Drawable> target, final DataSource dataSource, final boolean isFirstResource) {
            return false;
        }
    }

    /**
     * When no response is cached, a tap asks SaveShareOffer_Async for one with type "1". Later
     * taps reuse the cached response, so the server request is made at most once while it stays
     * cached.
     */
    static class WhatsAppShareClickListener implements View.OnClickListener
    {
        public final PIC_OfferDetails activity;

        public WhatsAppShareClickListener(final PIC_OfferDetails activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View view) {
            if (CommonHelpers.getPrefFlag("isLogin")) {
                if (PIC_Common.isNetworkAvailable(this.activity)) {
                    if (this.activity.referResponse == null) {
                        new SaveShareOffer_Async(this.activity, this.activity.taskId, "1");
                    }
                    else {
                        // Changes the shared cached response, so its type code always matches the
                        // last share button pressed.
                        this.activity.referResponse.setTypeOf("1");
                        this.activity.handleReferResponse(this.activity.referResponse);
                    }
                }
                else {
                    PIC_Common.showToast(this.activity, "No internet connection");
                }
            }
            else {
                PIC_Common.promptLogin(this.activity);
            }
        }
    }

    /**
     * Same flow as the single-app listener but with type "2", which ends in a share chooser.
     */
    static class ChooserShareClickListener implements View.OnClickListener
    {
        public final PIC_OfferDetails activity;

        public ChooserShareClickListener(final PIC_OfferDetails activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View view) {
            if (CommonHelpers.getPrefFlag("isLogin")) {
                if (PIC_Common.isNetworkAvailable(this.activity)) {
                    if (this.activity.referResponse == null) {
                        new SaveShareOffer_Async(this.activity, this.activity.taskId, "2");
                    }
                    else {
                        this.activity.referResponse.setTypeOf("2");
                        this.activity.handleReferResponse(this.activity.referResponse);
                    }
                }
                else {
                    PIC_Common.showToast(this.activity, "No internet connection");
                }
            }
            else {
                PIC_Common.promptLogin(this.activity);
            }
        }
    }

    /**
     * Same flow with type "3", which handleReferResponse turns into a clipboard copy of the share
     * URL.
     */
    static class CopyLinkClickListener implements View.OnClickListener
    {
        public final PIC_OfferDetails activity;

        public CopyLinkClickListener(final PIC_OfferDetails activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View view) {
            if (CommonHelpers.getPrefFlag("isLogin")) {
                if (PIC_Common.isNetworkAvailable(this.activity)) {
                    if (this.activity.referResponse == null) {
                        // Without a cached response, copying the link still needs a successful
                        // request first; nothing is copied until a response reaches
                        // handleReferResponse.
                        new SaveShareOffer_Async(this.activity, this.activity.taskId, "3");
                    }
                    else {
                        this.activity.referResponse.setTypeOf("3");
                        this.activity.handleReferResponse(this.activity.referResponse);
                    }
                }
                else {
                    PIC_Common.showToast(this.activity, "No internet connection");
                }
            }
            else {
                PIC_Common.promptLogin(this.activity);
            }
        }
    }
}
