/*
 * Binds one category row: the Category gives the icon resource and the name, and a click anywhere
 * on the row calls the CategoryCallback with the current category. Each setter stores its
 * variable, sets its dirty bit and requests a rebind; executeBindings then updates only the views
 * whose bits are set. The row click goes through one OnClickListener with source id 1, which calls
 * back into _internalCallbackOnClick here.
 */
package norvaria.sexy.anime.girl.wallpapers.databinding;
import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CategoryListAdpterBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because all three views carry binding tags and none is found by plain id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView categoryIcon;
    @NonNull
    public final android.widget.TextView categoryName;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private norvaria.sexy.anime.girl.wallpapers.utils.callback.CategoryCallback mCallback;
    @Nullable
    private norvaria.sexy.anime.girl.wallpapers.model.Category mCategory;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    public CategoryListAdpterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three bound views: the root LinearLayout at 0, the icon at 1 and the name at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.categoryIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.categoryIcon.setTag(null);
        this.categoryName = (android.widget.TextView) bindings[2];
        this.categoryName.setTag(null);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the listener bit, and it also falls in mask 0x6, so a full invalidate
                // rebinds the icon, the name and the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.callback or BR.category, telling the caller this
        // layout does not use that variable.
        boolean variableSet = true;
        if (BR.callback == variableId) {
            // The cast throws ClassCastException if the value is not a CategoryCallback.
            setCallback((norvaria.sexy.anime.girl.wallpapers.utils.callback.CategoryCallback) variable);
        }
        else if (BR.category == variableId) {
            setCategory((norvaria.sexy.anime.girl.wallpapers.model.Category) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable norvaria.sexy.anime.girl.wallpapers.utils.callback.CategoryCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x1 is in no mask that executeBindings tests, since the callback is read only
            // when the row is clicked.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setCategory(@Nullable norvaria.sexy.anime.girl.wallpapers.model.Category Category) {
        this.mCategory = Category;
        synchronized(this) {
            // Bit 0x2 is in mask 0x6, so a new category rebinds the icon and the name.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both stay 0 when category is null, and that 0 is what reaches the icon loader and
        // setText below.
        int categoryCategoryIcon = 0;
        int categoryCategoryName = 0;
        norvaria.sexy.anime.girl.wallpapers.model.Category category = mCategory;

        // Mask 0x6 covers the category bit 0x2 and the invalidate bit 0x4: flags 0x2 after
        // setCategory pass, flags 0x1 after setCallback alone do not.
        if ((dirtyFlags & 0x6L) != 0) {
                if (category != null) {
                    // read category.categoryIcon
                    categoryCategoryIcon = category.getCategoryIcon();
                    // read category.categoryName
                    categoryCategoryName = category.getCategoryName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1
            norvaria.sexy.anime.girl.wallpapers.utils.MyUtils.imageLoader(this.categoryIcon, categoryCategoryIcon);
            // categoryName is an int, so this is the setText overload that takes a string resource
            // id.
            this.categoryName.setText(categoryCategoryName);
        }
        // Only after invalidateAll, since the same listener object serves for the life of the
        // binding.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        norvaria.sexy.anime.girl.wallpapers.utils.callback.CategoryCallback callback = mCallback;
        // category
        norvaria.sexy.anime.girl.wallpapers.model.Category category = mCategory;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // With no callback set the click is ignored; a null category is still passed to onclick.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onclick(category);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): category
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
