package norvaria.sexy.anime.girl.wallpapers.model;

/**
 * One entry of the server's apps.json: the package, its name, the info line shown under it (the
 * "rank"), and whether it is installed on this device.
 */
public class App {
    private String appPKG;
    private String appName;
    private String appInfo;
    private boolean installed;

    public String getAppPKG() {
        return appPKG;
    }

    public void setAppPKG(String appPKG) {
        this.appPKG = appPKG;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(String appInfo) {
        this.appInfo = appInfo;
    }

    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }
}
