/*
 * Maps the tab code in the launching intent to a screen index, opens that screen, and finishes
 * itself whether or not anything opened.
 */
package com.app.picbucks.Activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.app.picbucks.Utils.PIC_Common;

/**
 * The bottom navigation's target. The extra type names a tab, and the screen the app has for it
 * opens through PIC_Common.openScreen: "PLA" the offer walls, "PRO" the profile, "NTF" the wallet
 * history, "SNP" scan and pay. No type is the home tab, the screen this was opened from.
 */
public class PIC_Bottom_ViewActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getStringExtra("type");
        // A null or unknown type, e.g. "XYZ", gives an empty index, so nothing opens and the
        // caller's screen simply shows again.
        String index = type == null ? "" : switch (type) {
            case "PLA" -> "5";
            case "PRO" -> "12";
            case "NTF" -> "9";
            case "SNP" -> "11";
            default -> "";
        };
        if (!index.isEmpty()) PIC_Common.openScreen(this, index, "", "", "", "", "");
        finish();
    }
}
