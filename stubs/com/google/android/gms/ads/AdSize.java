// Stand-in for Google's AdMob SDK: loads no ad; see README.
package com.google.android.gms.ads;

public enum AdSize {
    SMART_BANNER
}
