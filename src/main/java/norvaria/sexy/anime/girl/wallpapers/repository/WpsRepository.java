/*
 * Works on a single wallpaper. It sends rating and download updates for a filename to the remote
 * config endpoint through AppUtils.connectConfig, and it answers whether a filename is a favorite
 * from the local database. A single shared instance is created lazily.
 */
package norvaria.sexy.anime.girl.wallpapers.repository;

import android.arch.lifecycle.MediatorLiveData;
import android.content.Context;

import java.util.List;

import norvaria.sexy.anime.girl.wallpapers.db.AppDatabase;
import norvaria.sexy.anime.girl.wallpapers.model.Wps;
import norvaria.sexy.anime.girl.wallpapers.utils.AppUtils;

public class WpsRepository {
    private static volatile WpsRepository mInstance;
    private AppDatabase mAppDatabase;
    private int mWpsCounts;
    private MediatorLiveData<List<Wps>> mWpsList;

    public WpsRepository(AppDatabase appDatabase) {
        mAppDatabase = appDatabase;
    }

    //----------------------------------------------------------------------------------------------
    public static WpsRepository getInstance(AppDatabase appDatabase) {
        // Double-checked locking on the volatile field. Only the database from the first call is
        // kept.
        if (mInstance == null) {
            synchronized (WpsRepository.class) {
                if (mInstance == null)
                    mInstance = new WpsRepository(appDatabase);
            }
        }

        return mInstance;
    }

    public void updateRemoteRatings(Context context, String filename) {
        // The filename is placed directly into the query string of the endpoint path, which
        // connectConfig then requests.
        String fxName = "db_set_ratings.php?filename=" + filename;

        AppUtils appUtils = AppUtils.getInstance(context);
        appUtils.connectConfig(context, fxName, 0);
    }

    public void updateRemoteDownloads(Context context, String filename) {
        String fxName = "db_set_downloads.php?filename=" + filename;

        AppUtils appUtils = AppUtils.getInstance(context);
        appUtils.connectConfig(context, fxName, 0);
    }

    public boolean getIsFavorites(String filename) {

        // Reads the favorite flag from the local database only. The remote updates above do not
        // change it.
        return mAppDatabase.getIsFavorites(filename);
    }


}
