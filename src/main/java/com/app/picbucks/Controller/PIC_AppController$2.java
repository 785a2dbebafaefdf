package com.app.picbucks.Controller;

import android.app.Activity;

import com.valmenex.ValmeNex;
import com.valmenex.listeners.OfferWallInitListener;

/**
 * autoOpen is fixed to true, so a successful init always opens the offer wall on the given
 * activity. Failure and repeat init calls do nothing.
 */
class PIC_AppController$2
        implements OfferWallInitListener
{
    public final boolean autoOpen = true;
    public final Activity activity;

    public void onInitSuccess()
    {
        if (autoOpen)
        {
            ValmeNex.getInstance().open(activity);
        }
    }

    public void onInitFailed(String s1)
    {
    }

    public void onAlreadyInitializing()
    {
    }

    public PIC_AppController$2(Activity activity)
    {
        this.activity = activity;
    }
}
