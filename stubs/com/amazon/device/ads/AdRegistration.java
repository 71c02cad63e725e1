// Stand-in for Amazon's Mobile Ads SDK: loads no ad; see README.
package com.amazon.device.ads;

public final class AdRegistration {
    public static void enableLogging(boolean enable) {
    }

    public static void enableTesting(boolean enable) {
    }

    public static void setAppKey(String appKey) {
    }
}
