/*
 * Runner whose beforeTest reaches into the Robolectric sandbox to reset the app between tests.
 * Both static helpers are invoked by reflection on the sandbox's copy of this class, so their
 * field writes land on the app classes the test really uses rather than the runner's own copies.
 */
package norvaria.sexy.anime.girl.wallpapers;

import android.os.Environment;
import android.telephony.TelephonyManager;

import com.facebook.soloader.SoLoader;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import norvaria.sexy.anime.girl.wallpapers.db.AppDatabase;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric as the device: each test starts the app as a freshly installed app in a new
 * process. Before the application is created, the device's part: the app's data folder, SoLoader
 * in its JVM mode (no native library folder here) and no app singletons left from a previous test.
 * Then a US SIM and mounted storage.
 */
public class DeviceRunner extends RobolectricTestRunner {
    /**
     * Package name used both for the data folder path and to resolve the app classes whose
     * singletons are cleared.
     */
    static final String PACKAGE = "norvaria.sexy.anime.girl.wallpapers";

    public DeviceRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // newProcess runs before super.beforeTest sets up the application, so the app starts on an
        // empty data folder. deviceState runs after it because it needs
        // RuntimeEnvironment.getApplication().
        sandbox.bootstrappedClass(DeviceRunner.class).getDeclaredMethod("newProcess").invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        sandbox.bootstrappedClass(DeviceRunner.class).getDeclaredMethod("deviceState").invoke(null);
    }

    public static void newProcess() throws Exception {
        File dataDir = new File("/data/data/" + PACKAGE);
        deleteAll(dataDir);
        dataDir.mkdirs();
        SoLoader.setInTestMode();

        // The database held in mInstance is closed before the loop below nulls that field, so it
        // is not left open when a new one is created.
        Field database = AppDatabase.class.getDeclaredField("mInstance");
        database.setAccessible(true);
        if (database.get(null) != null) {
            ((AppDatabase) database.get(null)).close();
        }
        // Each listed class must declare a static mInstance field, or the lookup throws and every
        // test fails. A singleton left off this list keeps its state from one test to the next.
        for (String name : new String[]{"utils.AppUtils", "utils.MySharedPreferences", "db.AppDatabase",
                "repository.CategoryListRepository", "repository.WpsRepository", "repository.MoreAppRepository",
                "fragment.WpsFragment", "fragment.MoreAppsFragment", "fragment.WpsListBonusNewFragment",
                "fragment.WpsListBonusHotFragment", "fragment.WpsListBonusRandomFragment"}) {
            Field field = Class.forName(PACKAGE + "." + name).getDeclaredField("mInstance");
            field.setAccessible(true);
            field.set(null, null);
        }
        // MyUtils keeps its last toast in the static mToast, which is cleared so it does not
        // outlive the test.
        Field toast = Class.forName(PACKAGE + ".utils.MyUtils").getDeclaredField("mToast");
        toast.setAccessible(true);
        toast.set(null, null);
    }

    public static void deviceState() {
        TelephonyManager telephonyManager = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // A US SIM is the default, and tests that need another country override it afterwards.
        shadowOf(telephonyManager).setSimCountryIso("us");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Deletes depth first, since File.delete fails on a non-empty folder. listFiles returns null
     * for a plain file or a missing path, which ends the recursion.
     */
    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteAll(child);
            }
        }
        file.delete();
    }
}
