// Stand-in for Unity's Monetization SDK: has no ad content; see README.
package com.unity3d.services;

public final class UnityServices {
    public enum UnityServicesError {
        INIT_SANITY_CHECK_FAIL, INVALID_ARGUMENT
    }
}
