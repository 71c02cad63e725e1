/*
 * Process-wide settings held entirely in mutable static fields, so any code can read or overwrite
 * them without an instance. The fields fall into groups: feature flags, ad banner and full-screen
 * identifiers and timings, and update details. WpsListRepository reads is_pic when it builds its
 * wallpaper queries, so a change here affects the next query it builds.
 */
package norvaria.sexy.anime.girl.wallpapers.model;

public class Config {

    /**
     * ok, full_order and is_bn_line start at -1 rather than Java's default 0, so code that reads
     * them can tell the initial value apart from a stored 0.
     */
    public static int ok = -1;
    public static int is_ad;
    public static int is_bonus;
    public static int is_category;
    public static int is_pic;
    public static int is_rating;
    public static int sv_idx;
    // AD ===============================================================================
    public static int bn_order;
    public static int full_order = -1;
    // BANNER
    public static int is_bn_admob;
    public static int is_bn_amazon;
    public static int is_bn_fb;
    public static int is_bn_hint;
    public static int is_bn_line = -1;
    public static int is_bn_my;
    public static int time_bn_amazon = 30000;

    public static String bn_admob = "";
    public static String bn_admob_appid = "";
    public static String bn_amazon = "";
    public static String bn_fb = "";
    public static String bn_my = "";

    // FULL
    public static int is_full_amazon;
    public static int is_full_cb;
    public static int is_full_fb;
    public static int is_full_unity;
    public static int time_full = 60000;

    public static String full_cb_id = "";
    public static String full_cb_sig = "";
    public static String full_fb = "";
    public static String full_unity = "";
    // UPDATE ===============================================================================
    public static int update_ver;

    public static String update_msg = "";

    public static String update_pkg = "";

    public Config() {
    }

}
