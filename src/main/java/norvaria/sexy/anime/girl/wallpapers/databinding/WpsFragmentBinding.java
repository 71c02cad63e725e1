/*
 * Binds the single-wallpaper screen: a zoomable image, five action layouts, loading indicators and
 * a set of ad containers. Two variables drive it. An OnClickListener is shared by the five action
 * layouts, and the filename of a Wps is loaded into the image through MyUtils.imageLoader3. Each
 * setter records its own dirty bit and requests a rebind. executeBindings then takes and clears
 * the bits under the lock and reapplies only the parts whose bits are set, while the loading, icon
 * and ad views are only exposed as fields for the caller to drive.
 */
package norvaria.sexy.anime.girl.wallpapers.databinding;
import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.BR;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class WpsFragmentBinding extends android.databinding.ViewDataBinding  {
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 23 are views with ids but no binding expressions, so they are found by id;
        // slots 0 to 6 are the tagged root, image and five action layouts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.loading_progress, 7);
        sViewsWithIds.put(R.id.loading_progress_txt, 8);
        sViewsWithIds.put(R.id.back_img, 9);
        sViewsWithIds.put(R.id.set_wps_img, 10);
        sViewsWithIds.put(R.id.download_img, 11);
        sViewsWithIds.put(R.id.share_img, 12);
        sViewsWithIds.put(R.id.btn_favorites, 13);
        sViewsWithIds.put(R.id.ad_root_layout, 14);
        sViewsWithIds.put(R.id.admob_layout, 15);
        sViewsWithIds.put(R.id.amazon_layout, 16);
        sViewsWithIds.put(R.id.facebook_layout, 17);
        sViewsWithIds.put(R.id.my_own_ad_layout, 18);
        sViewsWithIds.put(R.id.ad_icon, 19);
        sViewsWithIds.put(R.id.ad_title, 20);
        sViewsWithIds.put(R.id.ad_content, 21);
        sViewsWithIds.put(R.id.btn_install, 22);
        sViewsWithIds.put(R.id.ad_hint_layout, 23);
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
    public final android.widget.ImageView backImg;
    @NonNull
    public final android.widget.LinearLayout backLayout;
    @NonNull
    public final android.widget.ImageView btnFavorites;
    @NonNull
    public final android.widget.FrameLayout btnInstall;
    @NonNull
    public final android.widget.ImageView downloadImg;
    @NonNull
    public final android.widget.LinearLayout downloadLayout;
    @NonNull
    public final android.widget.RelativeLayout facebookLayout;
    @NonNull
    public final android.widget.LinearLayout favoriteLayout;
    @NonNull
    public final android.widget.ProgressBar loadingProgress;
    @NonNull
    public final android.widget.TextView loadingProgressTxt;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout myOwnAdLayout;
    @NonNull
    public final android.widget.ImageView setWpsImg;
    @NonNull
    public final android.widget.LinearLayout setWpsLayout;
    @NonNull
    public final android.widget.ImageView shareImg;
    @NonNull
    public final android.widget.LinearLayout shareLayout;
    @NonNull
    public final norvaria.sexy.anime.girl.wallpapers.utils.drawee.PhotoDraweeView wpsImage;
    // variables
    @Nullable
    private android.view.View.OnClickListener mCallback;
    @Nullable
    private norvaria.sexy.anime.girl.wallpapers.model.Wps mWps;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public WpsFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 24 slots: 0 to 6 for the tagged views, 7 to 23 for the views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the tagged views, slots 0 to 6, have their binding tag cleared.
        this.mboundView0.setTag(null);
        this.wpsImage = (norvaria.sexy.anime.girl.wallpapers.utils.drawee.PhotoDraweeView) bindings[1];
        this.wpsImage.setTag(null);
        this.backLayout = (android.widget.LinearLayout) bindings[2];
        this.backLayout.setTag(null);
        this.setWpsLayout = (android.widget.LinearLayout) bindings[3];
        this.setWpsLayout.setTag(null);
        this.downloadLayout = (android.widget.LinearLayout) bindings[4];
        this.downloadLayout.setTag(null);
        this.shareLayout = (android.widget.LinearLayout) bindings[5];
        this.shareLayout.setTag(null);
        this.favoriteLayout = (android.widget.LinearLayout) bindings[6];
        this.favoriteLayout.setTag(null);
        this.loadingProgress = (android.widget.ProgressBar) bindings[7];
        this.loadingProgressTxt = (android.widget.TextView) bindings[8];
        this.backImg = (android.widget.ImageView) bindings[9];
        this.setWpsImg = (android.widget.ImageView) bindings[10];
        this.downloadImg = (android.widget.ImageView) bindings[11];
        this.shareImg = (android.widget.ImageView) bindings[12];
        this.btnFavorites = (android.widget.ImageView) bindings[13];
        this.adRootLayout = (android.widget.FrameLayout) bindings[14];
        this.admobLayout = (android.widget.RelativeLayout) bindings[15];
        this.amazonLayout = (android.widget.RelativeLayout) bindings[16];
        this.facebookLayout = (android.widget.RelativeLayout) bindings[17];
        this.myOwnAdLayout = (android.widget.LinearLayout) bindings[18];
        this.adIcon = (com.facebook.drawee.view.SimpleDraweeView) bindings[19];
        this.adTitle = (android.widget.TextView) bindings[20];
        this.adContent = (android.widget.TextView) bindings[21];
        this.btnInstall = (android.widget.FrameLayout) bindings[22];
        this.adHintLayout = (android.widget.FrameLayout) bindings[23];
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; both masks in executeBindings include it, so after
                // this the listeners and the image are both applied.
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
        // Starts true and is cleared only when the id matches neither variable.
        boolean variableSet = true;
        if (BR.callback == variableId) {
            // The cast throws ClassCastException if another type is passed for this id; null is
            // accepted.
            setCallback((android.view.View.OnClickListener) variable);
        }
        else if (BR.wps == variableId) {
            setWps((norvaria.sexy.anime.girl.wallpapers.model.Wps) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable android.view.View.OnClickListener Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Ors in bit 0x1, so a pending wps change set earlier is kept alongside it.
            mDirtyFlags |= 0x1L;
        }
        // The rebind is scheduled rather than run here, so several setters in a row are applied in
        // one executeBindings pass.
        super.requestRebind();
    }

    public void setWps(@Nullable norvaria.sexy.anime.girl.wallpapers.model.Wps Wps) {
        this.mWps = Wps;
        synchronized(this) {
            // Bit 0x2 marks the wps, which leads to a reload of the image.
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
            // Taking and clearing the flags in one locked step means a setter that runs during the
            // pass sets bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener callback = mCallback;
        java.lang.String wpsFilename = null;
        // The variables are copied to locals so the whole pass works on one set of values.
        norvaria.sexy.anime.girl.wallpapers.model.Wps wps = mWps;

        // 0x6 is wps (0x2) or full rebind (0x4); for example, setWps alone leaves 0x2, and 0x2 &
        // 0x6 is 2, so the filename is read.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null wps leaves the filename null, and that null is still passed to
                // imageLoader3 below.
                if (wps != null) {
                    // read wps.filename
                    wpsFilename = wps.getFilename();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1
            this.backLayout.setOnClickListener(callback);
            // This block runs under mask 0x5, callback (0x1) or full rebind (0x4); setWps alone
            // gives 0x2 & 0x5 = 0, so the listeners stay as they were. All five layouts share the
            // one listener, which receives the clicked view.
            this.downloadLayout.setOnClickListener(callback);
            this.favoriteLayout.setOnClickListener(callback);
            this.setWpsLayout.setOnClickListener(callback);
            this.shareLayout.setOnClickListener(callback);
        }
        // Reloads the image whenever the wps changed or all bindings were invalidated, using the
        // filename read above.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1
            norvaria.sexy.anime.girl.wallpapers.utils.MyUtils.imageLoader3(this.wpsImage, wpsFilename);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): wps
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
