// Stand-in for Facebook's Audience Network SDK: loads no ad; see README.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize size) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Never fills: reports error 1001 "No fill" on the main thread. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            AdListener l = listener;
            if (l != null) {
                l.onError(this, new AdError(1001, "No fill"));
            }
        });
    }

    public void destroy() {
        listener = null;
    }
}
