/*
 * Exercises the wallpaper detail screen: the full image loading with its percent counter and zoom,
 * setting it as wallpaper, saving it to Pictures behind the storage permission, and sharing it.
 * Every test reaches the screen through openDetail, which opens the newest Cute wallpaper from its
 * list and waits until loading ends. Effects are then checked through Robolectric shadows and the
 * server's per-filename rating and download counters.
 */
package norvaria.sexy.anime.girl.wallpapers;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import norvaria.sexy.anime.girl.wallpapers.activity.WpsActivity;
import norvaria.sexy.anime.girl.wallpapers.activity.WpsListActivity;
import norvaria.sexy.anime.girl.wallpapers.utils.AppUtils;
import norvaria.sexy.anime.girl.wallpapers.utils.drawee.PhotoDraweeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailTest extends AppTest {
    /**
     * Filename of the first thumbnail in the Cute list, newest first. It keys the server counters
     * and the saved file's name.
     */
    private static final String NEWEST_CUTE = "1175";

    //the newest Cute wallpaper, opened from its list, once its full image has loaded
    private WpsActivity openDetail() {
        WpsListActivity list = openCategory(startApp(), "Cute");
        list.findViewById(R.id.wps_list).findViewById(R.id.wps_thumb).performClick();
        WpsActivity activity = open(list, WpsActivity.class);
        TextView percent = activity.findViewById(R.id.loading_progress_txt);
        // The percent text is hidden once loading is over, so every caller starts from a fully
        // loaded wallpaper.
        waitFor(() -> percent.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void theFullImageLoadsWithItsPercentThenZooms() {
        WpsActivity activity = openDetail();

        // The last percent shown must be 100% even though the text is hidden, and the spinner must
        // be gone too.
        assertEquals("100%", ((TextView) activity.findViewById(R.id.loading_progress_txt)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_progress).getVisibility());
        // Half a second of idling lets the zoom run before the draw matrix is read. Its X scale
        // must match AppUtils.bigScale within 0.001.
        idle(500);
        float[] values = new float[9];
        ((PhotoDraweeView) activity.findViewById(R.id.wps_image)).getAttacher().getDrawMatrix().getValues(values);
        assertEquals(AppUtils.bigScale, values[Matrix.MSCALE_X], 0.001f);
    }

    @Test
    public void setAsWallpaperSetsItAndReportsTheRating() {
        // The rating count is read before the app starts, so the set action can be checked as
        // exactly one more rating.
        int ratings = server1.ratings(NEWEST_CUTE);
        WpsActivity activity = openDetail();

        activity.findViewById(R.id.set_wps_layout).performClick();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
        waitFor(() -> server1.ratings(NEWEST_CUTE) == ratings + 1);
        // The wallpaper bitmap is set asynchronously. Waiting for it before reading its width
        // avoids a null, and the width must be 1280.
        waitFor(() -> shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        assertEquals(1280, shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
        waitFor(() -> activity.getString(R.string.toast_set_wps_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void saveAsksForStorageThenSavesToPictures() {
        // The download count is taken first, so the save can be checked as exactly one more
        // download.
        int downloads = server1.downloads(NEWEST_CUTE);
        WpsActivity activity = openDetail();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), NEWEST_CUTE + ".jpg");

        activity.findViewById(R.id.download_layout).performClick();
        // The first click only requests storage permission, so nothing is saved yet. The test then
        // grants it and replays the permission result by hand.
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        assertFalse(saved.exists());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The result carries the request code the activity itself used, so it answers the request
        // just made.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        waitFor(() -> saved.length() > 0);
        waitFor(() -> activity.getString(R.string.toast_download_wps_success).equals(ShadowToast.getTextOfLatestToast()));
        // The last broadcast must be a media scan, sent once the file has content and the success
        // toast has shown.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()
                .get(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() - 1).getAction());
        waitFor(() -> server1.downloads(NEWEST_CUTE) == downloads + 1);
    }

    @Test
    public void shareOpensAChooserWithTheFile() {
        // Storage is granted up front, so the share click is tested without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WpsActivity activity = openDetail();

        activity.findViewById(R.id.share_layout).performClick();
        // The chooser wraps the share intent in EXTRA_INTENT, and that intent's EXTRA_STREAM must
        // point at a non-empty file.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri file = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(file);
        assertTrue(new File(file.getPath()).length() > 0);
    }
}
