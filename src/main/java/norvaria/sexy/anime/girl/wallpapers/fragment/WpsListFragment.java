/*
 * Shows one category's wallpapers as a grid of thumbnails, one page at a time, with previous/next
 * buttons and an ad area. The view model returns a list that covers a block of pages, and the
 * adapter cuts the current page out of it, so a new query is needed only when the page index
 * crosses a block boundary. The first load starts in onActivityCreated if the fragment is already
 * visible, or later in setUserVisibleHint. Loads and counts run on mExecutor, while observers are
 * posted to myFragmentHandler. Tapping a thumbnail opens the detail screen for a result, and the
 * favourite state it returns is written back to the list and the view model.
 */
package norvaria.sexy.anime.girl.wallpapers.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.activity.FavoritesListActivity;
import norvaria.sexy.anime.girl.wallpapers.activity.MoreAppsActivity;
import norvaria.sexy.anime.girl.wallpapers.activity.WpsActivity;
import norvaria.sexy.anime.girl.wallpapers.activity.WpsListActivity;
import norvaria.sexy.anime.girl.wallpapers.databinding.WpsListFragmentBinding;
import norvaria.sexy.anime.girl.wallpapers.fragment.adapter.WpsListAdapter;
import norvaria.sexy.anime.girl.wallpapers.model.Config;
import norvaria.sexy.anime.girl.wallpapers.model.Wps;
import norvaria.sexy.anime.girl.wallpapers.utils.AppUtils;
import norvaria.sexy.anime.girl.wallpapers.utils.MyAds;
import norvaria.sexy.anime.girl.wallpapers.utils.MyUtils;
import norvaria.sexy.anime.girl.wallpapers.utils.callback.WpsCallback;
import norvaria.sexy.anime.girl.wallpapers.viewmodel.WpsListViewModel;

public class WpsListFragment extends BaseFragment {
    private WpsListFragmentBinding mBinding;
    private WpsListAdapter mAdapter;
    private String mCategory;
    private int mOrderType;
    private WpsListViewModel mWpsListViewModel;
    /**
     * Whether the fragment is on screen; onActivityCreated loads at once only when this is true.
     */
    private boolean mIsUserVisible = false;
    /**
     * Set as soon as a first load is queued, so setUserVisibleHint does not queue another; only
     * resetAllDatas clears it.
     */
    private boolean mIsInitDatas = false;

    private int mTotalCounts = 0;
    /**
     * Zero-based index of the page shown; gotoNextPage keeps it below mTotalPage.
     */
    private int mPageIdx = 0;
    private int mTotalPage = 0;

    private MyAds mMyAds;
    /**
     * True while a page change is in progress, so prev/next taps arriving in between are ignored.
     */
    private boolean mOnClicking = false;
    private boolean mIsADInit = false;

    public static WpsListFragment newInstance() {

        return new WpsListFragment();
    }


    /**
     * Must be called before onActivityCreated, which reads mCategory and mOrderType to pick the
     * query.
     */
    public void initDatas(String category, int orderType, boolean isUserVisible) {
        mCategory = category;
        mOrderType = orderType;
        mIsUserVisible = isUserVisible;
    }

    /**
     * Returns the fragment to its state before loading, so the next time it becomes visible it
     * loads again from page 0; category and order type are kept.
     */
    public void resetAllDatas() {
        mIsUserVisible = false;
        mIsInitDatas = false;

        mTotalCounts = 0;
        mPageIdx = 0;
        mTotalPage = 0;

        mOnClicking = false;
        mIsADInit = false;
    }

    /**
     * Rewinds paging only; the count and the load flag stay.
     */
    public void resetDatas() {
        mPageIdx = 0;
        mTotalPage = 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Cleared first so that a hide is recorded as well as a show.
        mIsUserVisible = false;
        if (isVisibleToUser) {
            mIsUserVisible = true;
            // The view model is null until onActivityCreated; in that case onActivityCreated does
            // the first load itself, using mIsUserVisible.
            if (!mIsInitDatas && mWpsListViewModel != null) {
                mExecutor.execute(() ->
                {
                    getWpsList();
                    getTotalPages();
                });
                mIsInitDatas = true;
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is kept for onActivityCreated and for the observer that fills the grid.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.wps_list_fragment, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The callback given to the adapter is mCallback, which opens the detail screen for a
        // tapped thumbnail.
        mAdapter = new WpsListAdapter(mCallback);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), AppUtils.THUMB_COLUMN_NUMS);
        mBinding.wpsList.setLayoutManager(layoutManager);
        mBinding.wpsList.setAdapter(mAdapter);
        mBinding.btnNext.setOnClickListener(btnOnclickListener);
        mBinding.btnPrev.setOnClickListener(btnOnclickListener);

        // Scoped to this fragment; the factory hands the application to the view model.
        mWpsListViewModel = ViewModelProviders.of(this, new WpsListViewModel.Factory(getActivity().getApplication()))
                .get(WpsListViewModel.class);

        // For the newest order, ratings for the current page are synced in the background whether
        // or not the fragment is visible.
        if (mOrderType == AppUtils.ORDER_NEW) {
            mExecutor.execute(() ->
                    mWpsListViewModel.syncRemoteRatings(mCategory, mPageIdx));
        }
        if (mIsUserVisible) {
            mExecutor.execute(() ->
            {
                try {
                    // A visible newest-order list of a non-VIP category also initialises the app
                    // under a progress dialog and asks the host for screen info; the cast needs a
                    // WpsListActivity host, otherwise the exception lands in the catch below.
                    if (mOrderType == AppUtils.ORDER_NEW && !mCategory.contains("VIP")) {
                        // If initialisation or loading throws, the catch below dismisses the
                        // dialog.
                        myFragmentHandler.showProgressDialog(
                                getString(R.string.dialog_init_title), getString(R.string.dialog_init_content));
                        AppUtils.getInstance(getActivity().getApplicationContext()).initApplication();
                        myFragmentHandler.setMsgInitFullads();
                        ((WpsListActivity) getActivity()).getScreenInfo();
                        getWpsList();
                        getTotalPages();
                        myFragmentHandler.dismissProgressDialog();
                    } else {
                        getWpsList();
                        getTotalPages();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    myFragmentHandler.dismissProgressDialog();
                }
            });
            // Set right away on the calling thread, before the background load has finished.
            mIsInitDatas = true;
        }

        if (!mIsADInit) {
            // A recreated view gets new ads; those of the previous view are released first.
            if (mMyAds != null)
                mMyAds.destroyAds();
            mMyAds = new MyAds(getActivity(), mBinding.adRootLayout,
                    mBinding.admobLayout, mBinding.amazonLayout, mBinding.facebookLayout,
                    mBinding.myOwnAdLayout, mBinding.adHintLayout);
            mMyAds.initADs(mOrderType);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on every page change, but swaps the ad layout only when ads loaded, Config.is_ad equals
     * FORCE_NOT_4CHECK and the AdMob layout is the one showing.
     */
    private void hideAndShowAds(){
        if (mMyAds != null && Config.is_ad == AppUtils.FORCE_NOT_4CHECK
                && mMyAds.getIsAdSuccess() && mMyAds.getShowingAD() == MyAds.mShowingADAdmob)
            mMyAds.hiddenAndShowADLayout();
    }

    View.OnClickListener btnOnclickListener = view -> {
        switch (view.getId()) {
            case R.id.btn_next:
                gotoNextPage();
                break;
            case R.id.btn_prev:
                gotoPrevPage();
                break;
        }
    };

    /**
     * In random order each press just requests a fresh list; otherwise it steps back one page, and
     * temp keeps the old index because of the post-decrement.
     */
    private void gotoPrevPage() {
        if (mOnClicking)
            return;

        if (mOrderType == AppUtils.ORDER_RANDOM){
            hideAndShowAds();
            getWpsList();
            mOnClicking = false;
            return;
        }

        if (mPageIdx > 0) {
            mOnClicking = true;
            int temp = mPageIdx--;
            hideAndShowAds();
            // If the old page opened a block, the new page is in the previous block and the list
            // is reloaded; with 16 pages per block, going from 16 to 15 reloads, while 15 to 14
            // only slices the cached list.
            if (temp % AppUtils.EVERY_GET_DB_PAGES == 0) {
                mExecutor.execute(() ->
                {
                    getWpsList();
                    mOnClicking = false;
                });
            } else {
                mAdapter.showPageWpsList(mPageIdx);
                mOnClicking = false;
            }
        }
    }

    /**
     * Stops at the last page, mTotalPage - 1; with mTotalPage 0 no page change happens.
     */
    private void gotoNextPage() {
        if (mOnClicking)
            return;

        if (mOrderType == AppUtils.ORDER_RANDOM){
            hideAndShowAds();
            getWpsList();
            mOnClicking = false;
            return;
        }

        if (mPageIdx < mTotalPage - 1) {
            mOnClicking = true;
            mPageIdx += 1;
            hideAndShowAds();
            // Hot order syncs ratings one page ahead when the following page ends on a multiple of
            // EVERYTIME_SYNC_NUM items; with 10 per page and 50 per sync, moving to page 4 gives
            // (5 * 10) % 50 == 0, so page 5 is synced.
            if (mOrderType == AppUtils.ORDER_HOT && (mPageIdx + 1) * AppUtils.PERPAGE_SHOW_NUM % AppUtils.EVERYTIME_SYNC_NUM == 0) {
                mExecutor.execute(
                        () -> mWpsListViewModel.syncRemoteRatings(mCategory, (mPageIdx + 1)));
            }
            if (mPageIdx % AppUtils.EVERY_GET_DB_PAGES == 0) {
                //a loaded list holds 16 pages, so reload it at each block boundary
                mExecutor.execute(
                        () ->
                        {
                            getWpsList();
                            mOnClicking = false;
                        });
            } else {
                mAdapter.showPageWpsList(mPageIdx);
                mOnClicking = false;
            }
        }
    }

    /**
     * Whenever the list arrives, the adapter receives it together with the page index, and it
     * slices that page out.
     */
    public void getWpsList() {
        // The observer reads mPageIdx when data arrives, so later emissions show the current page.
        // It is registered on the handler's thread, whichever thread calls this.
        myFragmentHandler.post(() -> mWpsListViewModel.getWpsList(mCategory, mOrderType, mPageIdx).observe(this, list -> {
            mAdapter.setWpsList(list, mPageIdx);
            mBinding.executePendingBindings();
            // An empty search result shows a toast and closes the activity.
            if (mOrderType == AppUtils.ORDER_SEARCH_RESULT && list.size() == 0 &&
                    getActivity() != null) {
                MyUtils.showToast(getActivity().getApplication(),
                        getString(R.string.toast_no_result));
                getActivity().finish();
            }
        }));
    }

    /**
     * The count is read first, and the view model turns it into the page count that bounds
     * gotoNextPage.
     */
    public void getTotalPages() {
        mTotalCounts = mWpsListViewModel.getWpssCounts(mCategory, mOrderType);
        mTotalPage = mWpsListViewModel.getTotalPages(mTotalCounts);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //when returning from WpsActivity, update the favorite state shown in the list
        mExecutor.execute(() ->
        {
            // Request codes match mCallback: 1 for ordinary lists, 2 for the favourites list; only
            // result code 11 is handled.
            switch (requestCode) {
                case 1:
                    if (resultCode == 11) {
                        // The position is the index within the current page that mCallback sent,
                        // so getItem finds the same item.
                        int position = data.getIntExtra("position", 0);
                        Wps tempWps = data.getParcelableExtra("wps");
                        Wps wps = mAdapter.getItem(position);
                        // Only a changed favourite state is stored; the item in the list is
                        // updated in place.
                        if (!tempWps.getFavorite().equals(wps.getFavorite())) {
                            wps.setFavorite(tempWps.getFavorite());
                            mWpsListViewModel.updateWpsFavorite(tempWps);
                        }
                    }
                    break;
                case 2:
                    if (resultCode == 11) {
                        int position = data.getIntExtra("position", 0);
                        Wps tempWps = data.getParcelableExtra("wps");
                        Wps wps = mAdapter.getItem(position);
                        //check if wps is Unfavorite, remove it from the list.
                        if (!tempWps.getFavorite().equals(wps.getFavorite())) {
                            // One favourite fewer; when the count falls to a multiple of the page
                            // size the last page is gone, e.g. with 10 per page, 21 to 20 drops
                            // pages from 3 to 2.
                            mTotalCounts -= 1;
                            if (mTotalCounts % AppUtils.PERPAGE_SHOW_NUM == 0) {
                                mTotalPage -= 1;
                                // On the vanished last page with its only item removed (position
                                // 0), the view moves back one page; index -1 means no favourites
                                // remain.
                                if (mPageIdx == mTotalPage && position == 0) {
                                    //if this page has no favorites, then gotoPrevPage
                                    mPageIdx -= 1;
                                    if (mPageIdx < 0) {
                                        //if no favorites page, then close the favorites page.
                                        mWpsListViewModel.updateWpsFavorite(tempWps);
                                        getActivity().finish();
                                        return;
                                    }
                                }
                            }
                            // Saved first, then the current page is reloaded.
                            mWpsListViewModel.updateWpsFavorite(tempWps);
                            getWpsList();
                        }
                    }
                    break;
            }
        });
    }

    /**
     * Counts favourites in the background; the favourites list opens with the count and page count
     * only if at least one page exists, otherwise a toast is shown through the handler.
     */
    public void showFavorites() {
        mExecutor.execute(() ->
        {
            int totalCounts = mWpsListViewModel.getWpssCounts(mCategory, AppUtils.ORDER_FAVORITES);
            int totalPages = mWpsListViewModel.getTotalPages(totalCounts);
            if (totalPages > 0) {
                Intent req = new Intent(getActivity(), FavoritesListActivity.class);
                req.putExtra("totalCounts", totalCounts);
                req.putExtra("totalPages", totalPages);
                ActivityCompat.startActivity(getActivity(), req, null);
            } else
                myFragmentHandler.showToast(getString(R.string.toast_no_favorites));
        });
    }

    /**
     * The request code tells onActivityResult whether the tap came from the favourites list (2) or
     * any other list (1).
     */
    WpsCallback mCallback = (wps, position) -> {
        Intent intent = new Intent(getActivity(), WpsActivity.class);
        intent.putExtra("wps", wps);
        intent.putExtra("position", position);
        startActivityForResult(intent, (mOrderType != AppUtils.ORDER_FAVORITES) ? 1 : 2);
    };

    public void showMoreApps() {
        Intent intent = new Intent(getActivity(), MoreAppsActivity.class);
        ActivityCompat.startActivity(getActivity(), intent, null);
    }

    @Override
    public void onDestroy() {
        // Ads are released before the fragment goes.
        if (mMyAds != null)
            mMyAds.destroyAds();
        super.onDestroy();
    }
}
