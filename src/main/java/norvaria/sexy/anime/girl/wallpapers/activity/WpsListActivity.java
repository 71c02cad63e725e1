/*
 * Builds three list fragments for the category named in the intent, one per order in TAB_ORDERS,
 * and pages them in a ViewPager. The radio tab group and the pager stay in step both ways: a tab
 * click moves the pager through mTabRadioCallback, and a swipe checks the matching tab in
 * onPageSelected. Menu actions go to the fragment on the visible page, and the MyAds made in
 * onCreate is released in onDestroy.
 */
package norvaria.sexy.anime.girl.wallpapers.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.databinding.WpsListActivityBinding;
import norvaria.sexy.anime.girl.wallpapers.fragment.WpsListBonusHotFragment;
import norvaria.sexy.anime.girl.wallpapers.fragment.WpsListBonusNewFragment;
import norvaria.sexy.anime.girl.wallpapers.fragment.WpsListBonusRandomFragment;
import norvaria.sexy.anime.girl.wallpapers.fragment.WpsListFragment;
import norvaria.sexy.anime.girl.wallpapers.utils.AppUtils;
import norvaria.sexy.anime.girl.wallpapers.utils.MyAds;
import norvaria.sexy.anime.girl.wallpapers.utils.callback.TabRadioCallback;

/**
 * One category's wallpapers in the tabs New, Hot and Random, each a WpsListFragment that loads
 * when it is first shown. Also starts the full-screen ad cycle.
 */
public class WpsListActivity extends BaseActivity {
    /**
     * TAB_ORDERS and TAB_IDS are parallel arrays: index i is both the page and its tab, so both
     * must match mFragments in length and order.
     */
    private static final int[] TAB_ORDERS = {AppUtils.ORDER_NEW, AppUtils.ORDER_HOT, AppUtils.ORDER_RANDOM};
    private static final int[] TAB_IDS = {R.id.tab_new, R.id.tab_hot, R.id.tab_random};

    private WpsListActivityBinding mBinding;
    private WpsListFragment[] mFragments;
    private MyAds mMyAds;

    /**
     * Linear scan maps the clicked tab id to its page index; an id not in TAB_IDS leaves the page
     * as it is. Moving to a new page fires onPageSelected, which checks the same tab again.
     */
    TabRadioCallback mTabRadioCallback = view -> {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (view.getId() == TAB_IDS[i]) {
                mBinding.viewPager.setCurrentItem(i);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.wps_list_activity);
        mBinding.setCallback(mTabRadioCallback);

        String category = getIntent().getStringExtra("category");
        // The VIP_18 category gets three WpsListFragment subclasses; any other value, null
        // included, gets three plain WpsListFragment instances.
        if ("VIP_18".equals(category)) {
            mFragments = new WpsListFragment[]{WpsListBonusNewFragment.getInstance(),
                    WpsListBonusHotFragment.getInstance(), WpsListBonusRandomFragment.getInstance()};
        } else {
            mFragments = new WpsListFragment[]{WpsListFragment.newInstance(),
                    WpsListFragment.newInstance(), WpsListFragment.newInstance()};
        }
        for (int i = 0; i < mFragments.length; i++) {
            // Only index 0 gets true as the third argument; every fragment is set up here before
            // the adapter hands it out.
            mFragments[i].initDatas(category, TAB_ORDERS[i], i == 0);
        }

        // getItem returns the prebuilt fragment for a page; FragmentPagerAdapter asks for it only
        // when no fragment for that page is already attached.
        mBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }

            @Override
            public int getCount() {
                return mFragments.length;
            }
        });
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position is below TAB_IDS.length because getCount returns mFragments.length,
                // which is three in both branches.
                mBinding.tabGroup.check(TAB_IDS[position]);
            }
        });

        mMyAds = new MyAds(this);
        mMyAds.showAllFullADs();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.wps_list_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Takes the fragment of the visible page, so search, favourites and more apps act from
        // whichever tab is showing; other items go to the superclass.
        WpsListFragment fragment = mFragments[mBinding.viewPager.getCurrentItem()];
        switch (item.getItemId()) {
            case R.id.action_search:
                fragment.showSearchDialog();
                return true;
            case R.id.action_favorites:
                fragment.showFavorites();
                return true;
            case R.id.action_more_apps:
                fragment.showMoreApps();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Ads are released while the activity is still alive, before super.onDestroy.
        mMyAds.destroyAds();
        super.onDestroy();
    }
}
