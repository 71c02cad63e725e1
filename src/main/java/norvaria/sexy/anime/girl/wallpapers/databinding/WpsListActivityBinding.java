/*
 * Binds a tabbed screen made of a RadioGroup with three MyRadioButton tabs and a ViewPager. Each
 * tab gets a fixed click listener, created once in the constructor with source id 1, 2 or 3, which
 * forwards to _internalCallbackOnClick. That method reads the current TabRadioCallback at click
 * time and passes it the clicked view. Because the lookup happens on each click, a later
 * setCallback takes effect without reattaching listeners, and executeBindings attaches them only
 * on a full rebind.
 */
package norvaria.sexy.anime.girl.wallpapers.databinding;
import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class WpsListActivityBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The group and the pager carry no binding expressions and are found by id in slots 4 and
        // 5; the root and the three tabs are the tagged slots 0 to 3.
        sViewsWithIds.put(R.id.tab_group, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioGroup tabGroup;
    @NonNull
    public final norvaria.sexy.anime.girl.wallpapers.utils.MyRadioButton tabHot;
    @NonNull
    public final norvaria.sexy.anime.girl.wallpapers.utils.MyRadioButton tabNew;
    @NonNull
    public final norvaria.sexy.anime.girl.wallpapers.utils.MyRadioButton tabRandom;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @Nullable
    private norvaria.sexy.anime.girl.wallpapers.utils.callback.TabRadioCallback mCallback;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Inverse Binding Event Handlers

    public WpsListActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots in all: four tagged views and two found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tabNew = (norvaria.sexy.anime.girl.wallpapers.utils.MyRadioButton) bindings[1];
        this.tabNew.setTag(null);
        this.tabHot = (norvaria.sexy.anime.girl.wallpapers.utils.MyRadioButton) bindings[2];
        this.tabHot.setTag(null);
        this.tabRandom = (norvaria.sexy.anime.girl.wallpapers.utils.MyRadioButton) bindings[3];
        this.tabRandom.setTag(null);
        this.tabGroup = (android.widget.RadioGroup) bindings[4];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[5];
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Callback is the only variable; any other id returns false.
        if (BR.callback == variableId) {
            setCallback((norvaria.sexy.anime.girl.wallpapers.utils.callback.TabRadioCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable norvaria.sexy.anime.girl.wallpapers.utils.callback.TabRadioCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings never tests; the new callback is used anyway
            // because the click handler reads mCallback when a tab is clicked.
            mDirtyFlags |= 0x1L;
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
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1
            this.tabHot.setOnClickListener(mCallback2);
            // This block runs only when bit 0x2 is set, as after invalidateAll, so flags of 0x1
            // left by setCallback alone attach nothing new.
            this.tabNew.setOnClickListener(mCallback1);
            this.tabRandom.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId says which tab was clicked, but all three cases do the same thing: they hand
        // the clicked view to the callback, which can tell the tabs apart by it. An unknown id
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // callback
                norvaria.sexy.anime.girl.wallpapers.utils.callback.TabRadioCallback callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;

                // Because mCallback is copied to a local before the null test, a setCallback(null)
                // on another thread cannot clear it between the check and the call.
                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    // With no callback set, the click on tabNew is ignored.
                    callback.onclick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callback
                norvaria.sexy.anime.girl.wallpapers.utils.callback.TabRadioCallback callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    // Same forwarding for tabHot, reading the callback afresh at click time.
                    callback.onclick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // callback
                norvaria.sexy.anime.girl.wallpapers.utils.callback.TabRadioCallback callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    // Same forwarding for tabRandom; a null callback makes the click a no-op.
                    callback.onclick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
