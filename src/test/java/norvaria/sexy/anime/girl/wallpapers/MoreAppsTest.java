/*
 * Checks the more-apps screen built from the server's list: the app's own package left out, names
 * and info shown, and each row either opening an installed app or linking to its store page. A
 * fake package with a launcher activity is put in the shadow package manager, so the screen treats
 * it as installed.
 */
package norvaria.sexy.anime.girl.wallpapers;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

import norvaria.sexy.anime.girl.wallpapers.activity.MoreAppsActivity;
import norvaria.sexy.anime.girl.wallpapers.activity.WpsListActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MoreAppsTest extends AppTest {

    @Test
    public void theServersAppsOpenOrGoToTheStore() {
        WpsListActivity list = openCategory(startApp(), "Cute");
        //Quick Notes is installed
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        shadowOf(list.getPackageManager()).installPackage(notes);
        // The launcher ResolveInfo lets a launch intent for the package resolve to its .Main
        // activity, which the last click checks.
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = notes.packageName;
        launcher.activityInfo.name = notes.packageName + ".Main";
        shadowOf(list.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(notes.packageName), launcher);

        shadowOf(list).clickMenuItem(R.id.action_more_apps);
        MoreAppsActivity activity = open(list, MoreAppsActivity.class);
        RecyclerView apps = activity.findViewById(R.id.more_apps_list);
        // Four rows must show once loaded. Rows are then read by position.
        waitFor(() -> apps.getChildCount() == 4);

        //our own package is left out
        assertEquals("Picture Puzzle", ((TextView) apps.getChildAt(0).findViewById(R.id.more_app_name)).getText().toString());
        assertEquals("Top 10", ((TextView) apps.getChildAt(1).findViewById(R.id.more_app_info)).getText().toString());
        // Row 2 is the installed package, so its button must use the open drawable.
        ImageView open = apps.getChildAt(2).findViewById(R.id.btn_more_apps_download_open);
        assertEquals(R.drawable.btn_more_app_open, shadowOf(open.getDrawable()).getCreatedFromResId());

        apps.getChildAt(0).performClick();
        assertEquals("market://details?id=com.example.puzzle", shadowOf(activity).getNextStartedActivity().getDataString());
        apps.getChildAt(2).performClick();
        assertEquals(notes.packageName, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }
}
