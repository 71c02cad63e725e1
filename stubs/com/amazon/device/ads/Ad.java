// Stand-in for Amazon's Mobile Ads SDK: loads no ad; see README.
package com.amazon.device.ads;

public interface Ad {
}
