/*
 * Plain data holder for one category row: an id, a string category value, and integer name,
 * permission and icon values, each exposed through a getter and setter pair.
 * CategoryListRepository hands lists of these objects to observers; no setter validates or
 * converts what it stores.
 */
package norvaria.sexy.anime.girl.wallpapers.model;

public class Category {
    private int _id;
    private String category;
    private int categoryName;
    private int permission;
    private int categoryIcon;

    public int get_id() {
        return _id;
    }

    public void set_id(int id) {
        this._id = id;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(int categoryName) {
        this.categoryName = categoryName;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public int getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(int categoryIcon) {
        this.categoryIcon = categoryIcon;
    }
}
