package norvaria.sexy.anime.girl.wallpapers.utils;

public class Debug {
    public static void v(String msg){
    }
}
