/*
 * Hands out one shared instance of this list fragment; the first call builds it under a
 * double-checked lock, and each later call calls resetAllDatas on it before returning it.
 */
package norvaria.sexy.anime.girl.wallpapers.fragment;

public class WpsListBonusHotFragment extends WpsListFragment {
    private static volatile WpsListBonusHotFragment mInstance;

    public static WpsListBonusHotFragment getInstance() {
        if (mInstance == null) {
            synchronized (WpsListBonusHotFragment.class) {
                if (mInstance == null) {
                    mInstance = new WpsListBonusHotFragment();
                }
            }
        } else {
            mInstance.resetAllDatas();
        }
        return mInstance;
    }
}
