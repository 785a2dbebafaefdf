// Stand-in for PubScale's missing-configuration error (PubScale SDK One offer wall): OfferWall.init
// throws it for a config without an app id or a user id.
package com.pubscale.sdkone.offerwall.models.errors;

public class MissingConfigException extends Exception {

    public MissingConfigException(String message) {
        super(message);
    }
}
