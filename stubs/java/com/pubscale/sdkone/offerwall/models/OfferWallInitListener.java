// Stand-in for PubScale's offer-wall init listener (PubScale SDK One offer wall).
package com.pubscale.sdkone.offerwall.models;

import com.pubscale.sdkone.offerwall.models.errors.InitError;

public interface OfferWallInitListener {

    void onInitSuccess();

    void onInitFailed(InitError error);
}
