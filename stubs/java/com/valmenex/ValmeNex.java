// Stand-in for the ValmeNex offer wall (ValmeNex offer-wall SDK): init succeeds for an app id and a
// user id, and the wall is a plain dialog naming it and the user.
package com.valmenex;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;

import com.valmenex.listeners.OfferWallInitListener;

public class ValmeNex {
    private static final ValmeNex instance = new ValmeNex();
    private String userId;

    public static ValmeNex getInstance() {
        return instance;
    }

    public void init(Activity activity, String appId, String userId, OfferWallInitListener listener) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(userId)) {
            listener.onInitFailed("The offer wall needs an app id and a user id");
            return;
        }
        this.userId = userId;
        listener.onInitSuccess();
    }

    public void open(Activity activity) {
        if (userId == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("ValmeNex offer wall")
                .setMessage("User " + userId)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void destroy() {
        userId = null;
    }
}
