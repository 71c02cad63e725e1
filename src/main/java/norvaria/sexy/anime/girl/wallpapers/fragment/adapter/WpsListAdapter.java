/*
 * Shows one page of wallpapers out of a larger list that covers a block of pages. setWpsList
 * stores the block, and showPageWpsList cuts the page out as a sublist view that the RecyclerView
 * methods read. Positions handed to the callback and to getItem are indexes within that page.
 */
package norvaria.sexy.anime.girl.wallpapers.fragment.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.databinding.WpsListAdpterBinding;
import norvaria.sexy.anime.girl.wallpapers.model.Wps;
import norvaria.sexy.anime.girl.wallpapers.utils.AppUtils;
import norvaria.sexy.anime.girl.wallpapers.utils.callback.WpsCallback;

public class WpsListAdapter extends RecyclerView.Adapter<WpsListAdapter.WpsViewHolder> {
    /**
     * The page now shown, a sublist view of mWpsList.
     */
    private List<Wps> mViewWpsList;
    /**
     * The list covering the current block of pages.
     */
    private List<Wps> mWpsList;
    private WpsCallback mCallback;

    private int mWpsListStartIdx = 0;
    private int mWpsListEndIdx = 0;

    public WpsListAdapter(WpsCallback callback) {
        mCallback = callback;
    }


    public void setWpsList(List<Wps> wpsList, int pageIdx) {
        mWpsList = wpsList;
        showPageWpsList(pageIdx);
    }

    /**
     * The start is the page's offset inside the block; with 12 per page and 192 per block, page 17
     * gives 204 % 192 = 12, so items 12 to 23 show, cut at the list size.
     */
    public void showPageWpsList(int pageIdx) {
        if (mWpsList != null) {
            mWpsListStartIdx = pageIdx * AppUtils.PERPAGE_SHOW_NUM % AppUtils.EVERYTIME_GET_DB_NUM;
            mWpsListEndIdx = mWpsListStartIdx + AppUtils.PERPAGE_SHOW_NUM;
            mWpsListEndIdx = mWpsListEndIdx >= mWpsList.size() ? mWpsList.size() : mWpsListEndIdx;

            // If the start is beyond the list end the range is negative, no sublist is taken, and
            // the previous page stays.
            if ((mWpsListEndIdx - mWpsListStartIdx) >= 0)
                mViewWpsList = mWpsList.subList(mWpsListStartIdx, mWpsListEndIdx);

            // The page may hold fewer or more cells than the one before, so all of them are
            // redrawn; leftover cells from a full page disappear.
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public WpsListAdapter.WpsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        WpsListAdpterBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.wps_list_adpter, parent, false);

        // Every thumbnail cell gets the fixed pixel size held in AppUtils.
        ViewGroup.LayoutParams params = binding.wpsThumb.getLayoutParams();
        params.width = AppUtils.thumbWidthPIX;
        params.height = AppUtils.thumbHeightPIX;
        binding.wpsThumb.setLayoutParams(params);

        binding.setCallback(mCallback);

        return new WpsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull WpsListAdapter.WpsViewHolder holder, int position) {
        holder.mBinding.setWps(mViewWpsList.get(position));
        // The index within the page, which the callback passes on and the fragment uses with
        // getItem.
        holder.mBinding.setPosition(position);
    }

    @Override
    public int getItemCount() {
        return mViewWpsList == null ? 0 : mViewWpsList.size();
    }

    static class WpsViewHolder extends RecyclerView.ViewHolder {

        private WpsListAdpterBinding mBinding;

        public WpsViewHolder(WpsListAdpterBinding binding) {

            super(binding.getRoot());
            this.mBinding = binding;
        }
    }

    /**
     * Takes an index within the page shown, not within the whole block.
     */
    public Wps getItem(int position) {
        return mViewWpsList.get(position);
    }

    /**
     * Redraws every row of the current page; any exception is only printed.
     */
    public void updateItemChanged() {
        try {
            notifyItemRangeChanged(0, mViewWpsList.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
