/*
 * Keeps the app's categories and wallpapers in the bundled SQLite file, through one helper per
 * process. getInstance builds that helper once and seeds the category table the first time,
 * guarded by a preference flag. List reads go through query, which runs the SQL on a single
 * background thread and posts the mapped rows into a LiveData. Counts, the top id, inserts and
 * updates run on the caller's thread. Each list query shares its WHERE clause and bind order with
 * its count, so a page and its total agree.
 */
package norvaria.sexy.anime.girl.wallpapers.db;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.model.Category;
import norvaria.sexy.anime.girl.wallpapers.model.Wps;
import norvaria.sexy.anime.girl.wallpapers.utils.MySharedPreferences;

/**
 * The local database, on the wps.db that AppUtils.initCopyDBFile copies from the assets. The
 * bundled file holds the schema (user_version 1):
 * <pre>
 * CREATE TABLE category (_id INTEGER PRIMARY KEY, category TEXT, categoryName INTEGER,
 *     permission INTEGER, categoryIcon INTEGER);
 * CREATE TABLE wps (filename INTEGER PRIMARY KEY, category TEXT, tags TEXT,
 *     permission INTEGER, bonus INTEGER, ratings INTEGER DEFAULT 0,
 *     downloads INTEGER DEFAULT 0, favorite TEXT DEFAULT '');
 * </pre>
 * Lists are queried on a background thread and come back as LiveData.
 */
public class AppDatabase extends SQLiteOpenHelper {
    private static final String DB_NAME = "wps.db";
    /**
     * Matches the bundled file's user_version of 1, so SQLiteOpenHelper calls neither onCreate nor
     * onUpgrade when it opens that file.
     */
    private static final int DB_VERSION = 1;

    //category, its name and icon, and the pics permission that shows it
    private static final Object[][] CATEGORYS = {
            {"All", R.string.category_all, R.drawable.category_all, 0},
            {"Cute", R.string.category_cute, R.drawable.category_cute, 0},
            {"School", R.string.category_school, R.drawable.category_school, 0},
            {"Fantasy", R.string.category_fantasy, R.drawable.category_fantasy, 0},
            {"Swimsuit", R.string.category_swimsuit, R.drawable.category_swimsuit, 1},
            {"Sexy", R.string.category_sexy, R.drawable.category_sexy, 2},
            {"VIP_18", R.string.category_vip_18, R.drawable.category_vip_18, 1}};

    //"All" takes every category; a wallpaper shows only while its category does, within the pics
    //permission (-1: VIP wallpapers only) and the bonus permission (0: no VIP wallpapers)
    private static final String WPS_FILTER = " WHERE (? = 'All' OR category = ?)"
            + " AND category IN (SELECT category FROM category WHERE permission <= ?)"
            + " AND permission <= ? AND bonus >= ?";
    /**
     * Matches the keywords anywhere in tags or in the category text; unlike WPS_FILTER, it does
     * not check the category table's permission.
     */
    private static final String SEARCH_FILTER = " WHERE (tags LIKE ? OR category LIKE ?)"
            + " AND permission <= ? AND bonus >= ?";
    /**
     * A wallpaper counts as a favourite while its favorite text is non-empty; a NULL value fails
     * this test too.
     */
    private static final String FAVORITES_FILTER = " WHERE favorite != ''";

    /**
     * volatile, so a thread that reads a non-null instance outside the lock also sees it fully
     * built.
     */
    private static volatile AppDatabase mInstance;
    /**
     * There is only one thread, so list queries run one at a time in the order they were asked
     * for.
     */
    private final Executor mQueryExecutor = Executors.newSingleThreadExecutor();

    public static AppDatabase getInstance(Context context) {
        if (mInstance == null) {
            synchronized (AppDatabase.class) {
                if (mInstance == null) {
                    AppDatabase appDatabase = new AppDatabase(context.getApplicationContext());
                    // Seeding happens before the instance is published, so no caller gets a helper
                    // whose category table is still being written.
                    appDatabase.initCategorys(context);
                    mInstance = appDatabase;
                }
            }
        }
        return mInstance;
    }

    private AppDatabase(Context context) {
        super(context, "/data/data/" + context.getPackageName() + "/databases/" + DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //the tables come with the bundled wps.db
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    //the category rows are written once; their names and icons are this build's resource ids
    private void initCategorys(Context context) {
        MySharedPreferences preferences = MySharedPreferences.getInstance(context);
        if (preferences.getIsInitCategoryDb()) {
            return;
        }
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // Clearing first leaves the table with exactly the rows of CATEGORYS. On an empty
            // table the INTEGER PRIMARY KEY gives them _id 1 to 7 in array order, which is the
            // order getCategorys returns.
            db.delete("category", null, null);
            for (Object[] row : CATEGORYS) {
                ContentValues values = new ContentValues();
                values.put("category", (String) row[0]);
                values.put("categoryName", (Integer) row[1]);
                values.put("categoryIcon", (Integer) row[2]);
                values.put("permission", (Integer) row[3]);
                db.insert("category", null, values);
            }
            // The flag is set only after every insert succeeds. If one throws, the finally rolls
            // the transaction back and the flag stays false, so the next getInstance seeds again.
            db.setTransactionSuccessful();
            preferences.setIsInitCategoryDb(true);
        } finally {
            db.endTransaction();
        }
    }

    public LiveData<List<Category>> getCategorys(int categoryPermission) {
        // Returns the categories whose permission is at most categoryPermission. A value of 0
        // gives All, Cute, School and Fantasy; 1 adds Swimsuit and VIP_18; 2 gives all seven in
        // CATEGORYS order.
        return query("SELECT * FROM category WHERE permission <= ? ORDER BY _id", cursor -> {
            Category category = new Category();
            category.set_id(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
            category.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("category")));
            category.setCategoryName(cursor.getInt(cursor.getColumnIndexOrThrow("categoryName")));
            category.setPermission(cursor.getInt(cursor.getColumnIndexOrThrow("permission")));
            category.setCategoryIcon(cursor.getInt(cursor.getColumnIndexOrThrow("categoryIcon")));
            return category;
        }, categoryPermission);
    }

    //orderBy is a column (or RANDOM()) chosen by the repository, newest or highest first
    public LiveData<List<Wps>> getWpssOrderBy(String category, int picsPermission, String orderBy,
                                              int bonusPermission, int isPic, int start, int limit) {
        // orderBy is pasted into the SQL text, not bound, so it must be a column or an expression.
        // The filename tie-break orders equal values, e.g. wallpapers 12 and 9 both rated 5 come
        // as 12, 9. The binds go in this order: both category slots, picsPermission, isPic,
        // bonusPermission, limit, start. So start 20 with limit 10 yields rows 21 to 30.
        return queryWpss("SELECT * FROM wps" + WPS_FILTER + " ORDER BY " + orderBy + " DESC, filename DESC LIMIT ? OFFSET ?",
                category, category, picsPermission, isPic, bonusPermission, limit, start);
    }

    public LiveData<List<Wps>> getWpssSearch(String keywords, int bonusPermission, int isPic, int start, int limit) {
        // The keywords sit inside % wildcards, so "cat" matches any tags containing it; a % or _
        // inside the keywords also acts as a wildcard.
        String like = "%" + keywords + "%";
        return queryWpss("SELECT * FROM wps" + SEARCH_FILTER + " ORDER BY filename DESC LIMIT ? OFFSET ?",
                like, like, isPic, bonusPermission, limit, start);
    }

    public LiveData<List<Wps>> getFavoritesWpss(int start, int limit) {
        return queryWpss("SELECT * FROM wps" + FAVORITES_FILTER + " ORDER BY favorite DESC LIMIT ? OFFSET ?",
                limit, start);
    }

    public int getWpssCounts(String category, int picsPermission, int bonusPermission, int isPic) {
        // Uses the same filter and binds as getWpssOrderBy without paging, so the total matches
        // its pages; it returns at once on the caller's thread.
        return count("SELECT COUNT(*) FROM wps" + WPS_FILTER,
                category, category, picsPermission, isPic, bonusPermission);
    }

    public int getWpssSearchCounts(String keywords, int bonusPermission, int isPic) {
        String like = "%" + keywords + "%";
        return count("SELECT COUNT(*) FROM wps" + SEARCH_FILTER, like, like, isPic, bonusPermission);
    }

    public int getFavoritesCounts() {
        return count("SELECT COUNT(*) FROM wps" + FAVORITES_FILTER);
    }

    //the highest filename held within these permissions, 0 when there is none
    public int getTopId(int bonusPermission, int picsPermission) {
        // IFNULL turns an empty match into 0. With rows 5 (bonus 0, permission 0) and 9 (bonus -1,
        // permission -1), getTopId(0, 0) gives 5 and getTopId(-1, 0) gives 9.
        return count("SELECT IFNULL(MAX(filename), 0) FROM wps WHERE bonus >= ? AND permission <= ?",
                bonusPermission, picsPermission);
    }

    //a wallpaper already held keeps its local state
    public void insertWps(Wps wps) {
        ContentValues values = new ContentValues();
        values.put("filename", wps.getFilename());
        values.put("category", wps.getCategory());
        values.put("tags", wps.getTags());
        values.put("permission", wps.getPermission());
        values.put("bonus", wps.getBonus());
        values.put("ratings", wps.getRatings());
        values.put("downloads", wps.getDownloads());
        values.put("favorite", wps.getFavorite());
        // filename is the primary key, so inserting an id already stored returns -1 and leaves
        // that row unchanged.
        getWritableDatabase().insertWithOnConflict("wps", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void updateWpsFavorite(Wps wps) {
        update("favorite", wps.getFavorite(), wps);
    }

    public void updateWpsDownloads(Wps wps) {
        update("downloads", wps.getDownloads(), wps);
    }

    public void updateWpsRatings(Wps wps) {
        update("ratings", wps.getRatings(), wps);
    }

    public boolean getIsFavorites(String filename) {
        // The filename text is bound against the INTEGER key, which SQLite compares as a number.
        return count("SELECT COUNT(*) FROM wps" + FAVORITES_FILTER + " AND filename = ?", filename) > 0;
    }

    private void update(String column, Object value, Wps wps) {
        ContentValues values = new ContentValues();
        // String.valueOf writes a null value as the text "null", not SQL NULL, and
        // FAVORITES_FILTER counts that as a favourite. A filename with no row updates nothing,
        // without error.
        values.put(column, String.valueOf(value));
        getWritableDatabase().update("wps", values, "filename = ?", new String[]{wps.getFilename()});
    }

    private int count(String sql, Object... args) {
        // longForQuery reads the first column of the first row, blocking the calling thread for
        // the query.
        return (int) DatabaseUtils.longForQuery(getReadableDatabase(), sql, strings(args));
    }

    private LiveData<List<Wps>> queryWpss(String sql, Object... args) {
        return query(sql, cursor -> {
            Wps wps = new Wps();
            wps.setFilename(cursor.getString(cursor.getColumnIndexOrThrow("filename")));
            wps.setCategory(cursor.getString(cursor.getColumnIndexOrThrow("category")));
            wps.setTags(cursor.getString(cursor.getColumnIndexOrThrow("tags")));
            wps.setPermission(cursor.getInt(cursor.getColumnIndexOrThrow("permission")));
            wps.setBonus(cursor.getInt(cursor.getColumnIndexOrThrow("bonus")));
            wps.setRatings(cursor.getInt(cursor.getColumnIndexOrThrow("ratings")));
            wps.setDownloads(cursor.getInt(cursor.getColumnIndexOrThrow("downloads")));
            wps.setFavorite(cursor.getString(cursor.getColumnIndexOrThrow("favorite")));
            return wps;
        }, args);
    }

    //runs the query on the query thread; the rows arrive as the LiveData's value
    private <T> LiveData<List<T>> query(String sql, RowReader<T> reader, Object... args) {
        // The LiveData is returned empty and gets its value only when the query finishes; an empty
        // result posts an empty list, not null.
        MutableLiveData<List<T>> data = new MutableLiveData<>();
        mQueryExecutor.execute(() -> {
            List<T> list = new ArrayList<>();
            try (Cursor cursor = getReadableDatabase().rawQuery(sql, strings(args))) {
                while (cursor.moveToNext()) {
                    list.add(reader.read(cursor));
                }
            }
            data.postValue(list);
        });
        return data;
    }

    private interface RowReader<T> {
        T read(Cursor cursor);
    }

    private static String[] strings(Object[] args) {
        // Each argument is bound as text. Against INTEGER columns SQLite gives it numeric
        // affinity, so "-1" still compares as -1.
        String[] strings = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            strings[i] = String.valueOf(args[i]);
        }
        return strings;
    }
}
