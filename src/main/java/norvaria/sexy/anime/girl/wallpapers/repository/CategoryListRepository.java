/*
 * Serves the category list as LiveData backed by an AppDatabase query. The list is filtered by the
 * permission value held in AppUtils.categoryPermission at the moment of the call. A single shared
 * instance is created lazily.
 */
package norvaria.sexy.anime.girl.wallpapers.repository;

import android.arch.lifecycle.MediatorLiveData;

import java.util.List;

import norvaria.sexy.anime.girl.wallpapers.db.AppDatabase;
import norvaria.sexy.anime.girl.wallpapers.model.Category;
import norvaria.sexy.anime.girl.wallpapers.utils.AppUtils;

public class CategoryListRepository {
    private static volatile CategoryListRepository mInstance;
    private AppDatabase mAppDatabase;
    private MediatorLiveData<List<Category>> mCategoryList;

    private CategoryListRepository(AppDatabase appDatabase) {
        mAppDatabase = appDatabase;
    }

    /**
     * Double-checked locking on the volatile field creates exactly one instance. The database
     * passed on later calls is ignored, because only the first call's argument is stored.
     */
    public static CategoryListRepository getInstance(AppDatabase appDatabase) {
        if (mInstance == null) {
            synchronized (CategoryListRepository.class) {
                if (mInstance == null)
                    mInstance = new CategoryListRepository(appDatabase);
            }
        }

        return mInstance;
    }

    public MediatorLiveData<List<Category>> getCategoryList() {
        // Each call builds a new mediator and overwrites the field. Observers of an earlier call
        // keep their own mediator, and it is not updated by this call.
        mCategoryList = new MediatorLiveData<>();

        int categoryPermission = AppUtils.categoryPermission;

        // Every emission of the database LiveData is forwarded with postValue, which can be called
        // from any thread.
        mCategoryList.addSource(mAppDatabase.getCategorys(categoryPermission),
                categoriesList -> mCategoryList.postValue(categoriesList));
        return mCategoryList;
    }

}
