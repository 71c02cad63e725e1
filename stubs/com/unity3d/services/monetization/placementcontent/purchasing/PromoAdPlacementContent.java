// Stand-in for Unity's Monetization SDK: has no ad content; see README.
package com.unity3d.services.monetization.placementcontent.purchasing;

import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/** Never instantiated here, since no placement content is ever handed out. */
public abstract class PromoAdPlacementContent extends PlacementContent {
}
