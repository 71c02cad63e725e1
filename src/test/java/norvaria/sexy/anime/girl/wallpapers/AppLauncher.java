/*
 * Runs the app once outside the test suite and reports the result through the exit status. main
 * starts both content servers on ports taken from the server1.port and server2.port properties,
 * defaulting to 18081 and 18082. It then runs the nested Start test through JUnitCore and prints
 * any failure traces.
 */
package norvaria.sexy.anime.girl.wallpapers;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.FileOutputStream;

import contentserver.ContentServer;
import norvaria.sexy.anime.girl.wallpapers.activity.CategoryListActivity;

/**
 * Starts the app as a device would, with Robolectric as the device: the content server stand-in
 * on both ports, then the manifest's application and launcher activity. Prints what the first
 * screen shows, writes it to target/first-screen.png, and stops the servers.
 * Run: mvn -q test-compile exec:exec@start
 */
public class AppLauncher {
    static final String SCREENSHOT = "target/first-screen.png";

    public static void main(String[] args) throws Exception {
        ContentServer server1 = new ContentServer(1, Integer.getInteger("server1.port", 18081));
        ContentServer server2 = new ContentServer(2, Integer.getInteger("server2.port", 18082));
        server1.start();
        server2.start();
        Result result;
        try {
            result = new JUnitCore().run(Start.class);
        } finally {
            // Reached through the finally, so both servers stop even when the run itself throws.
            server1.stop();
            server2.stop();
        }
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Exits with 1 when the test failed, so a build step that runs this sees the failure.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * DeviceRunner is also the runner AppTest uses, so Start gets the same device.
     */
    @RunWith(DeviceRunner.class)
    public static class Start {
        @Test
        public void start() throws Exception {
            CategoryListActivity activity = Robolectric.buildActivity(CategoryListActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.category_list);
            AppTest.waitFor(() -> list.getChildCount() > 0);
            // Gives the app's background work a further second before the names are printed and
            // the window is drawn.
            AppTest.idle(1000);

            System.out.println("Screen: " + activity.getTitle());
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                System.out.println("  " + ((TextView) row.findViewById(R.id.category_name)).getText());
            }

            // AppTest.draw paints the window, waits a second and paints it again over the same
            // bitmap.
            Bitmap bitmap = AppTest.draw(activity.getWindow().getDecorView());
            try (FileOutputStream out = new FileOutputStream(SCREENSHOT)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + SCREENSHOT);
        }
    }
}
