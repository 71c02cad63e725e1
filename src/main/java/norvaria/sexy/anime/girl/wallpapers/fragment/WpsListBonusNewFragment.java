/*
 * Gives every caller the same instance of this list fragment, created once under a double-checked
 * lock; on repeat calls, resetAllDatas is called on it before it is returned.
 */
package norvaria.sexy.anime.girl.wallpapers.fragment;

public class WpsListBonusNewFragment extends WpsListFragment {
    private static volatile WpsListBonusNewFragment mInstance;

    public static WpsListBonusNewFragment getInstance() {
        if (mInstance == null) {
            synchronized (WpsListBonusNewFragment.class) {
                if (mInstance == null) {
                    mInstance = new WpsListBonusNewFragment();
                }
            }
        } else {
            mInstance.resetAllDatas();
        }
        return mInstance;
    }
}
