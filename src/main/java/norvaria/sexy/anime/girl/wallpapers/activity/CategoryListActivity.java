/*
 * Launcher screen that inflates its layout through data binding and puts a new
 * CategoryListFragment into the fragment container.
 */
package norvaria.sexy.anime.girl.wallpapers.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.fragment.CategoryListFragment;

/**
 * The launcher: the category list.
 */
public class CategoryListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.category_list_activity);
        // Replace rather than add keeps one fragment in the container; on recreation the new
        // fragment takes the place of any the manager restored.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, new CategoryListFragment())
                .commit();
    }
}
