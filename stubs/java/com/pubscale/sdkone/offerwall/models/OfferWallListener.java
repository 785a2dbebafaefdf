// Stand-in for PubScale's offer-wall listener (PubScale SDK One offer wall).
package com.pubscale.sdkone.offerwall.models;

public interface OfferWallListener {

    void onOfferWallShowed();

    void onOfferWallClosed();

    void onFailed(String message);

    void onRewardClaimed(Reward reward);
}
