/*
 * Callback receiving a Wps along with an int position through onclick.
 */
package norvaria.sexy.anime.girl.wallpapers.utils.callback;

import norvaria.sexy.anime.girl.wallpapers.model.Wps;

public interface WpsCallback {
    void onclick(Wps wps, int position);
}
