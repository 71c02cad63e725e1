/*
 * Checks the list rules without opening the app's screens: page counts, how WpsListAdapter slices
 * a block into pages, and which rows WpsListRepository returns for each permission, search and
 * favourites order. wps builds rows to insert directly. filenames turns a query's LiveData into
 * the filenames it delivered, in order.
 */
package norvaria.sexy.anime.girl.wallpapers;

import android.arch.lifecycle.LiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import norvaria.sexy.anime.girl.wallpapers.db.AppDatabase;
import norvaria.sexy.anime.girl.wallpapers.fragment.adapter.WpsListAdapter;
import norvaria.sexy.anime.girl.wallpapers.model.Config;
import norvaria.sexy.anime.girl.wallpapers.model.Wps;
import norvaria.sexy.anime.girl.wallpapers.repository.WpsListRepository;
import norvaria.sexy.anime.girl.wallpapers.utils.AppUtils;

import static org.junit.Assert.assertEquals;

/**
 * The rules the lists rest on: pages, the 128-item blocks, and which wallpapers the
 * permissions, searches and favourites let through.
 */
@RunWith(DeviceRunner.class)
public class RulesTest {

    /**
     * Builds a row holding only the fields the filters read. favorite is empty for a row that is
     * not a favourite.
     */
    private static Wps wps(int filename, String category, String tags, int permission, int bonus, String favorite) {
        Wps wps = new Wps();
        wps.setFilename(String.valueOf(filename));
        wps.setCategory(category);
        wps.setTags(tags);
        wps.setPermission(permission);
        wps.setBonus(bonus);
        wps.setFavorite(favorite);
        return wps;
    }

    private static List<String> filenames(LiveData<List<Wps>> data) {
        // LiveData from a database query only delivers while observed, so an empty observer is
        // attached before waiting for a value.
        data.observeForever(list -> {
        });
        AppTest.waitFor(() -> data.getValue() != null);
        List<String> filenames = new ArrayList<>();
        for (Wps wps : data.getValue()) {
            filenames.add(wps.getFilename());
        }
        return filenames;
    }

    @Test
    public void pagesAreEightsWithinBlocksOf128() {
        // getTotalPages needs no database, so null suffices. Pages hold eight, rounded up: 16
        // items give 2 pages and 17 give 3.
        WpsListRepository repository = new WpsListRepository(null);
        assertEquals(0, repository.getTotalPages(0));
        assertEquals(2, repository.getTotalPages(16));
        assertEquals(3, repository.getTotalPages(17));

        List<Wps> block = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            block.add(wps(i, "Cute", "", 0, 0, ""));
        }
        WpsListAdapter adapter = new WpsListAdapter((wps, position) -> {
        });
        //page 17 is the second page of its block
        adapter.setWpsList(block, 17);
        // Page 17 is the second of the 16 eight-item pages in a 128 block, so it starts at item 8
        // and holds the 5 left of 13.
        assertEquals("8", adapter.getItem(0).getFilename());
        assertEquals(5, adapter.getItemCount());
        //a page past the block's end leaves the page shown
        adapter.showPageWpsList(2);
        // Page 2 of this block would start at item 16, past the 13 held, so items 8 to 12 stay
        // shown.
        assertEquals("8", adapter.getItem(0).getFilename());
    }

    @Test
    public void permissionsSearchAndFavoritesFilterTheWallpapers() {
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        // The rows cover permissions 0, 1 and 2 and bonus values -1 and -2. Rows 2 and 3 are
        // favourites, and row 2 has the higher favourite value.
        database.insertWps(wps(1, "Cute", "cute red", 0, 0, ""));
        database.insertWps(wps(2, "Swimsuit", "swimsuit red", 1, 0, "1700000000002"));
        database.insertWps(wps(3, "Sexy", "sexy red", 2, 0, "1700000000001"));
        database.insertWps(wps(4, "VIP_18", "vip_18 red", -1, -1, ""));
        database.insertWps(wps(5, "VIP_18", "vip_18 red", -1, -2, ""));
        //a wallpaper already held keeps its state
        database.insertWps(wps(2, "Swimsuit", "swimsuit red", 1, 0, ""));
        WpsListRepository repository = new WpsListRepository(database);

        // Permissions come from these statics rather than arguments, so each group of queries sets
        // them first.
        Config.is_pic = AppUtils.FORCE_4US_CHECK;
        AppUtils.bonusPermission = AppUtils.FORCE_BONUS_4US;
        // Under FORCE_4US_CHECK only permissions 0 and 1 pass, newest first, so row 3 is left out.
        // VIP_18 under FORCE_BONUS_4US admits bonus -1 but not -2.
        assertEquals(List.of("2", "1"), filenames(repository.getWpsList("All", AppUtils.ORDER_NEW, 0)));
        assertEquals(2, repository.getWpssCounts("All", AppUtils.ORDER_NEW));
        assertEquals(List.of("4"), filenames(repository.getWpsList("VIP_18", AppUtils.ORDER_NEW, 0)));
        AppUtils.keywords = "red";
        assertEquals(List.of("2", "1"), filenames(repository.getWpsList("All", AppUtils.ORDER_SEARCH_RESULT, 0)));
        // The favourites order lets row 3 through despite its permission 2, and lists it after row
        // 2, whose favourite value is higher.
        assertEquals(List.of("2", "3"), filenames(repository.getWpsList("All", AppUtils.ORDER_FAVORITES, 0)));

        // With FORCE_NOT_4CHECK and FORCE_BONUS_ALL, both VIP rows and the permission 2 row pass.
        // All still counts 3, so VIP rows stay out of All.
        Config.is_pic = AppUtils.FORCE_NOT_4CHECK;
        AppUtils.bonusPermission = AppUtils.FORCE_BONUS_ALL;
        assertEquals(List.of("5", "4"), filenames(repository.getWpsList("VIP_18", AppUtils.ORDER_NEW, 0)));
        assertEquals(List.of("3"), filenames(repository.getWpsList("Sexy", AppUtils.ORDER_NEW, 0)));
        assertEquals(3, repository.getWpssCounts("All", AppUtils.ORDER_NEW));
    }
}
