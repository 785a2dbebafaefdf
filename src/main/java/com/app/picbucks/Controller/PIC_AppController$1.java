package com.app.picbucks.Controller;

import android.app.Activity;

import com.pubscale.sdkone.offerwall.OfferWall;
import com.pubscale.sdkone.offerwall.models.OfferWallInitListener;
import com.pubscale.sdkone.offerwall.models.errors.InitError;

import java.util.Objects;

/**
 * Launches the offer wall on the caller's activity as soon as init succeeds. Nothing is launched
 * on failure.
 */
class PIC_AppController$1
        implements OfferWallInitListener
{
    public final Activity activity;

    public void onInitSuccess()
    {
        OfferWall.launch(activity, new PIC_AppController$1$1(this));
    }

    public void onInitFailed(InitError error)
    {
        Objects.toString(error);
    }

    public PIC_AppController$1(Activity activity)
    {
        this.activity = activity;
    }
}
