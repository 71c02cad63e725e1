/*
 * Shows the favourite wallpapers as one WpsListFragment, set to the favourites order across all
 * categories, in the fragment container.
 */
package norvaria.sexy.anime.girl.wallpapers.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.fragment.WpsListFragment;
import norvaria.sexy.anime.girl.wallpapers.utils.AppUtils;

/**
 * The favourite wallpapers, in pages.
 */
public class FavoritesListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.favorites_list_activity);
        WpsListFragment fragment = WpsListFragment.newInstance();
        // initDatas runs before the commit, so the fragment holds its category, order and flag
        // before it attaches; true is the value WpsListActivity gives only its first tab.
        fragment.initDatas("All", AppUtils.ORDER_FAVORITES, true);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }
}
