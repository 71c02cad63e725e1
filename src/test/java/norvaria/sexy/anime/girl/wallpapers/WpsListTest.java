/*
 * Checks the wallpaper lists: eight per page in two columns, paging across 128-item blocks, VIP
 * access gated by the bonus permission, the rating dialog, and the hot and random tabs that load
 * when first shown. page lists the filenames an adapter shows. tab finds a pager fragment by the
 * tag FragmentPagerAdapter gives it.
 */
package norvaria.sexy.anime.girl.wallpapers;

import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import norvaria.sexy.anime.girl.wallpapers.activity.CategoryListActivity;
import norvaria.sexy.anime.girl.wallpapers.activity.WpsListActivity;
import norvaria.sexy.anime.girl.wallpapers.fragment.adapter.WpsListAdapter;
import norvaria.sexy.anime.girl.wallpapers.utils.AppUtils;
import norvaria.sexy.anime.girl.wallpapers.utils.HttpUtils;
import norvaria.sexy.anime.girl.wallpapers.utils.MySharedPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WpsListTest extends AppTest {

    private static List<String> page(WpsListAdapter adapter) {
        List<String> filenames = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            filenames.add(adapter.getItem(i).getFilename());
        }
        return filenames;
    }

    @Test
    public void aCategoryShowsPagesOfEightInTwoColumns() {
        WpsListActivity activity = openCategory(startApp(), "Cute");
        RecyclerView list = activity.findViewById(R.id.wps_list);

        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        //newest first: Cute holds every sixth wallpaper from 1001
        assertEquals(List.of("1175", "1169", "1163", "1157", "1151", "1145", "1139", "1133"), page(adapter(activity)));
        // Next shows 1127, eight steps of six below 1175, and prev returns to the first page.
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("1127", adapter(activity).getItem(0).getFilename());
        activity.findViewById(R.id.btn_prev).performClick();
        assertEquals("1175", adapter(activity).getItem(0).getFilename());
    }

    @Test
    public void pagingPastEach128BlockReloadsTheList() {
        WpsListActivity activity = openCategory(startApp(), "All");
        View next = activity.findViewById(R.id.btn_next);
        View prev = activity.findViewById(R.id.btn_prev);
        // Sixteen clicks cross the block end, where the list has to reload, so the first item is
        // awaited rather than read at once.
        for (int page = 1; page <= 16; page++) {
            next.performClick();
        }
        //page 16, the first of the next block, holds the 129th to 136th newest of the 150 shown
        waitFor(() -> adapter(activity).getItem(0).getFilename().equals("1026"));
        // Missing numbers such as 1024 and 1018 are rows that All does not show.
        assertEquals(List.of("1026", "1025", "1023", "1022", "1021", "1020", "1019", "1017"), page(adapter(activity)));
        // 150 rows make 19 pages of eight, the last holding 6. From page 16, two clicks reach page
        // 18 and the third must leave it unchanged.
        next.performClick();
        next.performClick();
        next.performClick();
        //the last page holds the 6 left, and next stops there
        assertEquals(List.of("1007", "1005", "1004", "1003", "1002", "1001"), page(adapter(activity)));
        // Three steps back from page 18 reach page 15, inside the first block, so the list reloads
        // again and shows 1035 first.
        prev.performClick();
        prev.performClick();
        prev.performClick();
        waitFor(() -> adapter(activity).getItem(0).getFilename().equals("1035"));
    }

    @Test
    public void vipOpensOnlyWithANegativeBonusPermission() {
        CategoryListActivity activity = startApp();

        assertEquals("VIP_18", adapter(openCategory(activity, "VIP 18+")).getItem(0).getCategory());

        // Setting the static changes the gate without a new sync. With FORCE_4CHECK, the VIP row
        // at position 6 must start nothing and show a dialog instead.
        AppUtils.bonusPermission = AppUtils.FORCE_4CHECK;
        RecyclerView list = activity.findViewById(R.id.category_list);
        list.getChildAt(6).performClick();
        idle(100);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void ratingDialogOpensTheStorePageAndIsRecorded() {
        CategoryListActivity activity = startApp();
        // The same gate shows the dialog, whose positive button must open this app's store page
        // and record that the rating dialog was shown.
        AppUtils.bonusPermission = AppUtils.FORCE_4CHECK;

        ((RecyclerView) activity.findViewById(R.id.category_list)).getChildAt(6).performClick();
        idle(100);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(MySharedPreferences.getInstance(activity).getHasShowRatingDialog());
    }

    @Test
    public void hotAndRandomTabsLoadWhenFirstShown() {
        CategoryListActivity start = startApp();
        //School's oldest wallpaper becomes its most rated on the server
        for (int i = 0; i < 250; i++) {
            // 250 rating calls make 1002 top the hot order. The server port comes from a system
            // property, with 18081 as the default.
            HttpUtils.getInstance().get("http://127.0.0.1:" + Integer.getInteger("server1.port", 18081)
                    + "/db_set_ratings.php?filename=1002");
        }
        WpsListActivity activity = openCategory(start, "School");
        WpsListAdapter hot = tab(activity, 1);
        // The hot tab stays empty until it is first shown.
        assertEquals(0, hot.getItemCount());

        activity.findViewById(R.id.tab_hot).performClick();
        waitFor(() -> hot.getItemCount() == 8);
        assertEquals("1002", hot.getItem(0).getFilename());
        assertEquals(server1.ratings("1002"), hot.getItem(0).getRatings());
        for (int i = 1; i < 8; i++) {
            // Hot items are ordered by ratings, so no rating may rise from one item to the next.
            assertTrue(hot.getItem(i).getRatings() <= hot.getItem(i - 1).getRatings());
        }

        activity.findViewById(R.id.tab_random).performClick();
        WpsListAdapter random = tab(activity, 2);
        waitFor(() -> random.getItemCount() == 8);
        for (int i = 0; i < 8; i++) {
            assertEquals("School", random.getItem(i).getCategory());
        }
    }

    private static WpsListAdapter tab(WpsListActivity activity, int position) {
        // Pager fragments carry the tag android:switcher:<pager id>:<position>, which
        // FragmentPagerAdapter assigns.
        Fragment fragment = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
        return (WpsListAdapter) ((RecyclerView) fragment.getView().findViewById(R.id.wps_list)).getAdapter();
    }
}
