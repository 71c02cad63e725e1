package norvaria.sexy.anime.girl.wallpapers.utils;

public class CategoryUtils {
}
