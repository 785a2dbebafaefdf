// Stand-in for PubScale's offer wall (PubScale SDK One offer wall): init succeeds for a complete
// config, and the wall is a plain dialog naming it and the user; its listener hears it shown and
// closed.
package com.pubscale.sdkone.offerwall;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.pubscale.sdkone.offerwall.models.OfferWallInitListener;
import com.pubscale.sdkone.offerwall.models.OfferWallListener;
import com.pubscale.sdkone.offerwall.models.errors.MissingConfigException;

public class OfferWall {
    private static OfferWallConfig config;

    public static void init(OfferWallConfig offerWallConfig, OfferWallInitListener listener) throws MissingConfigException {
        if (TextUtils.isEmpty(offerWallConfig.appId) || TextUtils.isEmpty(offerWallConfig.uniqueId)) {
            throw new MissingConfigException("The offer wall needs an app id and a unique id");
        }
        config = offerWallConfig;
        listener.onInitSuccess();
    }

    public static void launch(Activity activity, OfferWallListener listener) {
        if (config == null) {
            listener.onFailed("The offer wall is not initialised");
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("PubScale offer wall")
                .setMessage("User " + config.uniqueId)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(dialog -> listener.onOfferWallClosed())
                .show();
        listener.onOfferWallShowed();
    }

    public static void destroy() {
        config = null;
    }
}
