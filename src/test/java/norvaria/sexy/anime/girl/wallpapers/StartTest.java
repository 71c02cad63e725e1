/*
 * Checks what a fresh start produces: the category list with its icons drawn, the remote
 * configuration applied to Config, MyAds and the permissions, and wallpapers synced from the
 * server into the database.
 */
package norvaria.sexy.anime.girl.wallpapers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import norvaria.sexy.anime.girl.wallpapers.db.AppDatabase;
import norvaria.sexy.anime.girl.wallpapers.model.Config;
import norvaria.sexy.anime.girl.wallpapers.utils.AppUtils;
import norvaria.sexy.anime.girl.wallpapers.utils.MyAds;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {

    @Test
    public void startShowsTheCategoriesWithTheirIcons() {
        RecyclerView list = startApp().findViewById(R.id.category_list);

        assertEquals(7, list.getAdapter().getItemCount());
        View row = list.getChildAt(1);
        assertEquals("Cute", ((TextView) row.findViewById(R.id.category_name)).getText().toString());
        View icon = row.findViewById(R.id.category_icon);
        // Icons load asynchronously, so a non-zero centre pixel in the drawn view shows one has
        // arrived.
        waitFor(() -> draw(icon).getPixel(icon.getWidth() / 2, icon.getHeight() / 2) != 0);
    }

    @Test
    public void remoteConfigFillsConfigOwnAdsAndPermissions() {
        startApp();

        assertEquals(1, Config.ok);
        assertEquals(3, MyAds.myOwnADS.size());
        assertEquals("com.example.puzzle", MyAds.myOwnADS.get(0).pkg);
        assertEquals(AppUtils.FORCE_NOT_4CHECK, AppUtils.categoryPermission);
        assertEquals(AppUtils.FORCE_BONUS_4US, AppUtils.bonusPermission);
    }

    @Test
    public void newWallpapersAreSyncedPastTheLocalTopId() {
        startApp();
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());

        //180 wallpapers, 30 of them VIP; the last one a VIP one beyond the bonus permission
        assertEquals(150, database.getWpssCounts("All", 2, 0, 2));
        // The top id is taken under the current bonus and picture permissions, so the last,
        // out-of-range VIP wallpaper is not counted.
        assertEquals(1179, database.getTopId(AppUtils.bonusPermission, AppUtils.picsPermission));
    }
}
