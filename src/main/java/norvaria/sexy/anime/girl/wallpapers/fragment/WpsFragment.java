/*
 * Shows one wallpaper full screen and lets the user set it as the system wallpaper, save it to the
 * Pictures folder, share it, or mark it as a favourite. Fresco loads the image through a hierarchy
 * whose progress drawable, MyAnimationDrawable, sets mIsWallpaperDownloaded once loading is
 * complete. Every button in onClickListener waits for that flag, then runs its action on
 * mExecutor. Save and share first check the storage permission; when it is missing they store
 * which action asked in a static field, and onRequestPermissionsResult uses it to resume savePic
 * or share. Toggling the favourite returns the updated Wps and its position as the activity
 * result.
 */
package norvaria.sexy.anime.girl.wallpapers.fragment;

import android.Manifest;
import android.app.WallpaperManager;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.databinding.WpsFragmentBinding;
import norvaria.sexy.anime.girl.wallpapers.model.Wps;
import norvaria.sexy.anime.girl.wallpapers.utils.AppUtils;
import norvaria.sexy.anime.girl.wallpapers.utils.MyAds;
import norvaria.sexy.anime.girl.wallpapers.viewmodel.WpsViewModel;

public class WpsFragment extends BaseFragment {
    private static volatile WpsFragment mInstance;
    /**
     * One instance serves every caller until its screen is destroyed. Each call overwrites wps and
     * position, so the most recent caller's values win. The field is volatile so the double-checked lock publishes a fully
     * built fragment.
     */
    public static WpsFragment getInstance(Wps wps, int position){
        if(mInstance == null) {
            synchronized (WpsFragment.class) {
                if (mInstance == null) {
                    mInstance = new WpsFragment();
                }
            }
        }
        // These are plain fields, not fragment arguments, and a reused instance gets the newest
        // values on every call; onActivityCreated and the click actions read them later.
        mInstance.setWps(wps);
        mInstance.setPosition(position);
        return mInstance;
    }

    private WpsFragmentBinding mBinding;
    private MyAds mMyAds;
    private Wps mWps;
    private int mPosition;
    private WpsViewModel mWpsViewModel;
    /**
     * Per-action busy flags; onClickListener skips a tap while the matching flag is true, and
     * resetDatas clears all of them.
     */
    private boolean mIsSettingWallpaper = false;
    private boolean mIsSavingPicToSDCard = false;
    private boolean mIsSharingWallpaper = false;

    /**
     * Set only by MyAnimationDrawable when progress reaches 100; until then every action in
     * onClickListener ignores taps.
     */
    private boolean mIsWallpaperDownloaded = false;
    private boolean mIsSettingFavorites = false;

    /**
     * One requestCode serves both storage requests; the two FROM constants below record which
     * action asked for the permission.
     */
    private static final int REQUEST_PERMISSION_STORGE = 1;
    private static final int REQUEST_PERMISSION_STORGE_FROM_SAVEPIC = 0;
    private static final int REQUEST_PERMISSION_STORGE_FROM_SHARE = 1;
    /**
     * Static, so the value belongs to the class rather than an instance; it is written just before
     * each requestPermissions call and read in onRequestPermissionsResult.
     */
    private static int request_permission_storge_from;
    private boolean mIsADInit = false;

    public void setWps(Wps wps) {
        mWps = wps;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Because getInstance can hand back a reused object, the busy and downloaded flags are
        // cleared each time the fragment is created.
        resetDatas();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.wps_fragment, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fresco sets the progress image's level as the download advances, which drives
        // MyAnimationDrawable; CENTER_INSIDE shows the whole picture without cropping.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setProgressBarImage(new MyAnimationDrawable())
                .setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE)
                .build();
        mBinding.wpsImage.setHierarchy(hierarchy);
        // Routes the layout's click bindings to onClickListener and binds the current Wps for
        // display.
        mBinding.setCallback(onClickListener);
        mBinding.setWps(mWps);

        // The ViewModel is scoped to this fragment and built by a Factory that receives the
        // Application.
        mWpsViewModel = ViewModelProviders.of(WpsFragment.this,
                new WpsViewModel.Factory(getActivity().getApplication())).get(WpsViewModel.class);

        // The favourites lookup runs on the fragment's executor rather than the UI thread.
        // Its result goes through myFragmentHandler.
        mExecutor.execute(() -> {
            myFragmentHandler.setFavoritesView(mBinding.btnFavorites,mWpsViewModel.getIsFavorites(mWps.getFilename()));
        });

        // mMyAds is built here and released in onDestroy; initADs is called with 0.
        if(!mIsADInit){
            mMyAds = new MyAds(this.getActivity(), mBinding.adRootLayout, mBinding.admobLayout, mBinding.amazonLayout, mBinding.facebookLayout, mBinding.myOwnAdLayout, mBinding.adHintLayout);
            mMyAds.initADs(0);
        }
    }


    private void resetDatas(){
        mIsSettingWallpaper = false;
        mIsSavingPicToSDCard = false;
        mIsSharingWallpaper = false;

        mIsWallpaperDownloaded = false;
        mIsSettingFavorites = false;
    }

    private void setMyWallpaper() {

        // The image address comes from AppUtils.getWpsUrl, using the filename plus ".jpg" and the
        // server index AppUtils.mServerIDX; save and share build the same request.
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(AppUtils.getInstance(WpsFragment.this.getActivity().getApplicationContext()).getWpsUrl(getActivity(), mWps.getFilename()+".jpg", AppUtils.mServerIDX)))
                .setProgressiveRenderingEnabled(true)
                .build();

        // The fragment is passed as the caller context; the decoded bitmap arrives in the
        // subscriber below.
        DataSource<CloseableReference<CloseableImage>> dataSourceBackground = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, WpsFragment.this);

        // CallerThreadExecutor runs these callbacks on the thread that delivers the result, with
        // no switch to the UI thread, so UI work goes through myFragmentHandler.
        dataSourceBackground.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            public void onNewResultImpl(@Nullable Bitmap bitmap) {
                // A null bitmap means nothing usable came back, so the user gets the failure toast
                // and nothing else happens.
                if (bitmap == null) {
                    myFragmentHandler.showToast(getString(R.string.toast_set_wps_failed));
                    return;
                } else {
                    // WallpaperManager.setBitmap can throw IOException; the catch returns before
                    // the success toast, while the finally clears the busy flag and closes the
                    // dialog on both paths.
                    try {
                        mIsSettingWallpaper = true;
                        myFragmentHandler.showProgressDialog(getString(R.string.dialog_setting_wps_title), getString(R.string.dialog_setting_wps_content));
                        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getActivity());
                        myWallpaperManager.setBitmap(bitmap);
                    } catch (Exception e){
                        e.printStackTrace();
                        myFragmentHandler.showToast(getString(R.string.toast_set_wps_failed));
                        return;
                    } finally {
                        mIsSettingWallpaper = false;
                        myFragmentHandler.dismissProgressDialog();
                    }

                    myFragmentHandler.showToast(getString(R.string.toast_set_wps_success));
                }
            }

            // A failed fetch gives no toast and leaves the flags as they were.
            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        }, CallerThreadExecutor
                .getInstance());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_STORGE: {
                // An empty result array means the permission request was interrupted, so it counts
                // as a denial.
                if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    myFragmentHandler.showToast(getString(R.string.toast_need_save_permission));
                } else {
                    // For example, tapping share without permission stores FROM_SHARE (1); once
                    // the user grants it, share() runs directly, because the permission check in
                    // sharePic has already been passed.
                    if (request_permission_storge_from == REQUEST_PERMISSION_STORGE_FROM_SAVEPIC) {
                        savePic();
                    } else if (request_permission_storge_from == REQUEST_PERMISSION_STORGE_FROM_SHARE) {
                        share();
                    }
                }
                break;
            }
        }
    }


    private void saveWpsToSDCard() {
        try {
            mIsSavingPicToSDCard = true;
            // Storage that is not mounted only shows a toast; nothing is requested or saved.
            if (Environment.getExternalStorageState()
                    .equals(Environment.MEDIA_MOUNTED)) {
                // Without the write permission, the method only asks for it and ends; savePic then
                // runs from onRequestPermissionsResult if the user grants it.
                if (ContextCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    request_permission_storge_from = REQUEST_PERMISSION_STORGE_FROM_SAVEPIC;
                    ActivityCompat
                            .requestPermissions(
                                    getActivity(),
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    REQUEST_PERMISSION_STORGE);
                } else {
                    savePic();
                }

            } else {
                myFragmentHandler.showToast(getString(R.string.toast_no_sdcard));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs as soon as the permission request or savePic returns, not when the file is
            // finished.
            mIsSavingPicToSDCard = false;
        }
    }

    private void savePic(){
        try {
            myFragmentHandler.showProgressDialog(getString(R.string.dialog_saving_wps_title), getString(R.string.dialog_saving_wps_content));
            // The destination is Pictures/<filename>.jpg; for a filename of "abc" that is
            // Pictures/abc.jpg, and the folder and an empty file are created first.
            final String storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
            final String storeFileName = mWps.getFilename()+".jpg";

            File tmpFile = new File(storePath);
            if (!tmpFile.exists()) {
                tmpFile.mkdirs();
            }
            tmpFile = new File(storePath, storeFileName);
            if (!tmpFile.exists()) {
                tmpFile.createNewFile();
            }

            final File destFile = tmpFile;

            // This matches the displayed image's request, so its encoded cache key can find the
            // bytes that are already downloaded.
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(AppUtils.getInstance(WpsFragment.this.getActivity().getApplicationContext()).getWpsUrl(getActivity(), mWps.getFilename()+".jpg", AppUtils.mServerIDX)))
                    .setProgressiveRenderingEnabled(true)
                    .build();

            // Copy straight from Fresco's disk cache when the image is already there
            File cacheImageOnDisk = getCachedImageOnDisk(DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, WpsFragment.this));
            if(cacheImageOnDisk != null){
                // The cached bytes are copied unchanged in 1024-byte chunks, with no decoding or
                // re-encoding.
                byte[] buffer = new byte[1024];
                int read;

                // Both streams are closed when the copy ends, also when it fails.
                try (FileInputStream  fileInputStream = new FileInputStream(cacheImageOnDisk);
                     FileOutputStream fileOutputStream = new FileOutputStream(destFile)) {

                    // read returns -1 at end of file, which ends the loop.
                    while ((read = fileInputStream.read(buffer)) > 0) {
                        fileOutputStream.write(buffer, 0, read);
                    }
                }

                // The media scanner broadcast makes the new file visible to gallery apps.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(destFile));
                getActivity().sendBroadcast(intent);

                myFragmentHandler.showToast(getString(R.string.toast_download_wps_success));

            } else {
                // On a disk-cache miss, the decoded bitmap is fetched and re-encoded to the same
                // destination path.
                DataSource<CloseableReference<CloseableImage>> dataSourceBackground = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, WpsFragment.this);

                dataSourceBackground.subscribe(new BaseBitmapDataSubscriber() {

                    @Override
                    public void onNewResultImpl(@Nullable Bitmap bitmap) {
                        if (bitmap == null) {
                            myFragmentHandler.showToast(getString(R.string.toast_download_wps_failed));
                            return;
                        }

                        final File rootPath = android.os.Environment
                                .getExternalStorageDirectory();
                        File dir = new File(rootPath, "PicStudio");
                        if (!dir.exists()) {
                            dir.mkdir();
                        }

                        // This uses the storePath and storeFileName captured as finals above, so
                        // it points at the same file that was created earlier.
                        final File destFile = new File(storePath, storeFileName);

                        try (FileOutputStream fOut = new FileOutputStream(destFile)) {

                            // The bitmap is written as JPEG at quality 100.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                            fOut.flush();

                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(Uri.fromFile(destFile));
                            getActivity().sendBroadcast(intent);

                            myFragmentHandler.showToast(getString(R.string.toast_download_wps_success));
                        } catch (IOException e) {
                            e.printStackTrace();
                            myFragmentHandler.showToast(getString(R.string.toast_download_wps_failed));
                        }
                    }

                    @Override
                    public void onFailureImpl(DataSource dataSource) {
                    }
                }, CallerThreadExecutor
                        .getInstance());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs when savePic returns on either branch; in the fetch branch the subscriber may
            // still be waiting for its result then.
            myFragmentHandler.dismissProgressDialog();
        }
    }

    public void sharePic() {
        try {
            mIsSharingWallpaper = true;
            // Unlike saveWpsToSDCard, storage that is not mounted gives no toast here.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    request_permission_storge_from = REQUEST_PERMISSION_STORGE_FROM_SHARE;
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORGE);
                } else {
                    share();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mIsSharingWallpaper = false;
        }
    }

    /**
     * share() builds an ACTION_SEND intent, writes the decoded bitmap to Pictures/<filename>.jpg,
     * attaches it as a file Uri in EXTRA_STREAM, and opens a chooser. FLAG_ACTIVITY_NEW_TASK lets
     * the intent start even from a context outside an activity task.
     */
    public void share() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "share");
            intent.putExtra(Intent.EXTRA_TEXT, "I would like to share this with you...");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(AppUtils.getInstance(WpsFragment.this.getActivity().getApplicationContext()).getWpsUrl(getActivity(), mWps.getFilename()+".jpg", AppUtils.mServerIDX)))
                    .setProgressiveRenderingEnabled(true)
                    .build();

            final String storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
            final String storeFileName = mWps.getFilename()+".jpg";

            File tmpFile = new File(storePath);
            if (!tmpFile.exists()) {
                tmpFile.mkdirs();
            }
            tmpFile = new File(storePath, storeFileName);
            if (!tmpFile.exists()) {
                tmpFile.createNewFile();
            }

            DataSource<CloseableReference<CloseableImage>> dataSourceBackground = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, WpsFragment.this);

            dataSourceBackground.subscribe(new BaseBitmapDataSubscriber() {

                @Override
                public void onNewResultImpl(@Nullable Bitmap bitmap) {
                    if (bitmap == null) {
                        myFragmentHandler.showToast(getString(R.string.toast_share_wps_failed));
                        return;
                    }

                    final File rootPath = android.os.Environment
                            .getExternalStorageDirectory();
                    File dir = new File(rootPath, "PicStudio");
                    if (!dir.exists()) {
                        dir.mkdir();
                    }

                    final File destFile = new File(storePath, storeFileName);

                    try (FileOutputStream fOut = new FileOutputStream(destFile)) {

                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
                        fOut.flush();

                        // The stream and chooser are added only when the write produced a regular
                        // file.
                        if (destFile.exists() && destFile.isFile()) {
                            intent.setType("image/*");
                            Uri uri = Uri.fromFile(destFile);
                            intent.putExtra(Intent.EXTRA_STREAM, uri);

                            // The chooser's title is the host activity's title.
                            WpsFragment.this.startActivity(Intent.createChooser(intent,
                                    WpsFragment.this.getActivity().getTitle()));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                }
            }, CallerThreadExecutor
                    .getInstance());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The button's selected state is the current favourite state. If the button is unselected,
     * favourite is set to the current time in milliseconds as a string; if it is selected,
     * favourite becomes "". The updated Wps and position are then set as the activity result with
     * code 11.
     */
    private void setFavorites(){
        mIsSettingFavorites = true;
        boolean isFavorite = !mBinding.btnFavorites.isSelected();

        myFragmentHandler.setFavoritesView(mBinding.btnFavorites, isFavorite);
        if(isFavorite){
            mWps.setFavorite(String.valueOf(System.currentTimeMillis()));
        } else {
            mWps.setFavorite("");
        }

        Intent intent = new Intent();
        intent.putExtra("wps", mWps);
        intent.putExtra("position", mPosition);

        getActivity().setResult(11, intent);

        mIsSettingFavorites = false;
    }

    /**
     * Returns the file behind the key in Fresco's main disk cache, or null when the key is null or
     * not cached. The cast assumes the cache resource is a FileBinaryResource.
     */
    public static File getCachedImageOnDisk(CacheKey cacheKey){
        File localFile = null;
        if (cacheKey != null) {
            if (ImagePipelineFactory.getInstance().getMainFileCache().hasKey(cacheKey)) {
                BinaryResource resource = ImagePipelineFactory.getInstance().getMainFileCache().getResource(cacheKey);
                localFile = ((FileBinaryResource)resource).getFile();
            }
        }
        return localFile;
    }


    /**
     * Each action needs a fully loaded image and its own busy flag clear. The work then runs on the
     * fragment's executor.
     */
    View.OnClickListener onClickListener = v -> {
        switch (v.getId()) {
            case R.id.back_layout: {
                // Fires the back icon's own click handling first, then closes the host activity if
                // the fragment is still attached.
                mBinding.backImg.callOnClick();
                if(getActivity() != null){
                    getActivity().finish();
                }
                break;
            }
            case R.id.set_wps_layout: {
                mBinding.setWpsImg.callOnClick();
                if (mIsWallpaperDownloaded && !mIsSettingWallpaper) {
                    mExecutor.execute(() -> {
                        setMyWallpaper();

                        // This runs right after setMyWallpaper returns; since the fetch is
                        // asynchronous, the ratings update does not wait for the wallpaper to be
                        // set.
                        mWpsViewModel.updateRemoteRatings(mWps.getFilename());
                    });
                }
                break;
            }
            case R.id.download_layout: {
                mBinding.downloadImg.callOnClick();
                if (mIsWallpaperDownloaded && !mIsSavingPicToSDCard){
                    mExecutor.execute(() -> {
                        saveWpsToSDCard();

                        // This also runs when saveWpsToSDCard only asked for permission, so the
                        // download count does not depend on a file being written.
                        mWpsViewModel.updateRemoteDownloads(mWps.getFilename());
                    });
                }
                break;
            }
            case R.id.share_layout: {
                mBinding.shareImg.callOnClick();
                if (mIsWallpaperDownloaded && !mIsSharingWallpaper){
                    mExecutor.execute(() -> {
                        sharePic();
                    });
                }
                break;
            }
            case R.id.favorite_layout: {
                // Unlike the other buttons, favourite has no matching icon callOnClick.
                if (mIsWallpaperDownloaded && !mIsSettingFavorites){
                    mExecutor.execute(() -> {
                        setFavorites();
                    });
                }
                break;
            }
            default:
                break;
        }
    };

    // Progress drawable whose level (0..10000) reports the image download progress
    class MyAnimationDrawable extends AnimationDrawable {

        @Override
        protected boolean onLevelChange(int level) {
            // The drawable level runs from 0 to 10000, so dividing by 100 gives a percentage; for
            // example, 5000 becomes 50 and 10000 becomes 100.
            int progress = (int)(level/100f);
            myFragmentHandler.showProgressTxt(mBinding.loadingProgressTxt, progress);
            // At 100 the image is complete: actions are unlocked, the loading views are hidden,
            // and the image zooms to AppUtils.bigScale around the screen centre with animation.
            if(progress >= 100) {
                mIsWallpaperDownloaded = true;
                mBinding.loadingProgress.setVisibility(View.GONE);
                mBinding.loadingProgressTxt.setVisibility(View.GONE);

                mBinding.wpsImage.getAttacher().setScale(AppUtils.bigScale, AppUtils.screenWidthPIX/2, AppUtils.screenHeightPIX/2, true);
            }
            // Calling super keeps AnimationDrawable's own level handling.
            return super.onLevelChange(level);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any save or wallpaper progress dialog so it does not stay on screen while the
        // fragment is paused.
        myFragmentHandler.dismissProgressDialog();
    }

    @Override
    public void onDestroy() {

        if(mMyAds != null){
            // Releases the ads set up in onActivityCreated.
            mMyAds.destroyAds();
        }
        // The next detail screen gets a new fragment, so this one is not kept after it closes.
        if (mInstance == this)
            mInstance = null;

        super.onDestroy();
    }

}
