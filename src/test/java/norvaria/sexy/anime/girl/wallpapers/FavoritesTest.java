/*
 * Checks favouriting from the detail screen: the toggle button's state, the database count, the
 * favourites list, and that toggling does not pile up threads. toggleFavorite plays the round trip
 * by hand. It keeps the intent that opened the detail, toggles, closes the detail and hands its
 * result back to the list as that request's activity result.
 */
package norvaria.sexy.anime.girl.wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import norvaria.sexy.anime.girl.wallpapers.activity.FavoritesListActivity;
import norvaria.sexy.anime.girl.wallpapers.activity.WpsActivity;
import norvaria.sexy.anime.girl.wallpapers.activity.WpsListActivity;
import norvaria.sexy.anime.girl.wallpapers.db.AppDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavoritesTest extends AppTest {

    //opens the first thumbnail of list, toggles its favourite and goes back with the result
    private void toggleFavorite(Activity list, boolean favorite) {
        list.findViewById(R.id.wps_list).findViewById(R.id.wps_thumb).performClick();
        idle(100);
        // The intent is peeked rather than taken after a short idle, so the same request can later
        // be answered with the detail's result.
        Intent request = shadowOf(list).peekNextStartedActivity();
        WpsActivity detail = open(list, WpsActivity.class);
        View button = detail.findViewById(R.id.btn_favorites);
        waitFor(() -> detail.findViewById(R.id.loading_progress_txt).getVisibility() == View.GONE);
        // The button must first show the opposite state, proving the saved state has loaded before
        // the click.
        waitFor(() -> button.isSelected() == !favorite);

        detail.findViewById(R.id.favorite_layout).performClick();
        waitFor(() -> button.isSelected() == favorite);
        // The detail must report result code 11 after a toggle. That code and its parcelled result
        // intent are passed to the list below.
        assertEquals(11, shadowOf(detail).getResultCode());
        close(detail);
        shadowOf(list).receiveResult(request, shadowOf(detail).getResultCode(), parcelled(shadowOf(detail).getResultIntent()));
    }

    @Test
    public void favoritesAreKeptListedAndDropped() {
        AppDatabase database = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        WpsListActivity list = openCategory(startApp(), "Cute");

        toggleFavorite(list, true);
        // Saving is asynchronous, so the count is polled. The favourite is the first Cute
        // thumbnail, 1175.
        waitFor(() -> database.getFavoritesCounts() == 1);
        assertTrue(database.getIsFavorites("1175"));

        shadowOf(list).clickMenuItem(R.id.action_favorites);
        // The favourites screen is started asynchronously, so its intent is awaited before open.
        waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        FavoritesListActivity favorites = open(list, FavoritesListActivity.class);
        waitFor(() -> adapter(favorites).getItemCount() == 1);
        assertEquals("1175", adapter(favorites).getItem(0).getFilename());

        //unfavourited, the last one leaves the screen with nothing left to show
        toggleFavorite(favorites, false);
        // The favourites screen finishing is the expected reaction to its list going empty, and
        // the database must then hold none.
        waitFor(favorites::isFinishing);
        assertEquals(0, database.getFavoritesCounts());
    }

    @Test
    public void togglingAFavoriteLeavesNoThreadPerTap() {
        WpsListActivity list = openCategory(startApp(), "Cute");
        list.findViewById(R.id.wps_list).findViewById(R.id.wps_thumb).performClick();
        WpsActivity detail = open(list, WpsActivity.class);
        View button = detail.findViewById(R.id.btn_favorites);
        waitFor(() -> detail.findViewById(R.id.loading_progress_txt).getVisibility() == View.GONE);
        idle(500);

        // Threads are counted after loading and a half-second idle, so setup threads are already
        // included. Four toggles may then add at most one.
        int threads = Thread.getAllStackTraces().size();
        for (int i = 0; i < 4; i++) {
            boolean favorite = !button.isSelected();
            detail.findViewById(R.id.favorite_layout).performClick();
            waitFor(() -> button.isSelected() == favorite);
        }
        assertTrue(Thread.getAllStackTraces().size() <= threads + 1);
    }

    @Test
    public void withNoFavoritesAToastShows() {
        WpsListActivity list = openCategory(startApp(), "Cute");

        shadowOf(list).clickMenuItem(R.id.action_favorites);
        waitFor(() -> list.getString(R.string.toast_no_favorites).equals(ShadowToast.getTextOfLatestToast()));
        // With no favourite, the menu shows the toast and starts nothing.
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }
}
