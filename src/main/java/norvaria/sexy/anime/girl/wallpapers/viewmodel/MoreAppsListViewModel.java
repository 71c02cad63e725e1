/*
 * Exposes a list of App entries for observation through a MoreAppRepository taken from MyApp. The
 * Application is kept because the repository's getMoreApps takes it as an argument. Nothing is
 * cached: each call returns the repository's result directly. The nested Factory creates the model
 * from a stored Application.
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
import norvaria.sexy.anime.girl.wallpapers.model.App;
import norvaria.sexy.anime.girl.wallpapers.repository.MoreAppRepository;

public class MoreAppsListViewModel extends AndroidViewModel {
    private Application mApplication;
    private MoreAppRepository mMoreAppRepository;

    public MoreAppsListViewModel(@NonNull Application application) {
        super(application);

        mApplication = application;

        mMoreAppRepository = ((MyApp) application).getMoreAppRepository();
    }

    public MediatorLiveData<List<App>> getMoreApps() {
        // A fresh repository call on every invocation, so repeated calls may give different
        // LiveData objects.
        return mMoreAppRepository.getMoreApps(mApplication);
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private Application mApplication;

        public Factory(@NonNull Application application) {
            mApplication = application;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored; every request yields a MoreAppsListViewModel.
            return (T) new MoreAppsListViewModel(mApplication);
        }
    }
}
