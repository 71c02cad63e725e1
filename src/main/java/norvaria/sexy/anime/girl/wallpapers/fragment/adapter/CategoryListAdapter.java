/*
 * Binds a list of categories to RecyclerView rows through data binding; every row's binding gets
 * the same CategoryCallback, and the list is given once through setCategoryList.
 */
package norvaria.sexy.anime.girl.wallpapers.fragment.adapter;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.databinding.CategoryListAdpterBinding;
import norvaria.sexy.anime.girl.wallpapers.model.Category;
import norvaria.sexy.anime.girl.wallpapers.utils.callback.CategoryCallback;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder> {
    private List<Category> mCategoryList;
    private CategoryCallback mCategoryCallback;


    public CategoryListAdapter(@NonNull CategoryCallback callback) {
        mCategoryCallback = callback;
    }

    /**
     * Reports every item as inserted from position 0, so it suits filling the adapter for the
     * first time; the list must not be null because its size is read.
     */
    public void setCategoryList(List<Category> categoryList) {
        mCategoryList = categoryList;
        notifyItemRangeInserted(0, categoryList.size());

    }


    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CategoryListAdpterBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.category_list_adpter, parent, false);
        // The callback is set once per created row, since every row shares it; binding only swaps
        // the category.
        binding.setCallback(mCategoryCallback);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        holder.mBinding.setCategory(mCategoryList.get(position));
        holder.mBinding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        if (mCategoryList != null) mCategoryList.size();
        // Reports 0 rows until a list has been set.
        return mCategoryList == null ? 0 : mCategoryList.size();
    }


    /**
     * Keeps the binding so onBindViewHolder can set the category on a recycled row.
     */
    static class CategoryViewHolder extends RecyclerView.ViewHolder {
        CategoryListAdpterBinding mBinding;

        public CategoryViewHolder(CategoryListAdpterBinding binding) {

            super(binding.getRoot());
            this.mBinding = binding;
        }
    }


}
