// Stand-in for PubScale's offer-wall configuration (PubScale SDK One offer wall): the stand-in wall
// uses the app id and the user's unique id; the loader look and fullscreen mode are not used.
package com.pubscale.sdkone.offerwall;

import android.content.Context;
import android.graphics.Bitmap;

public class OfferWallConfig {
    final String appId;
    final String uniqueId;

    OfferWallConfig(String appId, String uniqueId) {
        this.appId = appId;
        this.uniqueId = uniqueId;
    }

    public static class Builder {
        private final String appId;
        private String uniqueId;

        public Builder(Context context, String appId) {
            this.appId = appId;
        }

        public Builder setUniqueId(String uniqueId) {
            this.uniqueId = uniqueId;
            return this;
        }

        public Builder setLoaderBackgroundBitmap(Bitmap bitmap) {
            return this;
        }

        public Builder setLoaderForegroundBitmap(Bitmap bitmap) {
            return this;
        }

        public Builder setFullscreenEnabled(boolean fullscreen) {
            return this;
        }

        public OfferWallConfig build() {
            return new OfferWallConfig(appId, uniqueId);
        }
    }
}
