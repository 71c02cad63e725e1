/*
 * Checks the ads on the list and detail screens, with the app fed by the two content servers that
 * AppTest starts. ownAdBanner waits for the app's own ad to front the banner. The first two tests
 * press install, confirm the dialog and check the store link. The last test sets a full-screen ad
 * order in server 1's settings and runs ten minutes of looper time.
 */
package norvaria.sexy.anime.girl.wallpapers;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import norvaria.sexy.anime.girl.wallpapers.activity.WpsActivity;
import norvaria.sexy.anime.girl.wallpapers.activity.WpsListActivity;
import norvaria.sexy.anime.girl.wallpapers.utils.MyAds;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends AppTest {

    //the banner block once the own ad is in front, the ad networks having loaded none
    private static ViewGroup ownAdBanner(Activity activity) {
        ViewGroup root = activity.findViewById(R.id.ad_root_layout);
        View ownAd = activity.findViewById(R.id.my_own_ad_layout);
        // A ViewGroup draws its last child on top, so the own ad is in front once it is the last
        // child.
        waitFor(() -> root.getChildAt(root.getChildCount() - 1) == ownAd);
        assertEquals(MyAds.dip2px(activity, 50), root.getLayoutParams().height);
        return root;
    }

    @Test
    public void ownAdsShowInTheBannerOnTheListAndDetailScreens() {
        WpsListActivity list = openCategory(startApp(), "Cute");

        ViewGroup banner = ownAdBanner(list);
        assertEquals("Picture Puzzle", ((TextView) banner.findViewById(R.id.ad_title)).getText().toString());
        View icon = banner.findViewById(R.id.ad_icon);
        // The icon loads in the background; a pixel that is still transparent reads as 0, so this
        // waits until the centre is painted.
        waitFor(() -> draw(icon).getPixel(icon.getWidth() / 2, icon.getHeight() / 2) != 0);
        banner.findViewById(R.id.btn_install).performClick();
        // Lets the main looper show the dialog before it is read.
        idle(100);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("market://details?id=com.example.puzzle", shadowOf(list).getNextStartedActivity().getDataString());

        // findViewById returns the first thumbnail in the list, so the first wallpaper is opened.
        list.findViewById(R.id.wps_list).findViewById(R.id.wps_thumb).performClick();
        WpsActivity detail = open(list, WpsActivity.class);
        assertNotEquals("", ((TextView) ownAdBanner(detail).findViewById(R.id.ad_title)).getText().toString());
    }

    @Test
    public void theInstallDialogOpensTheStorePageOfTheAdItShows() {
        WpsListActivity list = openCategory(startApp(), "Cute");
        ownAdBanner(list).findViewById(R.id.btn_install).performClick();
        idle(100);

        //while the dialog is open, every listed app gets installed and the refresh finds none
        for (String pkg : new String[]{"com.example.puzzle", "com.example.colorbook"}) {
            PackageInfo app = new PackageInfo();
            app.packageName = pkg;
            shadowOf(list.getPackageManager()).installPackage(app);
        }
        // Thirty seconds of main-looper time let the open dialog's scheduled work run after the
        // installs.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(30));
        idle(1000);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("market://details?id=com.example.puzzle", shadowOf(list).getNextStartedActivity().getDataString());
    }

    @Test
    public void theFullScreenAdCycleRunsFromTheListScreen() throws Exception {
        // Cleared first, so the assertion below shows that opening the list screen sets it.
        MyAds.mShowMoreFullADs = false;
        server1.settings.put("full_order", 2);
        WpsListActivity list = openCategory(startApp(), "Cute");

        //alternating Unity and Facebook, each failing over to the other, for ten minutes
        assertTrue(MyAds.mShowMoreFullADs);
        // idleFor runs every main-looper task due within ten minutes without waiting in real time.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertFalse(list.isFinishing());
        //Unity, first, has no ad ready, so Facebook's turn has come
        Field myAds = WpsListActivity.class.getDeclaredField("mMyAds");
        myAds.setAccessible(true);
        Field facebookFullAd = MyAds.class.getDeclaredField("mFacebookFullAD");
        facebookFullAd.setAccessible(true);
        assertNotNull(facebookFullAd.get(myAds.get(list)));
    }
}
