/*
 * Shows the category list and opens the wallpaper list for a tapped category, with the "VIP_18"
 * category gated by AppUtils.bonusPermission. onCreateView builds the binding, adapter and
 * RecyclerView; onActivityCreated gets the ViewModel, then on the executor shows a progress
 * dialog, runs app setup and screen info, and posts an observer that fills the adapter. onPause
 * posts a dismiss of the dialog.
 */
package norvaria.sexy.anime.girl.wallpapers.fragment;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.activity.CategoryListActivity;
import norvaria.sexy.anime.girl.wallpapers.activity.WpsListActivity;
import norvaria.sexy.anime.girl.wallpapers.databinding.CategoryListFragmentBinding;
import norvaria.sexy.anime.girl.wallpapers.fragment.adapter.CategoryListAdapter;
import norvaria.sexy.anime.girl.wallpapers.model.Category;
import norvaria.sexy.anime.girl.wallpapers.utils.AppUtils;
import norvaria.sexy.anime.girl.wallpapers.utils.MyLinearLayoutManager;
import norvaria.sexy.anime.girl.wallpapers.utils.callback.CategoryCallback;
import norvaria.sexy.anime.girl.wallpapers.viewmodel.CategoryListViewModel;

public class CategoryListFragment extends BaseFragment {
    private CategoryListFragmentBinding mBinding;

    private CategoryListAdapter mAdapter;
    private CategoryListViewModel mCategoryListViewModel;
    CategoryCallback mCategoryCallback=new CategoryCallback() {
        @Override
        public void onclick(Category category) {
            if(category.getCategory().equals("VIP_18")){//VIP贴子，有权限时进入列表，否则弹出评分对话框
                // Only a negative value opens the list: -1 opens WpsListActivity, while 0 or any
                // positive value shows the rating dialog.
                if(AppUtils.bonusPermission<0){
                    // The category name goes in the "category" extra; the non-VIP branch below
                    // builds the same intent.
                    Intent intent=new Intent(getActivity(),WpsListActivity.class);
                    intent.putExtra("category",category.getCategory());
                    ActivityCompat.startActivity(getActivity(),intent,null);
                }else {
                    myFragmentHandler.showRatingDialog();
                }
            }else {
                Intent intent=new Intent(getActivity(),WpsListActivity.class);
                intent.putExtra("category",category.getCategory());
                ActivityCompat.startActivity(getActivity(),intent,null);
            }
        }
    };//主贴列表点击按钮回调，包括VIP和其他几个


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        mBinding= DataBindingUtil.inflate(inflater,R.layout.category_list_fragment,container,false);

        // The adapter starts empty and is filled only when the LiveData observer below runs.
        mAdapter=new CategoryListAdapter(mCategoryCallback);
        mBinding.categoryList.setLayoutManager(new MyLinearLayoutManager(getContext()));
        mBinding.categoryList.setAdapter(mAdapter);

        return  mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to this fragment, and the Factory gives it the Application.
        mCategoryListViewModel= ViewModelProviders.of(this,
                new CategoryListViewModel.Factory(getActivity().getApplication())).get(CategoryListViewModel.class);
        // Runs on the fragment's executor, so initApplication and getScreenInfo run off the main
        // thread. Dialog show and dismiss, and the observer, go through the handler, so they still
        // run on its thread. The activity is taken now, as the fragment may have left it by the
        // time the task runs. It must be a CategoryListActivity, or the cast throws.
        FragmentActivity activity=getActivity();
        mExecutor.execute(()->{
            myFragmentHandler.showProgressDialog(activity.getString(R.string.dialog_init_title),activity.getString(R.string.dialog_init_content));
            AppUtils.getInstance(activity.getApplicationContext()).initApplication();
            ((CategoryListActivity)activity).getScreenInfo();
            // LiveData.observe must be called on the main thread, so it is posted to the handler
            // instead of running on the executor thread; with this as owner, the observer stops
            // with the fragment's lifecycle.
            myFragmentHandler.post(() -> mCategoryListViewModel.getCategoryList().observe(this, categories -> {
                mAdapter.setCategoryList(categories);
                mBinding.executePendingBindings();
            }));
            // This dismiss is posted once the observer is, not when the list arrives. The adapter
            // is filled whenever the LiveData emits.
            myFragmentHandler.dismissProgressDialog();
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen posts a dismiss, so the loading dialog does not stay over another
        // screen.
        myFragmentHandler.dismissProgressDialog();
    }
}
