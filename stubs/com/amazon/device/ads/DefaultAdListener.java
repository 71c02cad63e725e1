// Stand-in for Amazon's Mobile Ads SDK: loads no ad; see README.
package com.amazon.device.ads;

public class DefaultAdListener implements AdListener {
    @Override
    public void onAdLoaded(Ad ad, AdProperties properties) {
    }

    @Override
    public void onAdFailedToLoad(Ad ad, AdError error) {
    }
}
