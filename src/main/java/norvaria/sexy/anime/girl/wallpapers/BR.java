/*
 * Integer ids for bindable layout variables; each binding's setVariable compares its argument
 * against these to pick which setter to call.
 */
package norvaria.sexy.anime.girl.wallpapers;

public class BR {
        public static final int _all = 0;
        public static final int callback = 1;
        public static final int category = 2;
        public static final int moreApp = 3;
        public static final int moreAppCallback = 4;
        public static final int position = 5;
        public static final int wps = 6;
}
