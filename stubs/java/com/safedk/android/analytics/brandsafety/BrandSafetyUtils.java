// Stand-in for SafeDK's brand-safety reporting (SafeDK ad-safety SDK): there is no SafeDK service
// here, so an ad click is not reported anywhere.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public class BrandSafetyUtils {

    public static void detectAdClick(Intent intent, String sdkPackage) {
    }
}
