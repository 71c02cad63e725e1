// Stand-in for Unity's Monetization SDK: has no ad content; see README.
package com.unity3d.services.monetization.placementcontent.core;

public abstract class PlacementContent {
}
