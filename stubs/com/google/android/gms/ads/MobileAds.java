// Stand-in for Google's AdMob SDK: loads no ad; see README.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
