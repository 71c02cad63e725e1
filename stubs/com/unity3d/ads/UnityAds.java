// Stand-in for Unity's Monetization SDK: has no ad content; see README.
package com.unity3d.ads;

public final class UnityAds {
    public enum FinishState {
        SKIPPED, COMPLETED
    }
}
