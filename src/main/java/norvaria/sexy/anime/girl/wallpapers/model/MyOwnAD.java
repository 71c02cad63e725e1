/*
 * Carries a package name, title and body text. Each field starts as an empty string instead of
 * null.
 */
package norvaria.sexy.anime.girl.wallpapers.model;

public class MyOwnAD {
    // AD ===============================================================================
    public String pkg = "";
    public String title = "";
    public String content = "";
}
