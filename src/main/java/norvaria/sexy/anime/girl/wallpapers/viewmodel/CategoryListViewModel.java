/*
 * Exposes a category list for observation by delegating to a CategoryListRepository obtained from
 * the Application. The constructor casts the Application to MyApp, so it throws ClassCastException
 * if the app's Application class is anything else. getCategoryList asks the repository on every
 * call, and the nested Factory lets ViewModelProvider build instances from a stored Application.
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
import norvaria.sexy.anime.girl.wallpapers.model.Category;
import norvaria.sexy.anime.girl.wallpapers.repository.CategoryListRepository;

public class CategoryListViewModel extends AndroidViewModel {
    private MediatorLiveData<List<Category>> mCategoryList;
    private CategoryListRepository mCategoryListRepository;

    public CategoryListViewModel(@NonNull Application application) {
        super(application);

        mCategoryListRepository = ((MyApp) application).getCategoryListRepository();
    }

    public MediatorLiveData<List<Category>> getCategoryList() {
        // The field is overwritten on every call and so holds only the latest LiveData the
        // repository returned.
        mCategoryList = mCategoryListRepository.getCategoryList();
        return mCategoryList;
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        @NonNull
        private Application mApplication;

        public Factory(@NonNull Application application) {
            mApplication = application;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is not consulted; any requested type gets a CategoryListViewModel.
            return (T) new CategoryListViewModel(mApplication);
        }
    }
}
