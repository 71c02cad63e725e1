// Stand-in for Facebook's Audience Network SDK: loads no ad; see README.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
