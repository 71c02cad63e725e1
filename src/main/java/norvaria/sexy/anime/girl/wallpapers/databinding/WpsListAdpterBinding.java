/*
 * Binds one list cell holding a SimpleDraweeView thumbnail. Three variables feed it: a
 * WpsCallback, the item position and the Wps shown. The thumbnail is loaded from the wps filename
 * through MyUtils.imageLoader2. A click listener fixed in the constructor reports the wps and
 * position current at click time to the callback, so updating them for a reused cell needs no new
 * listener.
 */
package norvaria.sexy.anime.girl.wallpapers.databinding;
import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class WpsListAdpterBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView wpsThumb;
    // variables
    @Nullable
    private norvaria.sexy.anime.girl.wallpapers.utils.callback.WpsCallback mCallback;
    /**
     * A plain int, so it is 0 until setPosition is called.
     */
    private int mPosition;
    @Nullable
    private norvaria.sexy.anime.girl.wallpapers.model.Wps mWps;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    public WpsListAdpterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.wpsThumb = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.wpsThumb.setTag(null);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit: it both attaches the click listener and reloads the
                // thumbnail.
                mDirtyFlags = 0x8L;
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
        if (BR.callback == variableId) {
            setCallback((norvaria.sexy.anime.girl.wallpapers.utils.callback.WpsCallback) variable);
        }
        else if (BR.position == variableId) {
            // The cast unboxes an Integer; a null value throws NullPointerException and a value of
            // another type throws ClassCastException.
            setPosition((int) variable);
        }
        else if (BR.wps == variableId) {
            setWps((norvaria.sexy.anime.girl.wallpapers.model.Wps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable norvaria.sexy.anime.girl.wallpapers.utils.callback.WpsCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 matches neither mask in executeBindings, so a position change alone redraws
            // nothing; it only changes what the next click reports.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setWps(@Nullable norvaria.sexy.anime.girl.wallpapers.model.Wps Wps) {
        this.mWps = Wps;
        synchronized(this) {
            // Bit 0x4 falls inside mask 0xc, so it leads to a thumbnail reload.
            mDirtyFlags |= 0x4L;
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
        java.lang.String wpsFilename = null;
        norvaria.sexy.anime.girl.wallpapers.model.Wps wps = mWps;

        // 0xc is wps (0x4) or full rebind (0x8); for example, after setWps the flags are 0x4, and
        // 0x4 & 0xc is 4, so the filename is read, while a null wps leaves it null for the loader.
        if ((dirtyFlags & 0xcL) != 0) {
                if (wps != null) {
                    // read wps.filename
                    wpsFilename = wps.getFilename();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1
            this.wpsThumb.setOnClickListener(mCallback1);
        }
        // Reloads the thumbnail in the same cases as the filename read above.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1
            norvaria.sexy.anime.girl.wallpapers.utils.MyUtils.imageLoader2(this.wpsThumb, wpsFilename);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        norvaria.sexy.anime.girl.wallpapers.utils.callback.WpsCallback callback = mCallback;
        // position
        int position = mPosition;
        // wps
        norvaria.sexy.anime.girl.wallpapers.model.Wps wps = mWps;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // Callback, position and wps were read into locals at click time, so the report reflects
        // the latest setters, not the values at the last rebind.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            // Without a callback the click does nothing.
            callback.onclick(wps, position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): position
        flag 2 (0x4L): wps
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
