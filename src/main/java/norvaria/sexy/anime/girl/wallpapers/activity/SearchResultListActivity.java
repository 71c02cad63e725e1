/*
 * Copies the search keywords from the launching intent into the static AppUtils.keywords, then
 * shows one WpsListFragment in search-result order across all categories.
 */
package norvaria.sexy.anime.girl.wallpapers.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.fragment.WpsListFragment;
import norvaria.sexy.anime.girl.wallpapers.utils.AppUtils;

/**
 * The wallpapers found for the "keywords" of the search dialog.
 */
public class SearchResultListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.search_result_list_activity);
        // A static field, so a later search overwrites it for every reader; a missing extra stores
        // null. It is set before the fragment is made and committed.
        AppUtils.keywords = getIntent().getStringExtra("keywords");
        WpsListFragment fragment = WpsListFragment.newInstance();
        fragment.initDatas("All", AppUtils.ORDER_SEARCH_RESULT, true);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
