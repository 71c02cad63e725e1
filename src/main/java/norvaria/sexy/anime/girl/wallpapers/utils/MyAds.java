/*
 * Runs banner and full-screen ads for one activity across Admob, Facebook, Amazon, Unity and a
 * list of in-house app promotions. Each banner network loads into its own child of a shared root
 * FrameLayout. Load callbacks update static success flags, and setAdLayoutVisibility raises the
 * child of the highest-priority network that has content, or collapses the root to 1 px when none
 * has. Full-screen ads form a self-rescheduling chain through MyADHandler, which can alternate
 * between Unity and Facebook. The handler also carries the Amazon reload loop, the own-ad refresh
 * and the install dialog, so destroyAds must run to stop them all, and the flags, IDs and own-ad
 * list are static, so every instance shares them.
 */
package norvaria.sexy.anime.girl.wallpapers.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DefaultAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;
import com.unity3d.services.monetization.placementcontent.purchasing.PromoAdPlacementContent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.Executors;

import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.model.Config;
import norvaria.sexy.anime.girl.wallpapers.model.MyOwnAD;

public class MyAds {

    /**
     * Public and writable, so the real IDs can be assigned before any init method reads them.
     */
    public static String ADMOB_APP_ID = "YOUR_ADMOB_APP_ID";

    public static String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";

    public static String FB_BANNER_AD = "YOUR_FB_BANNER_PLACEMENT_ID";
    public static String AMAZON_ID = "YOUR_AMAZON_APP_KEY";
    public static String UNITY_FULL_AD_ID = "YOUR_UNITY_GAME_ID";
    /**
     * Set by UnityMonetizationListener when Unity reports ready content; every Unity show looks up
     * its content by this value.
     */
    public static String UNITY_FULL_AD_PLACEMENT = "";
    public static String FB_FULL_AD = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    /**
     * Shared pool of promotions, read by initMyOwnAD on a worker thread at every scan and refresh.
     */
    public static ArrayList<MyOwnAD> myOwnADS = new ArrayList<>();
    /**
     * Values for mShowingAD, which tell setAdLayoutVisibility which child is on top so that it
     * raises a child only when the choice changes.
     */
    public static final int mShowingADNull = 0;
    public static final int mShowingADFacebook = 1;
    public static final int mShowingADAdmob = 2;
    public static final int mShowingADAmazon = 3;
    public static final int mShowingADMyOwn = 4;
    /**
     * 2 * 60 * 1000 = 120000 ms, the wait before retrying a Facebook full-screen ad after an
     * error, or before the next try when Unity has no ad ready.
     */
    public static final int FULL_AD_FAILED_FACEBOOK_REFRESH_TIME = 2 * 60 * 1000;
    /**
     * 5 * 60 * 1000 = 300000 ms, the wait after a full-screen ad is shown or loaded before the
     * next one is requested.
     */
    public static final int FULL_AD_SUCCESS_REFRESH_TIME = 5 * 60 * 1000;
    /**
     * Turns on alternation, so after a full-screen ad the next one goes to the other network if
     * that network is enabled. Only showAllFullADs sets it, for any full_order other than 0 and 1,
     * and nothing here sets it back.
     */
    public static boolean mShowMoreFullADs = false;
    public static boolean mIsFullADShowed = false;
    /**
     * Per-network banner results, static and so shared by all instances. mIsAdSuccess acts as
     * their OR, recomputed in each load or fail callback from the reporting network's result plus
     * the other three flags.
     */
    private static boolean mIsAdmobSuccess = false;
    private static boolean mIsFacebookSuccess = false;
    private static boolean mIsAmazonSuccess = false;
    private static boolean mIsMyOwnADsSuccess = false;
    private static boolean mIsAdSuccess = false;
    private InterstitialAd mFacebookFullAD;
    private AdView mAdmobBanner;
    private AdLayout mAmazonBanner;
    private com.facebook.ads.AdView mFacebookBanner;
    /**
     * The promotion picked by the last own-ad scan, or null when the list is empty or every listed
     * app is installed; written on a worker thread and read by the handler.
     */
    private MyOwnAD mShowingOwnAD = null;
    /**
     * Start position for the next own-ad scan. It may equal the list size after the last item is
     * picked, and the modulo in initMyOwnAD wraps that back to 0.
     */
    private int mMyOwnADIndex = 0;
    private int mShowingAD = mShowingADNull;//0：没有广告显示，1：Facebook广告，2：Admob广告，3：Amazon广告，4：自有广告
    private RelativeLayout mAdmobLayout;
    private RelativeLayout mFacebookBannerLayout;
    private RelativeLayout mAmazonLayout;
    private FrameLayout mADRootLayout;
    private FrameLayout mADHintLayout;
    private Activity mContext;
    /**
     * Carries every delayed or cross-thread step; its queued messages are what destroyAds cancels.
     */
    private MyADHandler mMyADHandler;
    private MyAds mInstance;
    private LinearLayout mOwnAdLayout;
    private SimpleDraweeView mAdIcon;
    private FrameLayout mBtnAdInstall;
    private TextView mAdTitle;
    private TextView mAdContent;

    /**
     * Builds an instance with no banner layouts, for the full-screen methods only; the banner
     * methods dereference the layouts that the other constructor sets.
     */
    public MyAds(@NonNull Activity context) {
        mContext = context;
        mMyADHandler = new MyADHandler(mContext);
    }

    /**
     * ownAdLayout must contain ad_icon, ad_title, ad_content and btn_install, or the lookups below
     * fail with a null or wrong view.
     */
    public MyAds(@NonNull Activity context, FrameLayout adRootLayout, RelativeLayout admobLayout, RelativeLayout amazonLayout, RelativeLayout fBBannerLayout, LinearLayout ownAdLayout, FrameLayout adHintLayout) {
        mContext = context;
        mMyADHandler = new MyADHandler(mContext);
        // The four network layouts are raised inside this root with bringChildToFront, so they are
        // expected to be its direct children.
        mADRootLayout = adRootLayout;
        mADHintLayout = adHintLayout;
        mAdmobLayout = admobLayout;
        mAmazonLayout = amazonLayout;
        mFacebookBannerLayout = fBBannerLayout;
        mOwnAdLayout = ownAdLayout;
        mAdIcon = mOwnAdLayout.findViewById(R.id.ad_icon);
        mAdTitle = mOwnAdLayout.findViewById(R.id.ad_title);
        mAdContent = mOwnAdLayout.findViewById(R.id.ad_content);
        mBtnAdInstall = mOwnAdLayout.findViewById(R.id.btn_install);

        // The install dialog is built in the handler, where mShowingOwnAD is read at click time
        // and kept for the dialog's own buttons.
        mBtnAdInstall.setOnClickListener(v -> {
            if (v.getId() == R.id.btn_install) {
                mMyADHandler.setMsgShowInstallDialog();
            }
        });
    }

    // *** UNITY ***

    public void initAllFullADs() {
        // Unity is set up only when enabled. The listener passed here supplies the placement that
        // later Unity shows use, and the final true is the SDK's test-mode flag.
        if (Config.is_full_unity > 0) {
            Debug.v("INIT UNITY........");
            UnityMonetization.initialize(mContext, UNITY_FULL_AD_ID, new UnityMonetizationListener(), true);
        }
    }

    /**
     * Starts the full-screen chain after Config.time_full ms. Order 0 tries Unity first and 1
     * tries Facebook first; any other value does the same as 0 or 1 but also turns on alternation.
     * With order 2 and both enabled: Unity shows, Facebook is asked for 300000 ms after it
     * finishes, Unity again 300000 ms after Facebook loads, and so on.
     */
    public void showAllFullADs() {

        switch (Config.full_order) {
            case 0: {
                if (Config.is_full_unity > 0) {
                    showFullADUnity(Config.time_full);
                } else if (Config.is_full_fb > 0) {
                    showFullADFacebook(Config.time_full);
                }
                break;
            }

            case 1: {
                if (Config.is_full_fb > 0) {
                    showFullADFacebook(Config.time_full);
                } else if (Config.is_full_unity > 0) {
                    showFullADUnity(Config.time_full);
                }
                break;
            }

            case 2: {
                mShowMoreFullADs = true;
                if (Config.is_full_unity > 0) {
                    showFullADUnity(Config.time_full);
                } else if (Config.is_full_fb > 0) {
                    showFullADFacebook(Config.time_full);
                }
                break;
            }

            default: {
                mShowMoreFullADs = true;
                if (Config.is_full_fb > 0) {
                    showFullADFacebook(Config.time_full);
                } else if (Config.is_full_unity > 0) {
                    showFullADUnity(Config.time_full);
                }
                break;
            }
        }
    }

    /**
     * Both entry points only queue a handler message after time ms; a pending message of the same
     * kind is not replaced, so each call adds its own request.
     */
    public void showFullADUnity(int time) {
        mMyADHandler.setMsgShowFulladUnity(time);
    }

    public void showFullADFacebook(int time) {
        mMyADHandler.showFacebookFullAD(time);
    }

    /**
     * Reads the static flag, so it reflects the last banner callback of any instance.
     */
    public boolean getIsAdSuccess() {
        return mIsAdSuccess;
    }

    public int getShowingAD() {
        return mShowingAD;
    }

    /**
     * Starts every enabled banner network after first collapsing the root, so nothing shows until
     * a callback raises a loaded banner. index only seeds the own-ad rotation.
     */
    public void initADs(int index) {

        setLayoutZero(mADRootLayout);
        if (Config.ok > 0) {

            // Hint mode 2 shows the hint here and nothing later hides it; mode 1 leaves it to
            // setAdLayoutVisibility, which shows it only with the Facebook banner.
            if (Config.is_bn_hint == 2) {
                mADHintLayout.setVisibility(View.VISIBLE);
            }

            // Each network starts only when its Config flag is above zero and its ID is non-empty.
            if (Config.is_bn_admob > 0 && !"".equals(ADMOB_BANNER_ID)) {
                initAdmobBanner();
            }

            if (Config.is_bn_fb > 0 && !"".equals(FB_BANNER_AD)) {
                initFacebookBanner();
            }

            if (Config.is_bn_amazon > 0 && !"".equals(AMAZON_ID)) {
                initAmazonBanner();
            }

            if (Config.is_bn_my > 0) {
                mMyOwnADIndex = index;
                initMyOwnAD();
            }
        } else {
            // Config not loaded yet, retry later
            Debug.v("init Banner AD Delay...." + mContext);
            // The retry calls initADs(0), so a delayed start begins the own-ad rotation at the
            // first item whatever index was passed.
            mMyADHandler.setMsgInitBannerLater(3 * 1000);
        }

    }

    /**
     * Scans the promotion list on a new single-thread executor, so the package lookups happen off
     * the calling thread, then posts the result to the handler. Example with three ads and start
     * 2, where ad 2 is installed and ad 0 is not: i=0 gives index 2, skipped; i=1 gives (2+1)%3=0,
     * chosen, and the start becomes 1.
     */
    private void initMyOwnAD() {
        try {

            Executors.newSingleThreadExecutor().execute(() -> {
                // An empty list skips the loop and leaves mIsMyOwnADsSuccess false.
                int adCount = myOwnADS.size();
                mIsMyOwnADsSuccess = false;
                mShowingOwnAD = null;
                for (int i = 0; i < adCount; i++) {

                    int index = (mMyOwnADIndex + i) % adCount;

                    MyOwnAD ad = myOwnADS.get(index);
                    PackageManager pm = mContext.getPackageManager();
                    PackageInfo info = null;
                    try {
                        // NameNotFoundException means the package is not installed; info stays
                        // null and the ad is eligible.
                        info = pm.getPackageInfo(ad.pkg, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    // Skip apps that are already installed
                    if (info != null) {
                        continue;
                    } else {
                        mShowingOwnAD = ad;
                        mIsMyOwnADsSuccess = true;
                        mIsAdSuccess = true;
                        // Moves the start past the chosen ad, so the next refresh picks another.
                        mMyOwnADIndex = index + 1;
                        break;

                    }
                }

                // Only when no promotion was found is the overall flag recomputed from the other
                // networks; a found promotion has already set it true.
                if (!mIsMyOwnADsSuccess) {
                    if (mIsAdmobSuccess || mIsAmazonSuccess || mIsFacebookSuccess) {
                        mIsAdSuccess = true;
                    } else {
                        mIsAdSuccess = false;
                    }
                }

                // Sent even when nothing was found. The handler then only re-picks the banner and
                // schedules no refresh, so own-ad rotation stops until initADs runs again.
                mMyADHandler.setMsgShowMyOwnAd();
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initAdmobBanner() {
        // A SMART_BANNER takes the screen width. The listener below updates the shared flags and
        // re-runs the banner choice on both outcomes.
        MobileAds.initialize(this.mContext, ADMOB_APP_ID);
        mAdmobBanner = new AdView(this.mContext);
        this.mAdmobBanner.setAdSize(AdSize.SMART_BANNER);
        this.mAdmobBanner.setAdUnitId(ADMOB_BANNER_ID);
        this.mAdmobBanner.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Debug.v("Admob load failed");
                // The overall flag stays true while any other source has content, and
                // setAdLayoutVisibility then falls to the next network in priority.
                mIsAdmobSuccess = false;
                if (mIsAmazonSuccess || mIsFacebookSuccess || mIsMyOwnADsSuccess) {
                    mIsAdSuccess = true;
                } else {
                    mIsAdSuccess = false;
                }
                setAdLayoutVisibility();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Debug.v("Admob load success");
                mIsAdmobSuccess = true;
                mIsAdSuccess = true;
                setAdLayoutVisibility();
            }
        });

        // Marks the emulator as a test device for this request.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
        // The view is added before loading, so it already sits in the Admob layout when onAdLoaded
        // raises that layout.
        this.mAdmobLayout.addView(this.mAdmobBanner);
        mAdmobBanner.loadAd(adRequest);

    }

    public void initFacebookBanner() {

        AdSettings.addTestDevice("YOUR_FB_TEST_DEVICE_ID");
        // BANNER_HEIGHT_50 gives a 50 dp banner, the same height that setLayoutNormal gives the
        // root.
        mFacebookBanner = new com.facebook.ads.AdView(mContext, FB_BANNER_AD, com.facebook.ads.AdSize.BANNER_HEIGHT_50);

        mFacebookBannerLayout.addView(mFacebookBanner);
        // Set an ad listener
        mFacebookBanner.setAdListener(new com.facebook.ads.AdListener() {

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback

            }

            @Override
            public void onError(Ad ad, AdError adError) {

                // Same recompute as the Admob failure path, with Facebook's flag cleared.
                mIsFacebookSuccess = false;
                if (mIsAdmobSuccess || mIsAmazonSuccess || mIsMyOwnADsSuccess) {
                    mIsAdSuccess = true;
                } else {
                    mIsAdSuccess = false;
                }
                setAdLayoutVisibility();

                Debug.v("Facebook AD FAILED" + adError.getErrorCode() + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                mIsFacebookSuccess = true;
                mIsAdSuccess = true;
                setAdLayoutVisibility();
                Debug.v("Facebook AD SUCCESS");
            }
        });

        // Load the ad
        mFacebookBanner.loadAd();
    }

    /**
     * Builds a fresh interstitial per request, destroying any previous one first, and shows it as
     * soon as it loads. Its callbacks queue the next request, which keeps the full-screen chain
     * going until destroyAds clears the handler.
     */
    public void initFacebookFullAD(Context context) {

        if (mFacebookFullAD != null) {
            mFacebookFullAD.destroy();
            mFacebookFullAD = null;
        }

        // context here is the activity taken from the handler's weak reference.
        this.mFacebookFullAD = new InterstitialAd(context, FB_FULL_AD);
        // Set listeners for the Interstitial Ad
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

                if (mFacebookFullAD != null) {
                    // Destroying on dismiss frees the shown ad; the next request was already
                    // queued in onAdLoaded.
                    mFacebookFullAD.destroy();
                    mFacebookFullAD = null;
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                if (mShowMoreFullADs && Config.is_full_unity > 0) {
                    // With alternation on and Unity enabled, Unity is asked for at once with delay
                    // 0; otherwise Facebook retries after 120000 ms.
                    showFullADUnity(0);
                } else {
                    showFullADFacebook(FULL_AD_FAILED_FACEBOOK_REFRESH_TIME);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                // Show the ad
                try {
                    if (mFacebookFullAD != null && mFacebookFullAD.isAdLoaded()) {
                        mFacebookFullAD.show();
                    }

                    // The next request is queued even when show was skipped, so the chain
                    // continues either way.
                    if (mShowMoreFullADs && Config.is_full_unity > 0) {
                        showFullADUnity(FULL_AD_SUCCESS_REFRESH_TIME);
                    } else {
                        showFullADFacebook(FULL_AD_SUCCESS_REFRESH_TIME);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };
        mFacebookFullAD.setAdListener(interstitialAdListener);

        mFacebookFullAD.loadAd();
    }

    public void initAmazonBanner() {


        try {
            // Logging and test mode are set before the app key, ahead of building the banner.
            AdRegistration.enableLogging(false);
            AdRegistration.enableTesting(false);
            AdRegistration.setAppKey(AMAZON_ID);

            // SIZE_320x50 is a fixed 320 by 50 banner size.
            mAmazonBanner = new AdLayout(mContext, com.amazon.device.ads.AdSize.SIZE_320x50);

            FrameLayout.LayoutParams adlayoutLp =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            mAmazonBanner.setLayoutParams(adlayoutLp);


            // Now add the AdLayout to the view, much like you would any other view.
            mAmazonLayout.addView(mAmazonBanner);


            // Now, register this object as an AdListener so we can listen for ad
            // load events.
            mAmazonBanner.setListener(new AmazonAdListener());

            // Starts the reload loop: the handler loads once now and then again every
            // Config.time_bn_amazon ms.
            mMyADHandler.showAmazonBannerAD();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Collapses the root now and expands it after a random delay; the expansion does not check
     * whether any banner has loaded.
     */
    public void hiddenAndShowADLayout() {
        hiddenADLayout();
        mMyADHandler.msgShowADLayout();
    }

    public void hiddenADLayout() {
        if (mADRootLayout != null) {
            setLayoutZero(mADRootLayout);

        }
    }

    public void showADLayout() {
        if (mADRootLayout != null) {
            setLayoutNormal(mADRootLayout);

        }
    }

    /**
     * Chooses which loaded banner sits on top. bn_order 1 prefers Admob, then Facebook, own ads,
     * Amazon; 0 and any other value prefer Facebook, then Admob, own ads, Amazon. A network counts
     * only if it loaded and its Config flag is still above zero. Example: order 0, Facebook
     * failed, Admob and Amazon loaded, so Admob is raised and mShowingAD becomes 2.
     */
    private void setAdLayoutVisibility() {
        // A success only expands the root here; collapsing is left to the branches below, when no
        // enabled network has content.
        if (mIsAdSuccess) {
            setLayoutNormal(mADRootLayout);
        }
        // Skipped while AppUtils.mConfig is null, so early callbacks then change only the flags
        // and the root size.
        if (AppUtils.mConfig != null) {
            switch (Config.bn_order) {
                case 1: {
                    if (mIsAdmobSuccess && Config.is_bn_admob > 0) {
                        // Comparing with mShowingAD avoids re-raising the same child on every
                        // callback.
                        if (mShowingAD != mShowingADAdmob) {
                            Debug.v("***MAIN SHOW Admob:admob");

                            mADRootLayout.bringChildToFront(mAdmobLayout);
                            mShowingAD = mShowingADAdmob;

                            // With hint mode 1 the hint is hidden for every banner except
                            // Facebook.
                            if (Config.is_bn_hint == 1) {
                                mADHintLayout.setVisibility(View.GONE);
                            }
                        }

                    } else if (mIsFacebookSuccess && Config.is_bn_fb > 0) {
                        if (mShowingAD != mShowingADFacebook) {
                            Debug.v("***MAIN SHOW Admob:facebook");

                            mADRootLayout.bringChildToFront(mFacebookBannerLayout);
                            mShowingAD = mShowingADFacebook;

                            if (Config.is_bn_hint == 1) {
                                mADHintLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (mIsMyOwnADsSuccess && Config.is_bn_my > 0) {
                        if (mShowingAD != mShowingADMyOwn) {
                            Debug.v("***MAIN SHOW Admob:mOwnAdLayout");
                            mADRootLayout.bringChildToFront(mOwnAdLayout);
                            mShowingAD = mShowingADMyOwn;

                            if (Config.is_bn_hint == 1) {
                                mADHintLayout.setVisibility(View.GONE);
                            }
                        }
                    } else if (mIsAmazonSuccess && Config.is_bn_amazon > 0) {

                        if (mShowingAD != mShowingADAmazon) {
                            Debug.v("***MAIN SHOW Admob:amazon");
                            mADRootLayout.bringChildToFront(mAmazonLayout);
                            mShowingAD = mShowingADAmazon;

                            if (Config.is_bn_hint == 1) {
                                mADHintLayout.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        // No enabled network has content, so the root collapses to 1 px and
                        // mShowingAD resets, letting the next success raise its child again.
                        Debug.v("***MAIN SHOW Admob FAILED...!!!");

                        setLayoutZero(mADRootLayout);
                        mShowingAD = mShowingADNull;

                        if (Config.is_bn_hint == 1) {
                            mADHintLayout.setVisibility(View.GONE);
                        }
                    }
                    break;
                }

                // Facebook ahead of Admob; the default case below repeats this same chain.
                case 0: {
                    if (mIsFacebookSuccess && Config.is_bn_fb > 0) {
                        if (mShowingAD != mShowingADFacebook) {
                            Debug.v("***MAIN SHOW Facebook:facebook");

                            mADRootLayout.bringChildToFront(mFacebookBannerLayout);
                            mShowingAD = mShowingADFacebook;

                            if (Config.is_bn_hint == 1) {
                                mADHintLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (mIsAdmobSuccess && Config.is_bn_admob > 0) {
                        if (mShowingAD != mShowingADAdmob) {
                            Debug.v("***MAIN SHOW Facebook:admob");

                            mADRootLayout.bringChildToFront(mAdmobLayout);
                            mShowingAD = mShowingADAdmob;

                            if (Config.is_bn_hint == 1) {
                                mADHintLayout.setVisibility(View.GONE);
                            }
                        }

                    } else if (mIsMyOwnADsSuccess && Config.is_bn_my > 0) {
                        if (mShowingAD != mShowingADMyOwn) {
                            Debug.v("***MAIN SHOW Facebook:mOwnAdLayout");
                            mADRootLayout.bringChildToFront(mOwnAdLayout);
                            mShowingAD = mShowingADMyOwn;

                            if (Config.is_bn_hint == 1) {
                                mADHintLayout.setVisibility(View.GONE);
                            }
                        }
                    } else if (mIsAmazonSuccess && Config.is_bn_amazon > 0) {

                        if (mShowingAD != mShowingADAmazon) {
                            Debug.v("***MAIN SHOW Facebook:amazon");
                            mADRootLayout.bringChildToFront(mAmazonLayout);
                            mShowingAD = mShowingADAmazon;

                            if (Config.is_bn_hint == 1) {
                                mADHintLayout.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        Debug.v("***MAIN SHOW Facebook FAILED...!!!");
                        setLayoutZero(mADRootLayout);
                        mShowingAD = mShowingADNull;

                        if (Config.is_bn_hint == 1) {
                            mADHintLayout.setVisibility(View.GONE);
                        }
                    }
                    break;
                }

                default: {
                    if (mIsFacebookSuccess && Config.is_bn_fb > 0) {
                        if (mShowingAD != mShowingADFacebook) {
                            Debug.v("***MAIN SHOW Facebook:facebook");

                            mADRootLayout.bringChildToFront(mFacebookBannerLayout);
                            mShowingAD = mShowingADFacebook;

                            if (Config.is_bn_hint == 1) {
                                mADHintLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    } else if (mIsAdmobSuccess && Config.is_bn_admob > 0) {
                        if (mShowingAD != mShowingADAdmob) {
                            Debug.v("***MAIN SHOW Facebook:admob");

                            mADRootLayout.bringChildToFront(mAdmobLayout);
                            mShowingAD = mShowingADAdmob;

                            if (Config.is_bn_hint == 1) {
                                mADHintLayout.setVisibility(View.GONE);
                            }
                        }

                    } else if (mIsMyOwnADsSuccess && Config.is_bn_my > 0) {
                        if (mShowingAD != mShowingADMyOwn) {
                            Debug.v("***MAIN SHOW Facebook:mOwnAdLayout");
                            mADRootLayout.bringChildToFront(mOwnAdLayout);
                            mShowingAD = mShowingADMyOwn;

                            if (Config.is_bn_hint == 1) {
                                mADHintLayout.setVisibility(View.GONE);
                            }
                        }
                    } else if (mIsAmazonSuccess && Config.is_bn_amazon > 0) {

                        if (mShowingAD != mShowingADAmazon) {
                            Debug.v("***MAIN SHOW Facebook:amazon");
                            mADRootLayout.bringChildToFront(mAmazonLayout);
                            mShowingAD = mShowingADAmazon;

                            if (Config.is_bn_hint == 1) {
                                mADHintLayout.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        Debug.v("***MAIN SHOW Facebook FAILED...!!!");
                        setLayoutZero(mADRootLayout);
                        mShowingAD = mShowingADNull;

                        if (Config.is_bn_hint == 1) {
                            mADHintLayout.setVisibility(View.GONE);
                        }
                    }
                    break;
                }

            }
        }



    }

    /**
     * Collapses to a 1 px strip instead of changing visibility, so the child banners stay laid
     * out. getLayoutParams must not return null, which holds once the layout has a parent.
     */
    public void setLayoutZero(FrameLayout adLayout) {
        ViewGroup.LayoutParams params = adLayout.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = 1;

        adLayout.setLayoutParams(params);
    }

    /**
     * Width wraps the raised banner and height is 50 dp converted by dip2px.
     */
    public void setLayoutNormal(FrameLayout adLayout) {
        ViewGroup.LayoutParams params = adLayout.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = dip2px(mContext, 50);

        adLayout.setLayoutParams(params);
    }

    /**
     * At density 2.75, 50 dp gives 137.5 + 0.5 = 138.0, cast to 138 px; the added 0.5 makes the
     * cast round positive values to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Only the Admob banner is paused; the other networks and the handler's timed messages keep
     * going.
     */
    public void pauseAds() {
        if (this.mAdmobBanner != null) {
            this.mAdmobBanner.pause();
        }

    }

    public void destroyAds() {

        if (mMyADHandler != null) {
            // Drops every pending message, which ends the Amazon reload loop, the own-ad refresh
            // and the scheduled full-screen ads.
            mMyADHandler.removeCallbacksAndMessages(null);
        }

        // An interstitial still loading is destroyed too, so its callback shows and schedules
        // nothing.
        if (mFacebookFullAD != null) {
            mFacebookFullAD.destroy();
            mFacebookFullAD = null;
        }

        if (mAmazonBanner != null) {
            mAmazonBanner.destroy();
        }

        if (this.mAdmobBanner != null) {
            this.mAdmobBanner.destroy();
        }

        if (mFacebookBanner != null) {
            mFacebookBanner.destroy();
        }
    }

    /**
     * Runs on the looper of the thread that built it, which is the thread that built MyAds, so
     * every step reached from a message runs there. Inside this class mContext names the weak
     * activity reference and shadows the outer field.
     */
    private class MyADHandler extends Handler {
        private static final int MSG_SHOW_FACEBOOK_FULLAD = 0;
        private static final int MSG_SHOW_AMAZON_BANNERAD = 1;
        private static final int MSG_SHOW_AD_LAYOUT = 2;
        private static final int MSG_SHOW_FULLAD_UNITY = 3;
        private static final int MSG_SHOW_MY_OWN_AD = 4;
        private static final int MSG_REFRESH_MY_OWN_AD = 5;
        private static final int MSG_SHOW_INSTALL_DIALOG = 6;
        /**
         * Each code is matched by one case in handleMessage; the helpers below choose its delay.
         */
        private static final int MSG_INIT_BANNER_LATER = 8;

        WeakReference<Activity> mContext;

        public MyADHandler(Activity context) {
            mContext = new WeakReference<Activity>(context);
        }

        public void showFacebookFullAD(long time) {
            sendEmptyMessageDelayed(MSG_SHOW_FACEBOOK_FULLAD, time);
        }

        public void showAmazonBannerAD() {
            sendEmptyMessage(MSG_SHOW_AMAZON_BANNERAD);
        }

        public void msgShowADLayout() {
            // Math.random() lies in [0,1), so the delay is 500 plus 0 to 2999, that is 500 to 3499
            // ms.
            sendEmptyMessageDelayed(MSG_SHOW_AD_LAYOUT, (int) (Math.random() * 3000) + 500);
        }

        public void setMsgShowFulladUnity(int time) {
            sendEmptyMessageDelayed(MSG_SHOW_FULLAD_UNITY, time);
        }

        public void setMsgInitBannerLater(int time) {
            sendEmptyMessageDelayed(MSG_INIT_BANNER_LATER, time);
        }

        public void setMsgShowMyOwnAd() {
            sendEmptyMessage(MSG_SHOW_MY_OWN_AD);
        }

        public void setMsgRefreshMyOwnAd() {
            // 30 * 1000 = 30000 ms between own-ad rotations.
            sendEmptyMessageDelayed(MSG_REFRESH_MY_OWN_AD, 30 * 1000);
        }

        public void setMsgShowInstallDialog() {
            sendEmptyMessage(MSG_SHOW_INSTALL_DIALOG);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages that arrive after the activity has been collected are dropped, which also
            // ends any loop that reschedules itself from here.
            if (mContext.get() == null) {
                return;
            }

            switch (msg.what) {
                case MSG_SHOW_FACEBOOK_FULLAD: {
                    initFacebookFullAD(mContext.get());
                    break;
                }

                case MSG_SHOW_AMAZON_BANNERAD: {
                    try {
                        // Each run loads and then queues the next; an exception from loadAd skips
                        // the requeue and ends the loop until initAmazonBanner runs again.
                        mAmazonBanner.loadAd();

                        sendEmptyMessageDelayed(MSG_SHOW_AMAZON_BANNERAD, Config.time_bn_amazon);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                }

                case MSG_SHOW_AD_LAYOUT: {
                    showADLayout();
                    break;
                }


                case MSG_SHOW_FULLAD_UNITY: {

                    try {
                        PlacementContent placementContent = UnityMonetization.getPlacementContent(UNITY_FULL_AD_PLACEMENT);
                        // Promo content is ignored. When no content is ready the next full-screen
                        // ad is tried later, on Facebook when alternating and otherwise on Unity.
                        if (placementContent instanceof PromoAdPlacementContent) {

                        } else if (placementContent instanceof ShowAdPlacementContent) {
                            ((ShowAdPlacementContent) placementContent).show(mContext.get(), new ShowAdListenerAdapter() {
                                @Override
                                public void onAdFinished(String placementId, UnityAds.FinishState finishState) {

                                    // After a Unity ad ends, whatever its finish state, the next
                                    // request is queued 300000 ms later, on Facebook if
                                    // alternating and Facebook is enabled.
                                    if (mShowMoreFullADs && Config.is_full_fb > 0) {
                                        showFullADFacebook(FULL_AD_SUCCESS_REFRESH_TIME);
                                    } else {
                                        showFullADUnity(FULL_AD_SUCCESS_REFRESH_TIME);
                                    }
                                }

                                @Override
                                public void onAdStarted(String placementId) {
                                }
                            });
                        } else if (mShowMoreFullADs && Config.is_full_fb > 0) {
                            showFullADFacebook(FULL_AD_FAILED_FACEBOOK_REFRESH_TIME);
                        } else {
                            showFullADUnity(FULL_AD_FAILED_FACEBOOK_REFRESH_TIME);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                }

                case MSG_SHOW_MY_OWN_AD: {

                    if (mIsMyOwnADsSuccess && mShowingOwnAD != null) {

                        // The icon name is the package plus .png, so com.example.app gives
                        // com.example.app.png, passed along with AppUtils.mServerIDX.
                        AppUtils.getInstance(mContext.get()).connectMyAdsIcon(mContext.get(), mAdIcon, mShowingOwnAD.pkg + ".png", AppUtils.mServerIDX);

                        mAdTitle.setText(mShowingOwnAD.title);
                        mAdContent.setText(mShowingOwnAD.content);
                        setAdLayoutVisibility();

                        // Each shown promotion queues a rescan in 30000 ms, which goes on from
                        // mMyOwnADIndex.
                        setMsgRefreshMyOwnAd();
                    } else {
                        // No own ad is left to show, so another network or none takes the banner.
                        setAdLayoutVisibility();
                    }

                    break;
                }

                case MSG_SHOW_INSTALL_DIALOG: {
                    try {
                        // If no promotion has been picked, reading ownAD.title throws, and the
                        // catch below swallows it, so no dialog opens.
                        Activity activity = mContext.get();
                        // The ad shown in the dialog, kept apart from the field that the refresh
                        // replaces while the dialog is open.
                        MyOwnAD ownAD = mShowingOwnAD;

                        new MaterialDialog.Builder(activity)
                                .theme(Theme.LIGHT)
                                .maxIconSize(dip2px(activity, 40))
                                .title(ownAD.title)
                                .content(ownAD.content)
                                .positiveText("Install").positiveColor(activity.getResources().getColor(R.color.positive_color))
                                .onPositive((dialog, which) -> {
                                    dialog.dismiss();
                                    String pkg = ownAD.pkg;

                                    // A package made only of spaces, or empty, falls back to this
                                    // app's own listing: " " becomes "" and pkg becomes
                                    // activity.getPackageName().
                                    if (pkg != null && pkg.replaceAll(" ", "").equals("")) {
                                        pkg = activity.getPackageName();
                                    }
                                    try {
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg)));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                })
                                .negativeText(activity.getString(R.string.dialog_cancel_button)).negativeColor(activity.getResources().getColor(R.color.negative_color))
                                .onNegative((dialog, which) ->
                                        dialog.dismiss())
                                .show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                }

                case MSG_REFRESH_MY_OWN_AD: {
                    // Re-runs the scan on a new worker thread; its result comes back as
                    // MSG_SHOW_MY_OWN_AD.
                    initMyOwnAD();
                    break;
                }

                case MSG_INIT_BANNER_LATER: {
                    initADs(0);
                    break;
                }
            }

        }
    }

    /**
     * Chooses the placement used by every later Unity show. Plain placements always overwrite;
     * rewarded ones are kept only while nothing is set, so with "rewardedVideoZone" then "video"
     * reported the result is "video", and among several plain ones the last reported wins.
     */
    private class UnityMonetizationListener implements IUnityMonetizationListener {

        @Override
        public void onPlacementContentReady(String placementId, PlacementContent placementContent) {

            switch (placementId) {
                case "video":
                case "singlePlacement":
                case "mixedPlacement": {
                    UNITY_FULL_AD_PLACEMENT = placementId;
                    break;
                }

                case "rewardedVideoZone":
                case "incentivizedZone": {
                    // Use rewarded placements only as a fallback
                    if (UNITY_FULL_AD_PLACEMENT.length() <= 0) {
                        UNITY_FULL_AD_PLACEMENT = placementId;
                    }

                    break;
                }

                // Other placement IDs are ignored.
                default:
                    break;
            }
        }

        /**
         * State changes and errors are not acted on, so the placement keeps its last value.
         */
        @Override
        public void onPlacementContentStateChange(String s, PlacementContent placementContent, UnityMonetization.PlacementContentState placementContentState, UnityMonetization.PlacementContentState placementContentState2) {
        }

        @Override
        public void onUnityServicesError(UnityServices.UnityServicesError unityServicesError, String s) {
        }
    }

    /**
     * Amazon's side of the shared flags: a load sets both flags, and a failure recomputes
     * mIsAdSuccess from the other three sources.
     */
    class AmazonAdListener extends DefaultAdListener {

        /**
         * This event is called once an ad loads successfully.
         */
        @Override
        public void onAdLoaded(final com.amazon.device.ads.Ad ad, final AdProperties adProperties) {
            mIsAmazonSuccess = true;
            mIsAdSuccess = true;
            setAdLayoutVisibility();
        }

        /**
         * This event is called if an ad failed to load.
         */
        @Override
        public void onAdFailedToLoad(final com.amazon.device.ads.Ad ad, final com.amazon.device.ads.AdError error) {
            mIsAmazonSuccess = false;
            if (mIsFacebookSuccess || mIsAdmobSuccess || mIsMyOwnADsSuccess) {
                mIsAdSuccess = true;
            } else {
                mIsAdSuccess = false;
            }
            setAdLayoutVisibility();
        }
    }
}
