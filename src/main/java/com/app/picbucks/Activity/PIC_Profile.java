/*
 * Builds the profile screen from two sources. The "HomeData" preference decides in onCreate
 * whether account deletion is offered. PIC_GetUserProfile_Async fetches the user's details, which
 * arrive through updateProfile and fill the name, email, points and picture.
 */
package com.app.picbucks.Activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.app.picbucks.Async.PIC_DeleteAccount_Async;
import com.app.picbucks.Async.PIC_GetUserProfile_Async;
import com.app.picbucks.Models.MainScreen_Response;
import com.app.picbucks.Models.PIC_UserDetails;
import com.app.picbucks.Models.PIC_UserProfileModel;
import com.app.picbucks.R;
import com.app.picbucks.Utils.PIC_Common;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.valmenex.CommonHelpers;

/**
 * The user's profile from the server (name, email, image and points). Deleting the account is
 * offered only where the home data's accountDeleteOptionEnabled is "1".
 */
public class PIC_Profile extends AppCompatActivity {
    ImageView profileImage;
    TextView nameText;
    TextView emailText;
    TextView pointsText;
    TextView deleteAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Locked to portrait, so rotation doesn't recreate the activity and repeat the profile
        // request.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PIC_Common.applyWindowStyle(this);
        setContentView(R.layout.pic_activity_profile);

        profileImage = findViewById(R.id.profile_image);
        nameText = findViewById(R.id.profile_name);
        emailText = findViewById(R.id.profile_email);
        pointsText = findViewById(R.id.profile_points);
        deleteAccount = findViewById(R.id.profile_delete_account);
        findViewById(R.id.profile_back).setOnClickListener(view -> onBackPressed());

        MainScreen_Response homeData = (MainScreen_Response) CommonHelpers.fromJsonPref("HomeData", new Gson(), MainScreen_Response.class);
        // With no saved home data, or any flag value other than "1", the delete option is neither
        // shown nor wired to a click.
        if (homeData != null && "1".equals(homeData.getAccountDeleteOptionEnabled())) {
            deleteAccount.setVisibility(View.VISIBLE);
            // Each tap starts a new deletion request; nothing on this screen asks the user to
            // confirm first.
            deleteAccount.setOnClickListener(view -> new PIC_DeleteAccount_Async(this));
        }

        new PIC_GetUserProfile_Async(this);
    }

    public void updateProfile(PIC_UserProfileModel model) {
        PIC_UserDetails user = model.getUserInfo();
        // A null or empty last name shows the first name alone, with no trailing space; otherwise
        // the two are joined by one space.
        nameText.setText(PIC_Common.isStringNullOrEmpty(user.getUserLast()) ? user.getUserFirst() : user.getUserFirst() + " " + user.getUserLast());
        emailText.setText(user.getUserEmail());
        // The balance is shown as the server sent it, followed by " points".
        pointsText.setText(user.getUserEarn() + " points");
        // With no image URL the view keeps its layout image; otherwise Glide shows the placeholder
        // until the download finishes.
        if (!PIC_Common.isStringNullOrEmpty(user.getUserProimg())) {
            Glide.with(this).load(user.getUserProimg()).placeholder(R.drawable.profile_placeholder).into(profileImage);
        }
    }
}
