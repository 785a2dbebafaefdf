// Stand-in for the ValmeNex offer wall's init listener (ValmeNex offer-wall SDK).
package com.valmenex.listeners;

public interface OfferWallInitListener {

    void onInitSuccess();

    void onInitFailed(String message);

    void onAlreadyInitializing();
}
