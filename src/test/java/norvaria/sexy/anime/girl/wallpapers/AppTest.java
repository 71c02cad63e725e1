package norvaria.sexy.anime.girl.wallpapers;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import contentserver.ContentServer;
import norvaria.sexy.anime.girl.wallpapers.activity.CategoryListActivity;
import norvaria.sexy.anime.girl.wallpapers.activity.WpsListActivity;
import norvaria.sexy.anime.girl.wallpapers.fragment.adapter.WpsListAdapter;
import norvaria.sexy.anime.girl.wallpapers.utils.MySharedPreferences;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app on the device, fed by the content server stand-in on both ports: starts and opens
 * screens as a user does, and waits for the app's background work.
 */
@RunWith(DeviceRunner.class)
public abstract class AppTest {
    protected ContentServer server1;
    protected ContentServer server2;
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();

    @Before
    public void startServers() throws Exception {
        server1 = new ContentServer(1, Integer.getInteger("server1.port", 18081));
        server2 = new ContentServer(2, Integer.getInteger("server2.port", 18082));
        server1.start();
        server2.start();
        //always start on server 1, as a device that chose it
        MySharedPreferences.getInstance(RuntimeEnvironment.getApplication()).setServerIDX(1);
    }

    @After
    public void stopServers() {
        server1.stop();
        server2.stop();
    }

    //the launcher activity, once its categories show and the new wallpapers are synced
    protected CategoryListActivity startApp() {
        CategoryListActivity activity = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.category_list);
        MySharedPreferences preferences = MySharedPreferences.getInstance(activity);
        waitFor(() -> list.getChildCount() > 0 && preferences.getTopId() > 0);
        return activity;
    }

    //taps the row of the category named name, and opens the screen it starts
    protected WpsListActivity openCategory(CategoryListActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.category_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.category_name)).getText())) {
                row.performClick();
            }
        }
        WpsListActivity listActivity = open(activity, WpsListActivity.class);
        RecyclerView wpsList = listActivity.findViewById(R.id.wps_list);
        waitFor(() -> wpsList.getChildCount() > 0);
        return listActivity;
    }

    //the activity that from started last, created and shown, with its intent as it arrives
    protected <T extends Activity> T open(Activity from, Class<T> type) {
        idle(100);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no " + type.getSimpleName() + " started", intent != null
                && type.getName().equals(intent.getComponent().getClassName()));
        ActivityController<T> controller = Robolectric.buildActivity(type, parcelled(intent)).setup();
        controllers.put(controller.get(), controller);
        return controller.get();
    }

    //as between activities on a device, the extras are copies
    protected static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        copy.setExtrasClassLoader(AppTest.class.getClassLoader());
        return copy;
    }

    //leaves the screen: it is finished and destroyed, as by the back key
    protected void close(Activity activity) {
        activity.finish();
        controllers.get(activity).pause().stop().destroy();
    }

    protected static WpsListAdapter adapter(Activity listActivity) {
        return (WpsListAdapter) ((RecyclerView) listActivity.findViewById(R.id.wps_list)).getAdapter();
    }

    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            idle(50);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    //runs the main looper for ms of its time, while the background threads run for real
    protected static void idle(long ms) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        shadowOf(getMainLooper()).idle();
    }

    //the view as drawn once its images have faded in
    protected static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        idle(1000);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
