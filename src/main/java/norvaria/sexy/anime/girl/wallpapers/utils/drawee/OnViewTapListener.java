package norvaria.sexy.anime.girl.wallpapers.utils.drawee;

import android.view.View;

/**
 * The listener interface for receiving tap events on the view.
 */
public interface OnViewTapListener {

    /**
     * A callback to receive where the user taps on the view.
     * @param view View the user tapped.
     * @param x X coordinate of the tap.
     * @param y Y coordinate of the tap.
     */
    void onViewTap(View view, float x, float y);
}
