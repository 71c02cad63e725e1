/*
 * Checks search end to end: the dialog's keywords open a result list whose wallpapers all carry
 * the keyword and a non-negative permission, and an empty result shows a toast and closes the
 * screen.
 */
package norvaria.sexy.anime.girl.wallpapers;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import norvaria.sexy.anime.girl.wallpapers.activity.SearchResultListActivity;
import norvaria.sexy.anime.girl.wallpapers.activity.WpsListActivity;
import norvaria.sexy.anime.girl.wallpapers.fragment.adapter.WpsListAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SearchTest extends AppTest {

    @Test
    public void theSearchDialogOpensTheResultsForItsKeywords() {
        WpsListActivity list = openCategory(startApp(), "Cute");

        shadowOf(list).clickMenuItem(R.id.action_search);
        idle(100);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The padded text must still find wallpapers tagged green.
        dialog.getInputEditText().setText(" green ");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        SearchResultListActivity results = open(list, SearchResultListActivity.class);
        WpsListAdapter adapter = adapter(results);
        waitFor(() -> adapter.getItemCount() > 0);
        for (int i = 0; i < adapter.getItemCount(); i++) {
            assertTrue(adapter.getItem(i).getTags().contains("green"));
            assertTrue(adapter.getItem(i).getPermission() >= 0);
        }
    }

    @Test
    public void withNoResultAToastShowsAndTheScreenCloses() {
        startApp();
        // The results screen is built directly with a keywords extra after startApp, skipping the
        // dialog.
        Intent intent = new Intent().putExtra("keywords", "nothing like this");

        SearchResultListActivity results = Robolectric.buildActivity(SearchResultListActivity.class, intent).setup().get();
        waitFor(results::isFinishing);
        assertEquals(results.getString(R.string.toast_no_result), ShadowToast.getTextOfLatestToast());
    }
}
