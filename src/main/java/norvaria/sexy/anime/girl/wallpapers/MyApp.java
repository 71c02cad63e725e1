package norvaria.sexy.anime.girl.wallpapers;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import norvaria.sexy.anime.girl.wallpapers.db.AppDatabase;
import norvaria.sexy.anime.girl.wallpapers.repository.CategoryListRepository;
import norvaria.sexy.anime.girl.wallpapers.repository.MoreAppRepository;
import norvaria.sexy.anime.girl.wallpapers.repository.WpsListRepository;
import norvaria.sexy.anime.girl.wallpapers.repository.WpsRepository;
import norvaria.sexy.anime.girl.wallpapers.utils.AppUtils;

/**
 * The application: sets up Fresco, puts the bundled wps.db in place before the database opens,
 * and hands out the repositories over the one AppDatabase.
 */
public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Encoded images are kept in Java heap buffers.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .build());
        AppUtils.getInstance(this).initCopyDBFile(this, 0);
    }

    public CategoryListRepository getCategoryListRepository() {
        return CategoryListRepository.getInstance(AppDatabase.getInstance(this));
    }

    public WpsListRepository getWpsListRepository() {
        return WpsListRepository.getInstance(AppDatabase.getInstance(this));
    }

    public WpsRepository getWpsRepository() {
        return WpsRepository.getInstance(AppDatabase.getInstance(this));
    }

    public MoreAppRepository getMoreAppRepository() {
        return MoreAppRepository.getInstance();
    }
}
