/*
 * Shows a list of other apps as RecyclerView rows through data binding. Each row gets the shared
 * MoreAppCallback and an app, and its button shows an open or a download image depending on
 * whether that app is installed.
 */
package norvaria.sexy.anime.girl.wallpapers.fragment.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.databinding.MoreAppsListAdapterBinding;
import norvaria.sexy.anime.girl.wallpapers.model.App;
import norvaria.sexy.anime.girl.wallpapers.utils.Debug;
import norvaria.sexy.anime.girl.wallpapers.utils.callback.MoreAppCallback;

public class MoreAppsListAdapter extends RecyclerView.Adapter<MoreAppsListAdapter.MoreAppsViewHolder> {
    private List<App> mMoreApps;
    private MoreAppCallback mCallback;
    private Context mContext;

    /**
     * The given context is used for inflating rows, instead of the parent's.
     */
    public MoreAppsListAdapter(@NonNull Context context, MoreAppCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * Reports every app as inserted from position 0, so it suits filling the adapter for the first
     * time; the list must not be null.
     */
    public void setMoreApps(List<App> moreApps) {
        mMoreApps = moreApps;
        Debug.v("moreAppsSize:" +mMoreApps.size());
        notifyItemRangeInserted(0, mMoreApps.size());
    }

    @NonNull
    @Override
    public MoreAppsListAdapter.MoreAppsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Debug.v("in aaaa:" );
        MoreAppsListAdapterBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(mContext), R.layout.more_apps_list_adapter, parent, false);
        binding.setMoreAppCallback(mCallback);
        return new MoreAppsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreAppsListAdapter.MoreAppsViewHolder holder, int position) {
        holder.mBinding.setMoreApp(mMoreApps.get(position));
        // Set on every bind because rows are recycled; a row that showed an installed app must get
        // the download image back.
        if (mMoreApps.get(position).isInstalled())
            holder.mBinding.btnMoreAppsDownloadOpen.setImageResource(R.drawable.btn_more_app_open);
        else
            holder.mBinding.btnMoreAppsDownloadOpen.setImageResource(R.drawable.btn_more_app_download);

        Debug.v("in biding:" +mMoreApps.get(position).getAppName());
        // Applies the binding at once, so the row shows the new app before it is drawn.
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Reports 0 rows until setMoreApps has been called.
        return mMoreApps == null ? 0 : mMoreApps.size();
    }

    static class MoreAppsViewHolder extends RecyclerView.ViewHolder {

        public MoreAppsListAdapterBinding mBinding;

        public MoreAppsViewHolder(MoreAppsListAdapterBinding binding) {
            super(binding.getRoot());
            this.mBinding = binding;
        }
    }

}
