/*
 * Hosts the other-apps list: inflates the layout through data binding and places MoreAppsFragment
 * in the fragment container.
 */
package norvaria.sexy.anime.girl.wallpapers.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.fragment.MoreAppsFragment;

/**
 * Our other apps, from the server's apps.json.
 */
public class MoreAppsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.more_apps_list_activity);
        // The fragment comes from MoreAppsFragment.getInstance() on every onCreate, not from a
        // constructor call here.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, MoreAppsFragment.getInstance())
                .commit();
    }
}
