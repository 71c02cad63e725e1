package norvaria.sexy.anime.girl.wallpapers.utils.callback;

import norvaria.sexy.anime.girl.wallpapers.model.App;

/**
 * Implemented by whoever reacts to an App entry being clicked.
 */
public interface MoreAppCallback {
    void onclick(App app);
}
