// Stand-in for Amazon's Mobile Ads SDK: loads no ad; see README.
package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdLayout extends View implements Ad {
    private AdListener listener;

    public AdLayout(Context context, AdSize size) {
        super(context);
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    /** Never fills: reports onAdFailedToLoad on the main thread. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener l = listener;
            if (l != null) {
                l.onAdFailedToLoad(this, new AdError());
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
