/*
 * Binds a list screen made of a RecyclerView of wallpapers, previous and next buttons, and ad
 * containers with icon, title, content, install-button and hint views. The layout declares no
 * variables, so the class locates every view once in the constructor and exposes it as a field.
 * Filling the list, wiring the buttons and showing the ad views are left to whoever holds the
 * binding. The rebind cycle only sets and clears a single dirty flag.
 */
package norvaria.sexy.anime.girl.wallpapers.databinding;
import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class WpsListFragmentBinding extends android.databinding.ViewDataBinding  {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view except the root has an id and no binding expression, so slots 1 to 13 are
        // filled by id; the numbers here decide which slot each field reads in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ad_root_layout, 1);
        sViewsWithIds.put(R.id.admob_layout, 2);
        sViewsWithIds.put(R.id.amazon_layout, 3);
        sViewsWithIds.put(R.id.facebook_layout, 4);
        sViewsWithIds.put(R.id.my_own_ad_layout, 5);
        sViewsWithIds.put(R.id.ad_icon, 6);
        sViewsWithIds.put(R.id.ad_title, 7);
        sViewsWithIds.put(R.id.ad_content, 8);
        sViewsWithIds.put(R.id.btn_install, 9);
        sViewsWithIds.put(R.id.ad_hint_layout, 10);
        sViewsWithIds.put(R.id.wps_list, 11);
        sViewsWithIds.put(R.id.btn_prev, 12);
        sViewsWithIds.put(R.id.btn_next, 13);
    }
    // views
    @NonNull
    public final android.widget.TextView adContent;
    @NonNull
    public final android.widget.FrameLayout adHintLayout;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView adIcon;
    @NonNull
    public final android.widget.FrameLayout adRootLayout;
    @NonNull
    public final android.widget.TextView adTitle;
    @NonNull
    public final android.widget.RelativeLayout admobLayout;
    @NonNull
    public final android.widget.RelativeLayout amazonLayout;
    @NonNull
    public final android.widget.FrameLayout btnInstall;
    @NonNull
    public final android.widget.Button btnNext;
    @NonNull
    public final android.widget.Button btnPrev;
    @NonNull
    public final android.widget.RelativeLayout facebookLayout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout myOwnAdLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView wpsList;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public WpsListFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 slots: the tagged root at 0 and the 13 views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear; the id-mapped views are just read out of
        // their slots.
        this.mboundView0.setTag(null);
        this.adRootLayout = (android.widget.FrameLayout) bindings[1];
        this.admobLayout = (android.widget.RelativeLayout) bindings[2];
        this.amazonLayout = (android.widget.RelativeLayout) bindings[3];
        this.facebookLayout = (android.widget.RelativeLayout) bindings[4];
        this.myOwnAdLayout = (android.widget.LinearLayout) bindings[5];
        this.adIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.adTitle = (android.widget.TextView) bindings[7];
        this.adContent = (android.widget.TextView) bindings[8];
        this.btnInstall = (android.widget.FrameLayout) bindings[9];
        this.adHintLayout = (android.widget.FrameLayout) bindings[10];
        this.wpsList = (android.support.v7.widget.RecyclerView) bindings[11];
        this.btnPrev = (android.widget.Button) bindings[12];
        this.btnNext = (android.widget.Button) bindings[13];
        // Marks all bindings dirty so the first executeBindings pass runs; here that pass only
        // resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single full-rebind bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is refused with false.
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
            // Clearing the flags under the lock is the whole pass; no view is touched.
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
