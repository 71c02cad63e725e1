/*
 * Binds a layout whose root FrameLayout holds one RecyclerView, and exposes that list as
 * moreAppsList for the caller to set up. The layout declares no variables, so the constructor
 * locates the views once and each rebind pass only clears the dirty flag.
 */
package norvaria.sexy.anime.girl.wallpapers.databinding;
import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class MoreAppsListFragmentBinding extends android.databinding.ViewDataBinding  {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts the list's view id in slot 1 of the bindings array, so mapBindings finds the
        // RecyclerView by id; slot 0 is the root, which mapBindings finds by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.more_apps_list, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView moreAppsList;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MoreAppsListFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Two slots: index 0 for the tagged root and index 1 for the RecyclerView found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the binding tag from the root once it is held in a field.
        this.mboundView0.setTag(null);
        this.moreAppsList = (android.support.v7.widget.RecyclerView) bindings[1];
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the single full-rebind bit; hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // The layout has no variables, so every id is refused, and false tells the caller the
        // variable did not apply.
        return false;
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
            // Zeroing the flags under the lock is the whole effect of a pass, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
