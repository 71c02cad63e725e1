package norvaria.sexy.anime.girl.wallpapers.utils.drawee;

import android.view.View;

/**
 * Callback when the photo is tapped, with the x and y coordinates of the tap.
 */
public interface OnPhotoTapListener {

    /**
     * The view is the one the tap was delivered to.
     */
    void onPhotoTap(View view, float x, float y);
}
