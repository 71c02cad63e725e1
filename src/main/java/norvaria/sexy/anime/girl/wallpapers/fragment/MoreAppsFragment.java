/*
 * Lists other apps and, on a tap, launches an installed one or opens the store page of one not
 * installed. onCreateView builds the adapter and RecyclerView; onActivityCreated gets the
 * ViewModel, then on the executor shows a progress dialog, fetches the LiveData and posts an
 * observer that fills the adapter. A shared instance comes from getInstance, and onPause posts a
 * dismiss of the dialog.
 */
package norvaria.sexy.anime.girl.wallpapers.fragment;

import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.databinding.MoreAppsListFragmentBinding;
import norvaria.sexy.anime.girl.wallpapers.fragment.adapter.MoreAppsListAdapter;
import norvaria.sexy.anime.girl.wallpapers.model.App;
import norvaria.sexy.anime.girl.wallpapers.utils.MyLinearLayoutManager;
import norvaria.sexy.anime.girl.wallpapers.utils.callback.MoreAppCallback;
import norvaria.sexy.anime.girl.wallpapers.viewmodel.MoreAppsListViewModel;

public class MoreAppsFragment extends BaseFragment {

    private MoreAppsListFragmentBinding mBinding;
    private MoreAppsListAdapter mAdapter;
    private MoreAppsListViewModel mMoreAppsListViewModel;

    MoreAppCallback mMoreAppCallback =new MoreAppCallback() {
        @Override
        public void onclick(App app) {
            try {
                // A null app matches neither branch, so a tap on it does nothing.
                if(app!=null&&app.isInstalled()) {
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // entry, so such a tap does nothing.
                    Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(app.getAppPKG());
                    if (launchIntent != null) {
                        startActivity(launchIntent);//null pointer check in case package name was not found
                    }
                }else if(app!=null&&!app.isInstalled()){
                    final String appPackageName = app.getAppPKG();
                    // The market URI opens the app's store page; if nothing handles it,
                    // startActivity throws and the catch only prints the trace.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };

    /**
     * Shared instance returned by getInstance. It is created on the first call while the field is
     * null, and the same object is returned after that.
     */
    private static volatile MoreAppsFragment mInstance = null;
    public static MoreAppsFragment getInstance() {
        if (mInstance == null) {
            synchronized (MoreAppsFragment.class) {
                mInstance = new MoreAppsFragment();
            }
        }
        return mInstance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding= DataBindingUtil.inflate(inflater,R.layout.more_apps_list_fragment,container,false);

        // The adapter gets the context as well as the click callback, and starts empty until the
        // observer runs.
        mAdapter=new MoreAppsListAdapter(getContext(), mMoreAppCallback);
        mBinding.moreAppsList.setLayoutManager(new MyLinearLayoutManager(getContext()));
        mBinding.moreAppsList.setAdapter(mAdapter);

        return  mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to this fragment and built through its Factory with the
        // Application.
        mMoreAppsListViewModel = ViewModelProviders.of(this,
                new MoreAppsListViewModel.Factory(getActivity().getApplication())).get(MoreAppsListViewModel.class);
        // Loading runs on the fragment's executor. The progress dialog is shown and dismissed, and
        // the list observed, through the handler's thread.
        mExecutor.execute(()->{
            // The dialog text is fixed here rather than read from string resources.
            myFragmentHandler.showProgressDialog("Loading","Loading more apps,please wait...");
            // The LiveData is fetched on the executor thread, but observe is posted to the
            // handler, since LiveData requires it on the main thread.
            MediatorLiveData<List<App>> moreApps=mMoreAppsListViewModel.getMoreApps();
            myFragmentHandler.post(() -> moreApps.observe(this,apps->{
                mAdapter.setMoreApps(apps);
                mBinding.executePendingBindings();
            }));
            // Posted once the observer is, not when the app list arrives. The adapter is filled
            // whenever the LiveData emits.
            myFragmentHandler.dismissProgressDialog();
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Posts a dismiss so the loading dialog closes when the user leaves this screen.
        myFragmentHandler.dismissProgressDialog();
    }
}
