package com.app.picbucks.Controller;

import com.app.picbucks.Utils.PIC_Common;
import com.pubscale.sdkone.offerwall.models.OfferWallListener;
import com.pubscale.sdkone.offerwall.models.Reward;

/**
 * Listener for the launched offer wall. Only the opening is logged; close, failure and reward
 * events do nothing.
 */
class PIC_AppController$1$1
        implements OfferWallListener
{
    public final PIC_AppController$1 initListener;

    public void onOfferWallClosed()
    {
    }

    public void onOfferWallShowed()
    {
        PIC_Common.logEvent(initListener.activity, "Pubscale", "Offerwall Opened");
    }

    public void onFailed(String s)
    {
    }

    public void onRewardClaimed(Reward reward)
    {
    }

    public PIC_AppController$1$1(PIC_AppController$1 initListener)
    {
        this.initListener = initListener;
    }
}
