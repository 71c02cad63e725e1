// Stand-in for Unity's Monetization SDK: has no ad content; see README.
package com.unity3d.services.monetization;

import android.app.Activity;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public final class UnityMonetization {
    public enum PlacementContentState {
        READY, NO_FILL
    }

    /** Does nothing: no placement ever becomes ready, so the listener is never called. */
    public static void initialize(Activity activity, String gameId,
            IUnityMonetizationListener listener, boolean testMode) {
    }

    /** Always null: no placement content is ever ready. */
    public static PlacementContent getPlacementContent(String placementId) {
        return null;
    }
}
