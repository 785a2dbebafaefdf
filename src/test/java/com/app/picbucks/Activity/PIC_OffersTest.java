/*
 * Covers the offer list, offer details and the web screen against the StubServer. Before each test
 * the server is started and forgetFileProviderRoots is called. shown waits until mainLayout is
 * visible, which the tests take as the details reply being shown, and offer builds the details
 * screen for a taskId extra. The sharing tests first tap copy so that referResponse is loaded,
 * because the share buttons read their picture address from it.
 */
package com.app.picbucks.Activity;

import static com.app.picbucks.PIC_TestSupport.FAILURE;
import static com.app.picbucks.PIC_TestSupport.alertMessage;
import static com.app.picbucks.PIC_TestSupport.follow;
import static com.app.picbucks.PIC_TestSupport.forgetFileProviderRoots;
import static com.app.picbucks.PIC_TestSupport.signIn;
import static com.app.picbucks.PIC_TestSupport.tapHomeTile;
import static com.app.picbucks.PIC_TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Adapter.TaskOfferList_Adapter;
import com.app.picbucks.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

import picbucks.stub.StubServer;

/** The offer list, offer details with its action and share buttons, and the web screen. */
@RunWith(RobolectricTestRunner.class)
public class PIC_OffersTest {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        forgetFileProviderRoots();
    }

    /** The details screen once the server's reply shows. */
    static PIC_OfferDetails shown(PIC_OfferDetails details) throws Exception {
        waitFor(() -> details.mainLayout.getVisibility() == View.VISIBLE);
        return details;
    }

    static PIC_OfferDetails offer(String taskId) throws Exception {
        return shown(Robolectric.buildActivity(PIC_OfferDetails.class, new Intent().putExtra("taskId", taskId)).setup().get());
    }

    @Test
    public void anOfferOpensItsDetailsWhoseActionOpensTheWebScreen() throws Exception {
        signIn("offers@example.com", "");
        // the home grid's "Offers" tile, screen index 4
        PIC_OfferList list = follow(tapHomeTile(0), PIC_OfferList.class);
        RecyclerView offers = list.findViewById(R.id.offerListOffers);
        // The adapter is set only once the list reply arrives, hence the null check before the
        // item count.
        waitFor(() -> offers.getAdapter() != null && offers.getAdapter().getItemCount() == 3);
        // Scrolling to position 2 makes the third row get a bound view holder, which may not exist
        // before.
        offers.scrollToPosition(2);
        waitFor(() -> offers.findViewHolderForAdapterPosition(2) != null);
        View offer = offers.findViewHolderForAdapterPosition(2).itemView;
        assertEquals("150", ((TextView) offer.findViewById(R.id.homepointText)).getText().toString());
        offer.performClick();
        PIC_OfferDetails details = shown(follow(list, PIC_OfferDetails.class));
        assertEquals("Sign up for News Daily", details.titleText.getText().toString());

        details.actionButton.performClick();
        PIC_Web web = follow(details, PIC_Web.class);
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.myweb));
        // The action opens the web screen on a URL that ends in the task's id, 103 for this third
        // offer.
        assertEquals("https://picbucks.example/go/103", page.getLastLoadedUrl());

        // a link to a page on the screen's blocked list shows the offline page that ships with the app
        page.performSuccessfulPageLoadClientCallbacks();
        // The client's override hook is called directly, as a page link would call it.
        page.getWebViewClient().shouldOverrideUrlLoading(web.webView, "https://picbucks.example/blocked/page");
        waitFor(() -> "file:///android_asset/no_internet.html".equals(page.getLastLoadedUrl()));
        // Reading one byte shows that the offline page exists in the assets and is not empty.
        assertTrue(web.getAssets().open("no_internet.html").read() > 0);
    }

    @Test
    public void aRowBoundToAnotherOfferShowsThatOffersTagsPointsShareAndTint() throws Exception {
        signIn("offer-rows@example.com", "");
        PIC_OfferList list = Robolectric.buildActivity(PIC_OfferList.class).setup().get();
        waitFor(() -> list.offerList.getAdapter() != null);
        TaskOfferList_Adapter adapter = (TaskOfferList_Adapter) list.offerList.getAdapter();
        // One holder is bound to row 0 and then to row 2. Every assertion checks that row 2's
        // state replaced row 0's: one tag, no points, no share and its own tint.
        TaskOfferList_Adapter.SavedHolder row = adapter.createViewHolder(list.offerList, 0);
        adapter.bindViewHolder(row, 0);
        // "Sign up for News Daily", here with no points value, bound where "Install Quiz Master" was
        adapter.items.get(2).setHomepointdata(null);
        adapter.bindViewHolder(row, 2);
        assertEquals(1, row.tagsLayout.getChildCount());
        assertEquals("Fast", ((TextView) row.tagsLayout.getChildAt(0)).getText().toString());
        assertEquals(View.GONE, row.homepointLayout.getVisibility());
        assertEquals(View.GONE, row.shareLayout.getVisibility());
        // PorterDuffColorFilter equality compares the color and the mode, so a new filter can be
        // matched against the background's.
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#FFF3E0"), PorterDuff.Mode.SRC_IN), row.itemView.getBackground().getColorFilter());
    }

    @Test
    public void aGuestIsAskedToSignInByTheActionButton() throws Exception {
        // No one has signed in here, so the user is a guest.
        PIC_OfferDetails details = offer("101");
        details.actionButton.performClick();
        assertEquals(PIC_SignIn.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void copyPutsTheLinkOnTheClipboardAndShareHandsTheImageWithTheText() throws Exception {
        // The invite code from the sign-in reply is what the copied link must carry as ref.
        String code = signIn("sharer@example.com", "").get("UserInviteCode").getAsString();
        PIC_OfferDetails details = offer("101");
        details.copyLinkButton.performClick();
        waitFor(() -> details.referResponse != null);
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://picbucks.example/offer/101?ref=" + code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // the WhatsApp share downloads the offer's picture into the cache, which the next share uses
        details.whatsAppShareButton.performClick();
        // The share is started only after the picture has been downloaded, so the wait covers the
        // download.
        waitFor(() -> shadowOf(details).getNextStartedActivity() != null);
        // The picture is saved under the files directory in images, and the bytes must decode as a
        // bitmap.
        byte[] png = Files.readAllBytes(new File(details.getFilesDir(), "images/o101b_101.png").toPath());
        assertNotNull(BitmapFactory.decodeByteArray(png, 0, png.length));
        details.genericShareButton.performClick();
        Intent share = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The generic share reuses the cached file through the app's FileProvider authority and
        // does not download it again.
        assertEquals("content://com.app.picbucks.provider/images/o101b_101.png", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Install Quiz Master"));
    }

    @Test
    public void aPictureThatFailsToDownloadShowsTheFailureAlertAndSharesNothing() throws Exception {
        signIn("share-error@example.com", "");
        PIC_OfferDetails details = offer("101");
        details.copyLinkButton.performClick();
        waitFor(() -> details.referResponse != null);
        // an address the server does not serve
        details.referResponse.setReferralsShareImage(details.referResponse.getReferralsShareImage().replace("/img/", "/gone/"));
        details.whatsAppShareButton.performClick();
        // A failed download shows the FAILURE alert, starts no share and leaves no file behind.
        assertEquals(FAILURE, alertMessage());
        assertNull(shadowOf(details).getNextStartedActivity());
        assertFalse(new File(details.getFilesDir(), "images/o101b_101.png").exists());
    }
}
