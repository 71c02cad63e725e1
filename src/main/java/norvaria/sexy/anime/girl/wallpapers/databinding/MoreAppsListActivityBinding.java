/*
 * Holds the other-apps activity layout's one view, its fragment container, mapped from the
 * inflated root. No variables are declared, so setVariable accepts no id and executeBindings only
 * clears the bits that invalidateAll set.
 */
package norvaria.sexy.anime.girl.wallpapers.databinding;
import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class MoreAppsListActivityBinding extends android.databinding.ViewDataBinding  {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no view is found through a plain id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MoreAppsListActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One view expected; the root container is at index 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sViewsWithIds);
        this.fragmentContainer = (android.widget.FrameLayout) bindings[0];
        // Drops the marker tag the layout put on the container for binding.
        this.fragmentContainer.setTag(null);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single meaningful bit, replacing the all-ones start value.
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
        // This layout declares no variables, so every id is refused.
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
            // Taking and clearing the flags in one locked step keeps a request made during this
            // pass for the next one.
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
