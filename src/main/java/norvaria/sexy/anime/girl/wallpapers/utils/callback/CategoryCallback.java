/*
 * Single-method callback that hands a Category to its implementer.
 */
package norvaria.sexy.anime.girl.wallpapers.utils.callback;

import norvaria.sexy.anime.girl.wallpapers.model.Category;

public interface CategoryCallback {
    void onclick(Category category);
}
