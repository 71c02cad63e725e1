/*
 * Checks how the app's remote configuration picks a server, falls back on saved settings when no
 * server answers, and turns the server's is_pic and is_bonus values into category and bonus
 * permissions. Each test drives the running app against the two servers. It then reads the outcome
 * back from the AppUtils statics, Config and MySharedPreferences, which must agree after every
 * sync.
 */
package norvaria.sexy.anime.girl.wallpapers;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import norvaria.sexy.anime.girl.wallpapers.activity.CategoryListActivity;
import norvaria.sexy.anime.girl.wallpapers.model.Config;
import norvaria.sexy.anime.girl.wallpapers.utils.AppUtils;
import norvaria.sexy.anime.girl.wallpapers.utils.MySharedPreferences;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ConfigTest extends AppTest {

    @Test
    public void deadServerFallsOverToTheOther() {
        // With the first server stopped before startApp, the configuration must come from the
        // second. Server index 2 then appears in AppUtils, Config and the saved preferences alike,
        // and the category list still fills with all 7 entries.
        server1.stop();

        RecyclerView list = startApp().findViewById(R.id.category_list);

        assertEquals(2, AppUtils.mServerIDX);
        assertEquals(2, Config.sv_idx);
        assertEquals(2, MySharedPreferences.getInstance(RuntimeEnvironment.getApplication()).getServerIDX());
        assertEquals(7, list.getAdapter().getItemCount());
    }

    @Test
    public void withNoServerTheSavedPermissionsAreUsed() {
        // With both servers stopped, only what is saved in preferences can set the permissions, so
        // both are written before the activity is created.
        server1.stop();
        server2.stop();
        MySharedPreferences preferences = MySharedPreferences.getInstance(RuntimeEnvironment.getApplication());
        preferences.setCategoryPermission(AppUtils.FORCE_4US_CHECK);
        preferences.setBonusPermission(AppUtils.FORCE_BONUS_4US);

        CategoryListActivity activity = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.category_list);
        // The list fills asynchronously, so waiting for its first child keeps the count from being
        // read before the adapter has data.
        waitFor(() -> list.getChildCount() > 0);

        assertEquals(AppUtils.FORCE_BONUS_4US, AppUtils.bonusPermission);
        //every category but the one that needs FORCE_NOT_4CHECK
        assertEquals(6, list.getAdapter().getItemCount());
    }

    @Test
    public void permissionsFollowTheServersSettings() {
        Application app = RuntimeEnvironment.getApplication();
        AppUtils appUtils = AppUtils.getInstance(app);
        //{is_pic, is_bonus, expected category permission, expected bonus permission}
        int[][] cases = {
                {0, -1, AppUtils.FORCE_4CHECK, AppUtils.FORCE_BONUS_4US},
                {1, 0, AppUtils.FORCE_4US_CHECK, AppUtils.FORCE_4CHECK},
                {2, -1, AppUtils.FORCE_NOT_4CHECK, AppUtils.FORCE_BONUS_4US},
                {AppUtils.CHECK_BY_FIRST_TIME, 0, AppUtils.FORCE_4US_CHECK, AppUtils.FORCE_4CHECK}};
        // Each case rewrites server1's settings and syncs again, so every row is judged on its own
        // settings. For example, is_pic 2 with is_bonus -1 must give FORCE_NOT_4CHECK and
        // FORCE_BONUS_4US, and the category permission must also be persisted.
        for (int[] c : cases) {
            server1.settings.put("is_pic", c[0]);
            server1.settings.put("is_bonus", c[1]);
            appUtils.syncRemoteConfig(app);
            assertEquals("is_pic " + c[0], c[2], AppUtils.categoryPermission);
            assertEquals("is_bonus " + c[1], c[3], AppUtils.bonusPermission);
            assertEquals(c[2], MySharedPreferences.getInstance(app).getCategoryPermission());
        }

        //checked by the first use: after its first hour all pictures show
        MySharedPreferences.getInstance(app).setFirstTimeOpenApp(System.currentTimeMillis() - 2 * 3600 * 1000);
        // First open is set two hours back, past the one hour the comment above gives, while
        // is_pic still holds CHECK_BY_FIRST_TIME from the last case.
        appUtils.syncRemoteConfig(app);
        assertEquals(AppUtils.FORCE_NOT_4CHECK, AppUtils.categoryPermission);

        //a SIM from outside the listed countries is not checked as one of them
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("de");
        // is_pic 1 gave FORCE_4US_CHECK with the US SIM each test starts with. With the SIM
        // country changed, the same setting must yield FORCE_NOT_4CHECK.
        server1.settings.put("is_pic", 1);
        appUtils.syncRemoteConfig(app);
        assertEquals(AppUtils.FORCE_NOT_4CHECK, AppUtils.categoryPermission);
    }
}
