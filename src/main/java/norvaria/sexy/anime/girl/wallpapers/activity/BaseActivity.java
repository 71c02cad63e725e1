package norvaria.sexy.anime.girl.wallpapers.activity;

import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;

import norvaria.sexy.anime.girl.wallpapers.utils.AppUtils;

/**
 * Base of the screens whose fragments ask for the screen info.
 */
public class BaseActivity extends AppCompatActivity {

    //the screen size, the thumbnail size that fills the width with THUMB_COLUMN_NUMS columns, and
    //the zoom that makes a full image, first fitted inside the screen, fill it
    public void getScreenInfo() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        AppUtils.screenWidthPIX = metrics.widthPixels;
        AppUtils.screenHeightPIX = metrics.heightPixels;

        int thumbWidth = AppUtils.screenWidthPIX / AppUtils.THUMB_COLUMN_NUMS;
        AppUtils.thumbHeightPIX = AppUtils.thumbHeightPIX * thumbWidth / AppUtils.thumbWidthPIX;
        AppUtils.thumbWidthPIX = thumbWidth;

        float scaleX = (float) AppUtils.screenWidthPIX / AppUtils.bigDefaultWidthPIX;
        float scaleY = (float) AppUtils.screenHeightPIX / AppUtils.bigDefaultHeightPIX;
        AppUtils.bigScale = Math.max(scaleX, scaleY) / Math.min(scaleX, scaleY);
    }
}
