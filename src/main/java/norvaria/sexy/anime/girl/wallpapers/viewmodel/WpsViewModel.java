/*
 * Per-wallpaper actions keyed by a String id. Remote rating and download updates are forwarded
 * together with the Application, and a favorite lookup is forwarded alone. All three go to a
 * WpsRepository obtained by casting the Application to MyApp. No state beyond the two references
 * is kept, so the methods can be called in any order.
 */
package norvaria.sexy.anime.girl.wallpapers.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.support.annotation.NonNull;

import norvaria.sexy.anime.girl.wallpapers.MyApp;
import norvaria.sexy.anime.girl.wallpapers.repository.WpsRepository;

public class WpsViewModel extends AndroidViewModel {
    private Application mApplication;
    private WpsRepository mWpsRepository;

    public WpsViewModel(@NonNull Application application) {
        super(application);
        mApplication = application;
        mWpsRepository = ((MyApp) application).getWpsRepository();
    }

    public void updateRemoteRatings(String wpsId) {
        mWpsRepository.updateRemoteRatings(mApplication, wpsId);
    }

    public void updateRemoteDownloads(String wpsId) {
        mWpsRepository.updateRemoteDownloads(mApplication, wpsId);
    }

    public boolean getIsFavorites(String wpsId) {
        // The boolean comes back synchronously, so the repository's lookup runs on the calling
        // thread.
        return mWpsRepository.getIsFavorites(wpsId);
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private Application mApplication;

        public Factory(Application application) {
            mApplication = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored; every request yields a WpsViewModel.
            return (T) new WpsViewModel(mApplication);
        }
    }
}
