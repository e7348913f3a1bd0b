// Stand-in for the StartApp ad SDK, which no registry here serves. Ad services are not rebuilt:
// init does nothing.
package com.startapp.android.publish;

import android.content.Context;

public final class StartAppSDK {
    private StartAppSDK() {
    }

    public static void init(Context context, String developerId, String appId, boolean returnAds) {
    }
}
