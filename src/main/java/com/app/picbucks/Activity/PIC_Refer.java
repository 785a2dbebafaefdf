/*
 * Fetches the referral data once in onCreate; the reply arrives through setReferData, which fills
 * the views and stores the model. The copy and share buttons read that stored model and do nothing
 * until it exists. share picks the text for the target app and either shares it at once or hands
 * the image download to PIC_DownloadImageShare_Async, passing the target through.
 */
package com.app.picbucks.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.picbucks.Adapter.ReferSuggestionAdapter;
import com.app.picbucks.Async.PIC_DownloadImageShare_Async;
import com.app.picbucks.Async.PIC_GetRefer_Async;
import com.app.picbucks.Models.PIC_ReferResponseModel;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;

import java.io.File;

/**
 * Refer and earn: the user's invite code and link, how it works, and sharing the invite image
 * and text to WhatsApp ("1"), Telegram ("2"), Instagram ("3") or any app.
 */
public class PIC_Refer extends AppCompatActivity {
    /**
     * Null until setReferData runs; copyLink and share return early while it is null.
     */
    public PIC_ReferResponseModel referData;
    public TextView titleText, infoText, totalsText, codeText, linkText;
    public Button shareButton;
    public RecyclerView howItWorksList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PIC_Common.applyWindowStyle(this);
        setContentView(R.layout.pic_activity_refer);
        titleText = findViewById(R.id.refer_title);
        infoText = findViewById(R.id.refer_info);
        totalsText = findViewById(R.id.refer_totals);
        codeText = findViewById(R.id.refer_code);
        linkText = findViewById(R.id.refer_link);
        shareButton = findViewById(R.id.refer_share);
        howItWorksList = findViewById(R.id.refer_how_it_works);
        howItWorksList.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.refer_back).setOnClickListener(v -> finish());
        findViewById(R.id.refer_history).setOnClickListener(v -> startActivity(new Intent(this, PIC_ReferPointsHistory.class)));
        findViewById(R.id.refer_copy).setOnClickListener(v -> copyLink());
        findViewById(R.id.refer_whatsapp).setOnClickListener(v -> share("1"));
        findViewById(R.id.refer_telegram).setOnClickListener(v -> share("2"));
        findViewById(R.id.refer_instagram).setOnClickListener(v -> share("3"));
        // "0" is the target code for sharing to any app, with the generic text.
        shareButton.setOnClickListener(v -> share("0"));
        new PIC_GetRefer_Async(this);
    }

    public void setReferData(PIC_ReferResponseModel model) {
        referData = model;
        titleText.setText(model.getPageTitle());
        infoText.setText(model.getInfoMessage());
        // The two totals are shown as the server sent them, e.g. 4 and 200 give "4 friends joined,
        // 200 points earned".
        totalsText.setText(model.getTotalReferaals() + " friends joined, " + model.getTotalReferralRevenue() + " points earned");
        codeText.setText(model.getUserInviteCode());
        linkText.setText(model.getUserInviteLink());
        shareButton.setText(model.getHombtnname());
        // The how-it-works list only gets an adapter when the reply includes it.
        if (model.getReferralHowWor() != null) {
            howItWorksList.setAdapter(new ReferSuggestionAdapter(this, model.getReferralHowWor()));
        }
    }

    void copyLink() {
        if (referData == null) return;
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("invite", referData.getUserInviteLink()));
        PIC_Common.showToast(this, getString(R.string.refer_copied));
    }

    /**
     * Downloads the invite image into files/images (the FileProvider's path) and shares it with the
     * text; without an image the text alone is shared.
     */
    void share(String target) {
        if (referData == null) return;
        // "1" takes the WhatsApp text and "2" the Telegram text; every other target, Instagram "3"
        // and any app "0", takes the generic shareable text.
        String text = target.equals("1") ? referData.getShareTextWhatsApp()
                : target.equals("2") ? referData.getShareTextTelegram() : referData.getShareableText();
        String image = referData.getReferralsShareImage();
        if (PIC_Common.isStringNullOrEmpty(image)) {
            PIC_Common.shareImage(this, null, text);
            return;
        }
        File dir = new File(getFilesDir(), "images");
        // The return value is ignored, so a folder that already exists is fine.
        dir.mkdirs();
        // The extension comes from the image URL, with ".gif" checked first. A URL containing
        // ".png" saves as refer.png, one with neither ".gif" nor ".png" saves as refer.jpg, and
        // the same name is overwritten on each share.
        File file = new File(dir, "refer" + (image.contains(".gif") ? ".gif" : image.contains(".png") ? ".png" : ".jpg"));
        new PIC_DownloadImageShare_Async(this, file, image, text, target).execute();
    }
}
