package norvaria.sexy.anime.girl.wallpapers.utils.callback;

import norvaria.sexy.anime.girl.wallpapers.model.App;

/**
 * Implemented by whoever reacts to an App entry being clicked; note onClick, not onclick.
 */
public interface MoreAppCallback {
    void onClick(App app);
}
