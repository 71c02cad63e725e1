/*
 * Binds one row of the other-apps list: an App gives the name, the info text and the package name
 * handed to the icon loader, and a click on the row calls the MoreAppCallback with the current
 * App. Setters set a dirty bit and request a rebind; executeBindings reads the App only when its
 * bit or the invalidate bit is set. The download/open button is exposed as a field but gets no
 * value or listener here.
 */
package norvaria.sexy.anime.girl.wallpapers.databinding;
import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class MoreAppsListAdapterBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The download/open button has a plain id, so this map places it at bindings[4]; the other
        // four views carry binding tags.
        sViewsWithIds.put(R.id.btn_more_apps_download_open, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView btnMoreAppsDownloadOpen;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView moreAppIcon;
    @NonNull
    public final android.widget.TextView moreAppInfo;
    @NonNull
    public final android.widget.TextView moreAppName;
    // variables
    @Nullable
    private norvaria.sexy.anime.girl.wallpapers.model.App mMoreApp;
    @Nullable
    private norvaria.sexy.anime.girl.wallpapers.utils.callback.MoreAppCallback mMoreAppCallback;
    // values
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Inverse Binding Event Handlers

    public MoreAppsListAdapterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five views: root 0, icon 1, name 2, info 3, button 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.moreAppIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.moreAppIcon.setTag(null);
        this.moreAppName = (android.widget.TextView) bindings[2];
        this.moreAppName.setTag(null);
        this.moreAppInfo = (android.widget.TextView) bindings[3];
        this.moreAppInfo.setTag(null);
        // No tag reset for the button, which was found by its id.
        this.btnMoreAppsDownloadOpen = (android.widget.ImageView) bindings[4];
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies mask 0x5, so the first pass binds the App's fields as well
                // as the listener.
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
        boolean variableSet = true;
        // Ids other than BR.moreApp and BR.moreAppCallback return false; a value of the wrong type
        // for a known id throws ClassCastException in the cast.
        if (BR.moreApp == variableId) {
            setMoreApp((norvaria.sexy.anime.girl.wallpapers.model.App) variable);
        }
        else if (BR.moreAppCallback == variableId) {
            setMoreAppCallback((norvaria.sexy.anime.girl.wallpapers.utils.callback.MoreAppCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMoreApp(@Nullable norvaria.sexy.anime.girl.wallpapers.model.App MoreApp) {
        this.mMoreApp = MoreApp;
        synchronized(this) {
            // Bit 0x1 is in mask 0x5, so a new App rebinds the icon, name and info.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setMoreAppCallback(@Nullable norvaria.sexy.anime.girl.wallpapers.utils.callback.MoreAppCallback MoreAppCallback) {
        this.mMoreAppCallback = MoreAppCallback;
        synchronized(this) {
            // Bit 0x2 is in no tested mask; the callback is read only on a click.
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
        // All three stay null when moreApp is null, and those nulls are what reach the icon loader
        // and both TextViews.
        java.lang.String moreAppAppInfo = null;
        java.lang.String moreAppAppName = null;
        java.lang.String moreAppAppPKG = null;
        norvaria.sexy.anime.girl.wallpapers.model.App moreApp = mMoreApp;

        // Example: after setMoreAppCallback alone the flags are 0x2, and 0x2 & 0x5 is 0, so no
        // view changes; after setMoreApp the flags are 0x1 and pass.
        if ((dirtyFlags & 0x5L) != 0) {
                if (moreApp != null) {
                    // read moreApp.appInfo
                    moreAppAppInfo = moreApp.getAppInfo();
                    // read moreApp.appName
                    moreAppAppName = moreApp.getAppName();
                    // read moreApp.appPKG
                    moreAppAppPKG = moreApp.getAppPKG();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // The icon is requested with the app's package name, read from App's appPKG.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1
            norvaria.sexy.anime.girl.wallpapers.utils.MyUtils.imageLoader4(this.moreAppIcon, moreAppAppPKG);
            // A null string from a null App shows as empty text.
            this.moreAppInfo.setText(moreAppAppInfo);
            this.moreAppName.setText(moreAppAppName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // moreAppCallback
        norvaria.sexy.anime.girl.wallpapers.utils.callback.MoreAppCallback moreAppCallback = mMoreAppCallback;
        // moreApp
        norvaria.sexy.anime.girl.wallpapers.model.App moreApp = mMoreApp;
        // moreAppCallback != null
        boolean moreAppCallbackJavaLangObjectNull = false;

        // With no callback the click is dropped; a null App is still handed to onclick.
        moreAppCallbackJavaLangObjectNull = (moreAppCallback) != (null);
        if (moreAppCallbackJavaLangObjectNull) {
            moreAppCallback.onclick(moreApp);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): moreApp
        flag 1 (0x2L): moreAppCallback
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
