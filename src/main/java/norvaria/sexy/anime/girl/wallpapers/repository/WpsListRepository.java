/*
 * Turns a category, a sort order and a page number into wallpaper queries on AppDatabase. It also
 * counts the matching rows, works out the page total, and passes favorite updates and remote sync
 * calls through. getWpsList and getWpssCounts derive the same permission and is_pic filter, so a
 * page list and its count use the same filter. The filter comes from Config.is_pic,
 * AppUtils.bonusPermission and AppUtils.keywords, all read at call time.
 */
package norvaria.sexy.anime.girl.wallpapers.repository;

import android.arch.lifecycle.MediatorLiveData;
import android.content.Context;

import java.util.List;

import norvaria.sexy.anime.girl.wallpapers.db.AppDatabase;
import norvaria.sexy.anime.girl.wallpapers.model.Config;
import norvaria.sexy.anime.girl.wallpapers.model.Wps;
import norvaria.sexy.anime.girl.wallpapers.utils.AppUtils;
import norvaria.sexy.anime.girl.wallpapers.utils.Debug;

public class WpsListRepository {
    private static volatile WpsListRepository mInstance;
    private AppDatabase mAppDatabase;
    private int mWpsCounts;
    private MediatorLiveData<List<Wps>> mWpsList;

    public WpsListRepository(AppDatabase appDatabase) {
        mAppDatabase = appDatabase;
    }

    /**
     * Every call builds a fresh repository and replaces mInstance, so each caller gets its own
     * object bound to the database it passed in.
     */
    public static WpsListRepository getInstance(AppDatabase appDatabase) {
        mInstance = new WpsListRepository(appDatabase);
        return mInstance;
    }

    public MediatorLiveData<List<Wps>> getWpsList(String category, int order, int page) {
        int is_pic = Config.is_pic;
        int permission = AppUtils.bonusPermission;

        // "VIP_18" is not a real category. It queries "All" with the bonus permission and an
        // is_pic of -1. Every other category runs with permission 0 and the configured is_pic.
        if ("VIP_18".equals(category)) {
            category = "All";
            is_pic = -1;
        } else {
            permission = 0;
        }

        int pageSize = AppUtils.PERPAGE_SHOW_NUM;   //每頁8張
        int hoplimit = AppUtils.EVERYTIME_GET_DB_NUM; //每跳躍128張
        // Integer division rounds the offset down to a multiple of hoplimit, so the database is
        // read in blocks and one block covers several pages. For example, with pageSize 8 and
        // hoplimit 128, pages 0 to 15 give offset 0, and page 20 gives 160/128 = 1, so the offset
        // is 128.
        int startIdx = (pageSize * page / hoplimit) * hoplimit;

        mWpsList = new MediatorLiveData<>();

        Debug.v("GET category:" + category + ",order:" + order + ",bonusPer:" + permission +
                ",picsPer:" + is_pic + ",startIdx:" + startIdx);

        switch (order) {
            case AppUtils.ORDER_NEW:
                mWpsList.addSource(mAppDatabase
                                .getWpssOrderBy(category, Config.is_pic, "filename", permission, is_pic, startIdx, hoplimit),
                        wpsList -> mWpsList.postValue(wpsList));
                break;
            case AppUtils.ORDER_HOT:
                mWpsList.addSource(mAppDatabase
                                .getWpssOrderBy(category, Config.is_pic, "ratings", permission, is_pic, startIdx, hoplimit),
                        wpsList -> mWpsList.postValue(wpsList));
                break;
            case AppUtils.ORDER_RANDOM:   // 隨機顯示的只顯示一頁
                mWpsList.addSource(mAppDatabase
                                .getWpssOrderBy(category, Config.is_pic, "RANDOM()", permission, is_pic, startIdx, pageSize),
                        wpsList -> mWpsList.postValue(wpsList));
                break;
            case AppUtils.ORDER_SEARCH_RESULT:
                // When the keywords are null or empty, no source is added. The same happens for an
                // order value that no case matches. In both cases the returned mediator never
                // emits.
                if (AppUtils.keywords != null && AppUtils.keywords.length() > 0)
                    mWpsList.addSource(mAppDatabase
                                    .getWpssSearch(AppUtils.keywords, permission, is_pic, startIdx, hoplimit),
                            wpsList -> mWpsList.postValue(wpsList));
                break;
            case AppUtils.ORDER_FAVORITES:
                mWpsList.addSource(mAppDatabase.getFavoritesWpss(startIdx, hoplimit),
                        wpsList -> mWpsList.postValue(wpsList));
                break;
        }

        return mWpsList;
    }

    //------------------------------------------------------------------------------------------
    public int getWpssCounts(String category, int order) {
        int is_pic = Config.is_pic;
        int permission = AppUtils.bonusPermission;

        if ("VIP_18".equals(category)) {
            category = "All";
            is_pic = -1;
        } else {
            permission = 0;
        }

        // The count must match what getWpsList returns for the same order. The default branch
        // covers new, hot and random, which share one filter and differ only in sorting.
        switch (order) {
            case AppUtils.ORDER_SEARCH_RESULT:
                mWpsCounts = mAppDatabase.getWpssSearchCounts(AppUtils.keywords, permission, is_pic);
                break;
            case AppUtils.ORDER_FAVORITES:
                mWpsCounts = mAppDatabase.getFavoritesCounts();
                break;
            default:
                mWpsCounts = mAppDatabase.getWpssCounts(category, Config.is_pic, permission, is_pic);
        }

        Debug.v("WPS COUNTS:" + mWpsCounts);

        return mWpsCounts;
    }

    /**
     * Ceiling division by the page size. For example, with page size 8, 16 rows give 2 pages, 17
     * rows give 2 + 1 = 3 pages, and 0 rows give 0 pages.
     */
    public int getTotalPages(int wpsCounts) {
        int pageTotal;

        if (wpsCounts % AppUtils.PERPAGE_SHOW_NUM == 0)
            pageTotal = wpsCounts / AppUtils.PERPAGE_SHOW_NUM;
        else
            pageTotal = wpsCounts / AppUtils.PERPAGE_SHOW_NUM + 1;

        return pageTotal;
    }

    public void updateWpsFavorite(Wps wps) {
        mAppDatabase.updateWpsFavorite(wps);
    }

    /**
     * Both sync methods delegate to AppUtils together with this repository's database. The remote
     * data is therefore written into the same AppDatabase that these queries read.
     */
    public void syncRemoteDownloads(Context context, String cat, int idx) {
        AppUtils appUtils = AppUtils.getInstance(context);
        appUtils.syncRemoteDownloads(context, cat, idx, mAppDatabase);
    }

    public void syncRemoteRatings(Context context, String cat, int idx) {
        AppUtils appUtils = AppUtils.getInstance(context);
        appUtils.syncRemoteRatings(context, cat, idx, mAppDatabase);
    }
}
