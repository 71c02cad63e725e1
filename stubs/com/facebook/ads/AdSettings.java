// Stand-in for Facebook's Audience Network SDK: loads no ad; see README.
package com.facebook.ads;

public final class AdSettings {
    public static void addTestDevice(String deviceHash) {
    }
}
