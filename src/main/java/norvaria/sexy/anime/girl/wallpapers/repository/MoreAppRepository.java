/*
 * Builds the list of other apps from the JSON text that AppUtils returns for "apps.json". The list
 * leaves out this app's own package and marks each entry as installed or not by asking the
 * PackageManager. The result is published once through a MediatorLiveData, and the method returns
 * that object whether or not parsing succeeded.
 */
package norvaria.sexy.anime.girl.wallpapers.repository;

import android.arch.lifecycle.MediatorLiveData;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import norvaria.sexy.anime.girl.wallpapers.model.App;
import norvaria.sexy.anime.girl.wallpapers.utils.AppUtils;
import norvaria.sexy.anime.girl.wallpapers.utils.Debug;
import norvaria.sexy.anime.girl.wallpapers.utils.HttpUtils;

public class MoreAppRepository {
    private static volatile MoreAppRepository mInstance;

    public static MoreAppRepository getInstance() {
        if (mInstance == null) {
            synchronized (MoreAppRepository.class) {
                mInstance = new MoreAppRepository();
            }
        }

        return mInstance;
    }

    public MediatorLiveData<List<App>> getMoreApps(Context context) {
        HttpUtils httpUtils = HttpUtils.getInstance();
        AppUtils appUtils = AppUtils.getInstance(context);

        String fxName = "apps.json";
        // When this returns null, the method returns an empty mediator that never emits. Observers
        // then see no value at all rather than an empty list.
        String allText = appUtils.connectMoreAppJson(context, httpUtils, fxName, 0);

        MediatorLiveData<List<App>> moreAppList = new MediatorLiveData<>();

        if (allText != null) {
            try {
                JSONObject apps = new JSONObject(allText);
                // The JSON is expected to be an object with an "apps" array. Each element needs
                // the "pkg", "name" and "rank" string fields; a missing field throws and is caught
                // below.
                JSONArray jsonArray = apps.getJSONArray("apps");
                List<App> applist = new ArrayList<>();

                String ourPKG = context.getPackageName();  //我们的程序包名

                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo;

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);

                    App listApp = new App();
                    listApp.setAppPKG(object.getString("pkg"));
                    listApp.setAppName(object.getString("name"));
                    // The "rank" field is stored as the app's info text.
                    listApp.setAppInfo(object.getString("rank"));

                    Debug.v("PPPPKG:" + listApp.getAppPKG());

                    // Entries whose package equals the running app's package are skipped, so the
                    // app never lists itself.
                    if (!ourPKG.equals(listApp.getAppPKG())) {
                        packageInfo = null;

                        try {
                            // getPackageInfo throws NameNotFoundException for a package that is
                            // not installed. packageInfo is reset to null before each attempt, so
                            // a failed lookup cannot reuse the previous entry's result.
                            packageInfo = packageManager.getPackageInfo(listApp.getAppPKG(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                        }

                        if (packageInfo == null) //not installed
                            listApp.setInstalled(false);
                        else    //installed
                            listApp.setInstalled(true);

                        applist.add(listApp);
                    }
                }

                // This is reached only if every entry parsed. One bad element throws before this
                // line, so nothing is posted, not even the entries that parsed earlier.
                moreAppList.postValue(applist);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return moreAppList;
    }

}
