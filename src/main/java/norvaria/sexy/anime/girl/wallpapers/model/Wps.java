package norvaria.sexy.anime.girl.wallpapers.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One wallpaper, read by Gson from the server's JSON and from the local database, and handed
 * between screens in intents. The filename is the wallpaper's numeric id; the images are
 * <filename>.jpg. permission is the pics permission it needs (-1 for a VIP wallpaper), bonus the
 * bonus permission (0, or negative for a VIP one). favorite holds the time it was made a
 * favourite, or "" when it is not one.
 */
public class Wps implements Parcelable {
    private String filename;
    private String category;
    private String tags;
    private int permission;
    private int bonus;
    private int ratings;
    private int downloads;
    private String favorite = "";

    public Wps() {
    }

    protected Wps(Parcel in) {
        filename = in.readString();
        category = in.readString();
        tags = in.readString();
        permission = in.readInt();
        bonus = in.readInt();
        ratings = in.readInt();
        downloads = in.readInt();
        favorite = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(filename);
        dest.writeString(category);
        dest.writeString(tags);
        dest.writeInt(permission);
        dest.writeInt(bonus);
        dest.writeInt(ratings);
        dest.writeInt(downloads);
        dest.writeString(favorite);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Wps> CREATOR = new Creator<Wps>() {
        @Override
        public Wps createFromParcel(Parcel in) {
            return new Wps(in);
        }

        @Override
        public Wps[] newArray(int size) {
            return new Wps[size];
        }
    };

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public int getRatings() {
        return ratings;
    }

    public void setRatings(int ratings) {
        this.ratings = ratings;
    }

    public int getDownloads() {
        return downloads;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public String getFavorite() {
        return favorite;
    }

    public void setFavorite(String favorite) {
        this.favorite = favorite;
    }
}
