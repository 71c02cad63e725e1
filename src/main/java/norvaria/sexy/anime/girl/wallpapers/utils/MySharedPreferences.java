package norvaria.sexy.anime.girl.wallpapers.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {
    private static final String PERFERENCES_NAME = "my_shared";
    private static final String IS_INIT_COPY_DB_FILE = "is_init_copy_db_file";
    private static final String IS_INIT_CATEGORY_DB = "is_init_category_db";
    private static final String SERVER_IDX = "server_iex";
    private static final String CATEGORY_PERMISSION = "category_permission";
    private static final String PICS_PERMISSION = "pics_permission";
    private static final String BONUS_PERMISSION = "bonus_permission";
    private static final String FIRST_TIME_OPEN_APP = "first_time_open_app";

    private static final String TOP_ID = "top_id";
    private static final String HAS_SHOW_RATING_DIALOG = "has_show_rating_dialog";

    private final SharedPreferences mSharedPreferences;
    private static volatile MySharedPreferences mInstance;
    public MySharedPreferences(Context context){
        mSharedPreferences = context.getSharedPreferences(PERFERENCES_NAME, context.MODE_PRIVATE);
    }
    //单例模式
    public static MySharedPreferences getInstance(Context context){
        if(mInstance == null){
            synchronized (MySharedPreferences.class){
                if(mInstance == null){
                    mInstance = new MySharedPreferences(context);
                }
            }
        }
        return mInstance;
    }
    //设置首次时间
    public void setFirstTimeOpenApp(long b){
        mSharedPreferences.edit().putLong(FIRST_TIME_OPEN_APP, b).apply();
    }
    //获得首次时间
    public long getFirstTimeOpenApp(){
        return mSharedPreferences.getLong(FIRST_TIME_OPEN_APP, 0);
    }
    //修改IS_INIT_COPY_DB_FILE
    public void setIsInitCopyDBFile(boolean b){
        mSharedPreferences.edit().putBoolean(IS_INIT_COPY_DB_FILE, b).apply();
    }
    //获取IS_INIT_COPY_DB_FILE
    public boolean getIsInitCopyDBFile(){
        return mSharedPreferences.getBoolean(IS_INIT_COPY_DB_FILE, false);
    }
    //修改IS_INIT_CATEGORY_DB
    public void setIsInitCategoryDb(boolean b){
        mSharedPreferences.edit().putBoolean(IS_INIT_CATEGORY_DB, b).apply();
    }
    //获取IS_INIT_CATEGORY_DB
    public boolean getIsInitCategoryDb(){
        return mSharedPreferences.getBoolean(IS_INIT_CATEGORY_DB, false);
    }
    //修改SERVER_IDX
    public void setServerIDX(int idx){
        mSharedPreferences.edit().putInt(SERVER_IDX, idx).apply();
    }
    //获取SERVER_IDX
    public int getServerIDX(){
        return mSharedPreferences.getInt(SERVER_IDX, 0);
    }
    //修改CATEGORY_PERMISSION
    public void setCategoryPermission(int idx){
        mSharedPreferences.edit().putInt(CATEGORY_PERMISSION, idx).apply();
    }
    //获取CATEGORY_PERMISSION
    public int getCategoryPermission(){
        return mSharedPreferences.getInt(CATEGORY_PERMISSION, 0);
    }
    //修改PICS_PERMISSION
    public void setPicsPermission(int idx){
        mSharedPreferences.edit().putInt(PICS_PERMISSION, idx).apply();
    }
    //获取PICS_PERMISSION
    public int getPicsPermission(){
        return mSharedPreferences.getInt(PICS_PERMISSION, 0);
    }
    //修改BONUS_PERMISSION
    public void setBonusPermission(int idx){
        mSharedPreferences.edit().putInt(BONUS_PERMISSION, idx).apply();
    }
    //获取BONUS_PERMISSION
    public int getBonusPermission(){
        return mSharedPreferences.getInt(BONUS_PERMISSION, 0);
    }
    //修改TOP_ID
    public void setTopId(int topid){mSharedPreferences.edit().putInt(TOP_ID, topid).apply();}
    //获取TOP_ID
    public int getTopId(){
        return mSharedPreferences.getInt(TOP_ID, -1);
    }
    //获取HAS_SHOW_RATING_DIALOG
    public boolean getHasShowRatingDialog(){
        return mSharedPreferences.getBoolean(HAS_SHOW_RATING_DIALOG, false);
    }
    //修改HAS_SHOW_RATING_DIALOG
    public void setHasShowRatingDialog(boolean b){
        mSharedPreferences.edit().putBoolean(HAS_SHOW_RATING_DIALOG, b).apply();
    }
}
