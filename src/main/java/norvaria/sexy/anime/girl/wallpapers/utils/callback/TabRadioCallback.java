/*
 * Single-method callback that passes a View to its implementer's onclick.
 */
package norvaria.sexy.anime.girl.wallpapers.utils.callback;

import android.view.View;

public interface TabRadioCallback {
    void onclick(View view);
}
