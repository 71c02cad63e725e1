/*
 * Front for a WpsListRepository taken from MyApp, covering paged Wps lists, counts, page totals,
 * favorite updates and remote download and rating syncs. Each method forwards its arguments
 * unchanged. The stored Application is passed only to the two sync calls. getWpsList and
 * getWpssCounts also keep their latest result in fields that each call replaces. getTotalPages
 * takes a count, so a value from getWpssCounts can be fed to it.
 */
package norvaria.sexy.anime.girl.wallpapers.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import java.util.List;

import norvaria.sexy.anime.girl.wallpapers.MyApp;
import norvaria.sexy.anime.girl.wallpapers.model.Wps;
import norvaria.sexy.anime.girl.wallpapers.repository.WpsListRepository;

public class WpsListViewModel extends AndroidViewModel {
    private Application mApplication;
    private WpsListRepository mWpsListRepository;

    private MediatorLiveData<List<Wps>> mWpsList;
    private int mWpsCounts;


    public WpsListViewModel(@NonNull Application application) {
        super(application);
        mApplication = application;

        mWpsListRepository = ((MyApp) application).getWpsListRepository();
    }

    public MediatorLiveData<List<Wps>> getWpsList(String categoryName, int order, int page) {
        // Each call for another category, order or page replaces mWpsList, and observers of the
        // earlier LiveData are not moved to the new one.
        mWpsList = mWpsListRepository.getWpsList(categoryName, order, page);
        return mWpsList;
    }

    public int getWpssCounts(String category, int order) {
        // Returns an int directly, so whatever counting the repository does runs on the calling
        // thread.
        mWpsCounts = mWpsListRepository.getWpssCounts(category, order);
        return mWpsCounts;
    }

    public int getTotalPages(int wpsCounts) {
        // Takes only the count; no category is passed here.
        return mWpsListRepository.getTotalPages(wpsCounts);
    }

    public void updateWpsFavorite(Wps wps) {
        mWpsListRepository.updateWpsFavorite(wps);
    }

    public void syncRemoteDownloads(String categoryName, int page) {
        // The Application is passed as the Context for the repository's remote work; categoryName
        // and page go through as given.
        mWpsListRepository.syncRemoteDownloads(mApplication, categoryName, page);
    }

    public void syncRemoteRatings(String categoryName, int page) {
        mWpsListRepository.syncRemoteRatings(mApplication, categoryName, page);
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private Application mApplication;

        public Factory(Application application) {
            mApplication = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored; every request yields a WpsListViewModel.
            return (T) new WpsListViewModel(mApplication);
        }
    }
}
