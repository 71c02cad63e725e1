/*
 * Supplies one lazily built, shared instance of this list fragment through a volatile
 * double-checked lock; every call after the first calls resetAllDatas on it before returning it.
 */
package norvaria.sexy.anime.girl.wallpapers.fragment;

public class WpsListBonusRandomFragment extends WpsListFragment {
    private static volatile WpsListBonusRandomFragment mInstance;

    public static WpsListBonusRandomFragment getInstance() {
        if (mInstance == null) {
            synchronized (WpsListBonusRandomFragment.class) {
                if (mInstance == null) {
                    mInstance = new WpsListBonusRandomFragment();
                }
            }
        } else {
            mInstance.resetAllDatas();
        }
        return mInstance;
    }
}
