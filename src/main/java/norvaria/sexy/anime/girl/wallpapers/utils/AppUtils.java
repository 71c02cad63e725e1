package norvaria.sexy.anime.girl.wallpapers.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

import norvaria.sexy.anime.girl.wallpapers.R;
import norvaria.sexy.anime.girl.wallpapers.db.AppDatabase;
import norvaria.sexy.anime.girl.wallpapers.model.Config;
import norvaria.sexy.anime.girl.wallpapers.model.MyOwnAD;
import norvaria.sexy.anime.girl.wallpapers.model.Wps;
import norvaria.sexy.anime.girl.wallpapers.utils.drawee.PhotoDraweeView;

public class AppUtils {
    static {
        System.loadLibrary("test");
        mConfig = new Config();
    }

    private static volatile AppUtils mInstance;
    private Context mContext;
    public static String packageName;



    public static int mServerIDX;
    public static final int THUMB_COLUMN_NUMS = 2;
    public static final int THUMB_ROW_NUMS = 4;
    public static final int PERPAGE_SHOW_NUM = THUMB_COLUMN_NUMS * THUMB_ROW_NUMS;
    public static final int ORDER_NEW = 0;
    public static final int ORDER_FAVORITES = 4;
    public static final String RENEW_DATE = "2019-3-13 22:30:00";

    public static final int WAIT_WPS4CHECK_HOUR = 4;
    public static final int WAIT_AD4CHECK_HOUR = 24;
    public static final int CHECK_BY_TIME = 5;//当前时间判断
    public static final int CHECK_BY_FIRST_TIME = 6;//按首次使用时间判断
    public static final int FORCE_4CHECK = 0;
    public static final int FORCE_4US_CHECK = 1;
    public static final int FORCE_NOT_4CHECK = 2;
    public static final int FORCE_BONUS_4US = -1;
    public static final int FORCE_BONUS_ALL = -2;

    public static final int EVERY_GET_DB_PAGES = 16;//从数据库查询,每次查询16页。
    public static final int EVERYTIME_GET_DB_NUM = PERPAGE_SHOW_NUM * EVERY_GET_DB_PAGES;//从数据库查询,每次查询128条。
    public static final int EVERYTIME_SYNC_NUM = 32;//每次服务器同步32条数据

    public static int bigDefaultWidthPIX = 1280;
    public static int bigDefaultHeightPIX = 800;
    public static float bigScale = 1f;
    public static int thumbWidthPIX = 160;
    public static int thumbHeightPIX = 120;
    public static int categoryInfoWidth = 1080;
    public static int categoryInfoHeight = 432;
    public static final int ORDER_RANDOM = 2;
    public static final int ORDER_SEARCH_RESULT = 3;
    public static final int ORDER_HOT = 1;
    public static int screenWidthPIX = 320;
    public static int screenHeightPIX = 480;
    public static boolean isRated = false;
    //==================可变内容====================
    public static String keywords = "";
    public static boolean isPicsTooOver = true;
    public static boolean in4usCountry = true;
    public static boolean isOpenEnough = false;
    public static int categoryPermission = 0;
    public static int picsPermission = 0;
    public static int bonusPermission = 0;
    public static String ratingDialogMsg = "Rating us in google play to support us,thank you.";
    private AppDatabase mAppDatabase;
    public static Config mConfig;

    public static AppUtils getInstance(Context context){
        if(mInstance == null){
            synchronized (AppUtils.class){
                if(mInstance == null){
                    mInstance = new AppUtils(context);
                }
            }
        }
        return mInstance;
    }

    public AppUtils(Context context){
        mContext = context;
        packageName = mContext.getPackageName();//包名
    }

    public void initApplication(){
        initServerIDX(mContext);
        syncRemoteConfig(mContext);
        syncRemoteNew(mContext);
    }
    //拷贝db文件,失败时最多重试3次
    public void initCopyDBFile(Context context, int num){
        MySharedPreferences preferences = MySharedPreferences.getInstance(context);
        if(!preferences.getIsInitCopyDBFile()){
            try {
                String DB_PATH = "/data/data/" + mContext.getPackageName() + "/databases/";
                File dir = new File(DB_PATH);
                if (!dir.exists()) {
                    dir.mkdir();
                }
                String dataBaseFileName = DB_PATH + "wps.db";
                File dataFile = new File(dataBaseFileName);
                dataFile.createNewFile();
                //将资源数据库wps.db文件拷贝到系统默认的数据库位置
                InputStream myInput = context.getAssets().open("wps.db");
                if (myInput != null) {
                    //关闭文件流
                    try (myInput; OutputStream myOutput = new FileOutputStream(dataFile)) {
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = myInput.read(buffer)) != -1) {
                            myOutput.write(buffer, 0, length);
                        }
                    }
                    preferences.setIsInitCopyDBFile(true);
                }
            } catch (Exception e) {
                preferences.setIsInitCopyDBFile(false);
                num++;
                if(num <= 3){
                    initCopyDBFile(context, num);
                }
            }
        }
    }
    //初始化服务器IDX,如果为0则随机
    public void initServerIDX(Context context){
        MySharedPreferences preferences = MySharedPreferences.getInstance(context);
        mServerIDX = preferences.getServerIDX();
        if(mServerIDX == 0){
            Random random = new Random();
            mServerIDX = random.nextInt(2)+1;
        }
        preferences.setServerIDX(mServerIDX);
        mConfig.sv_idx = mServerIDX;
    }
    //同步执行,连接服务器获取config_alpha.json
    public void syncRemoteConfig(Context context){
        String json = connectConfig(context, "config_alpha.json",0);
        if(json == null){
            MySharedPreferences preferences = MySharedPreferences.getInstance(context);
            categoryPermission = preferences.getCategoryPermission();
            picsPermission = preferences.getPicsPermission();
            bonusPermission = preferences.getBonusPermission();
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            mConfig.ok = jsonObject.getInt("ok");
            mConfig.sv_idx = jsonObject.getInt("sv_idx");
            mConfig.is_rating = jsonObject.getInt("is_rating");
            mConfig.update_ver = jsonObject.getInt("update_ver");
            mConfig.update_pkg = jsonObject.getString("update_pkg");
            mConfig.update_msg = jsonObject.getString("update_msg");

            mConfig.is_category = jsonObject.getInt("is_category");
            mConfig.is_pic = jsonObject.getInt("is_pic");
            mConfig.is_ad = jsonObject.getInt("is_ad");
            mConfig.is_bonus = jsonObject.getInt("is_bonus");
            mConfig.bn_order = jsonObject.getInt("bn_order");
            mConfig.is_bn_hint = jsonObject.getInt("is_bn_hint");
            mConfig.is_bn_my = jsonObject.getInt("is_bn_my");
            mConfig.is_bn_fb = jsonObject.getInt("is_bn_fb");
            mConfig.is_bn_admob = jsonObject.getInt("is_bn_admob");
            mConfig.is_bn_amazon = jsonObject.getInt("is_bn_amazon");
            mConfig.bn_my = jsonObject.getString("bn_my");
            JSONArray jsonArray = jsonObject.getJSONArray("MyADs");
            if(MyAds.myOwnADS != null){
                MyAds.myOwnADS.clear();
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObj = jsonArray.getJSONObject(i);
                MyOwnAD myOwnAd = new MyOwnAD();
                myOwnAd.pkg = jsonObj.getString("myadpkg");
                myOwnAd.title = jsonObj.getString("myadtitle");
                myOwnAd.content = jsonObj.getString("myadcontent");
                MyAds.myOwnADS.add(myOwnAd);
            }

            mConfig.bn_fb = jsonObject.getString("bn_fb");
            if(!"".equals(mConfig.bn_fb)){
                //如果服务器存在参数信息就覆盖默认参数
                MyAds.FB_BANNER_AD = mConfig.bn_fb;
            }

            mConfig.bn_admob_appid = jsonObject.getString("bn_admob_appid");
            if(!"".equals(mConfig.bn_admob_appid)){
                MyAds.ADMOB_APP_ID = mConfig.bn_admob_appid;
            }

            mConfig.bn_admob = jsonObject.getString("bn_admob");
            if(!"".equals(mConfig.bn_admob)){
                MyAds.ADMOB_BANNER_ID = mConfig.bn_admob;
            }

            mConfig.bn_amazon = jsonObject.getString("bn_amazon");
            if(!"".equals(mConfig.bn_amazon)){
                MyAds.AMAZON_ID = mConfig.bn_amazon;
            }

            mConfig.full_order = jsonObject.getInt("full_order");

            mConfig.is_full_fb = jsonObject.getInt("is_full_fb");
            mConfig.is_full_cb = jsonObject.getInt("is_full_cb");
            mConfig.is_full_amazon = jsonObject.getInt("is_full_amazon");
            mConfig.is_full_unity = jsonObject.getInt("is_full_unity");
            mConfig.full_fb = jsonObject.getString("full_fb");
            if(!"".equals(mConfig.full_fb)){
                MyAds.FB_FULL_AD = mConfig.full_fb;
            }
            mConfig.full_cb_id = jsonObject.getString("full_cb_id");
            mConfig.full_cb_sig = jsonObject.getString("full_cb_sig");
            mConfig.full_unity = jsonObject.getString("full_unity");
            if(!"".equals(mConfig.full_unity)){
                MyAds.UNITY_FULL_AD_ID = mConfig.full_unity;
            }

            mConfig.time_full = jsonObject.getInt("time_full");
            mConfig.time_bn_amazon = jsonObject.getInt("time_bn_amazon");

            mConfig.is_bn_line = jsonObject.getInt("is_bn_line");
            Debug.v("Config ok:"+mConfig.ok);

        } catch (Exception e) {
            e.printStackTrace();
        }
        setNeed4Check(context);
    }

    //连接失败时切换服务器,最多重试3次
    public String connectConfig(Context context, String url, int num){
        String json = connect(context, HttpUtils.getInstance(), url, mServerIDX);
        if(json == null){
            num++;
            if(num <= 3){
                if(num == 1){
                    //切换服务器
                    mServerIDX = (mServerIDX == 1) ? 2 : 1;
                }
                json = connectConfig(context, url, num);
            }else{
                return null;
            }
        }else{
            if(num > 0){
                MySharedPreferences.getInstance(context).setServerIDX(mServerIDX);
                mConfig.sv_idx = mServerIDX;
            }
        }
        return json;
    }

    //设置categoryPermission、picsPermission和bonusPermission
    public void setNeed4Check(Context context){
        try {
            MySharedPreferences preferences = MySharedPreferences.getInstance(context);
            ratingDialogMsg = context.getString(R.string.dialog_rating_content);
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String country = manager.getSimCountryIso().toUpperCase().trim();
            if(country == null || country.equals("US") || country.equals("SG") || country.equals("CN") || country.equals("")){
                in4usCountry = true;
                ratingDialogMsg = context.getString(R.string.dialog_rating_content_4us);
            }else{
                in4usCountry = false;
            }
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            String nowTime = simpleDateFormat.format(new Date());
            Date renewDate = simpleDateFormat.parse(RENEW_DATE);
            Date nowDate = simpleDateFormat.parse(nowTime);
            int hour = Integer.parseInt(nowTime.substring(11,13));
            int is_night = (hour < 20 && hour > 8) ? 0 : 1;
            Long now = nowDate.getTime();
            Long renew = renewDate.getTime();
            Long first = preferences.getFirstTimeOpenApp();
            if(first <= 0){
                first = now;
                preferences.setFirstTimeOpenApp(now);
            }else{
                first = preferences.getFirstTimeOpenApp();
            }
            Long mRenew = now - renew;
            Long mFirst = now - first;
            float hourRenew = (float)mRenew / (1000*60*60);
            float hourFirst = (float)mFirst / (1000*60*60);
            if(hourFirst > WAIT_AD4CHECK_HOUR){
                isOpenEnough = true;
            }
            int is_show_all = mConfig.is_pic;
            int is_show_ad = mConfig.is_ad;
            int sv_idx = mConfig.sv_idx;
            //1.force permission
            switch (is_show_all){
                case 0:
                    is_show_all = FORCE_4CHECK;
                    break;
                case 1:
                    if(in4usCountry){
                        is_show_all = FORCE_4US_CHECK;
                    }else{
                        is_show_all = FORCE_NOT_4CHECK;
                    }
                    break;
                case 2:
                    is_show_all = FORCE_NOT_4CHECK;
                    break;
                case CHECK_BY_TIME:
                    is_show_all = FORCE_4US_CHECK;
                    if(!in4usCountry && is_night == 0){
                        is_show_all = FORCE_NOT_4CHECK;
                    }
                    break;
                case CHECK_BY_FIRST_TIME:
                    is_show_all = FORCE_4US_CHECK;
                    if(hourFirst > 1){
                        is_show_all = FORCE_NOT_4CHECK;
                    }
                    break;
                default:
                    is_show_all = FORCE_NOT_4CHECK;
                    if(hourRenew < WAIT_WPS4CHECK_HOUR){
                        is_show_all = FORCE_4CHECK;
                    }else{
                        if(in4usCountry){
                            if(hourFirst < WAIT_WPS4CHECK_HOUR){
                                is_show_all = FORCE_4US_CHECK;
                            }
                        }
                    }
            }
            mConfig.is_pic = is_show_all;
            //2.ad
            switch (is_show_ad){
                case 0:
                    is_show_ad = FORCE_4CHECK;
                    break;
                case 1:
                    if(in4usCountry){
                        is_show_ad = FORCE_4CHECK;
                    }else{
                        is_show_ad = FORCE_NOT_4CHECK;
                    }
                    break;
                case 2:
                    is_show_ad = FORCE_NOT_4CHECK;
                    break;
                case CHECK_BY_TIME:
                    is_show_ad = FORCE_4CHECK;
                    if(!in4usCountry && is_night == 0){
                        is_show_ad = FORCE_NOT_4CHECK;
                    }
                    break;
                case CHECK_BY_FIRST_TIME:
                    is_show_ad = FORCE_4CHECK;
                    if(hourFirst > 1){
                        is_show_ad = FORCE_NOT_4CHECK;
                    }
                    break;
                default:
                    is_show_ad = FORCE_4CHECK;
                    if(in4usCountry){
                        if(hourFirst > WAIT_AD4CHECK_HOUR){
                            is_show_ad = FORCE_NOT_4CHECK;
                        }
                    }else{
                        is_show_ad = FORCE_NOT_4CHECK;
                    }
            }
            mConfig.is_ad = is_show_ad;
            categoryPermission = mConfig.is_pic;
            picsPermission = mConfig.is_pic;
            bonusPermission = mConfig.is_bonus;
            //需要检查片源是否全部收入
            if(isPicsTooOver){
                if(picsPermission == FORCE_NOT_4CHECK){
                    if(bonusPermission < 0){
                        bonusPermission = FORCE_BONUS_4US;
                        if(!in4usCountry){
                            if(isOpenEnough){
                                bonusPermission = FORCE_BONUS_ALL;
                            }
                        }
                    }else{
                        bonusPermission = FORCE_4CHECK;
                    }
                }else{
                    if(bonusPermission < 0){
                        bonusPermission = FORCE_BONUS_4US;
                    }else{
                        bonusPermission = FORCE_4CHECK;
                    }
                }
            }
            if(sv_idx > 0){
                mServerIDX = mConfig.sv_idx;//覆盖随机服务器
            }
            preferences.setCategoryPermission(categoryPermission);
            preferences.setPicsPermission(picsPermission);
            preferences.setBonusPermission(bonusPermission);
            Debug.v("IS SHOWALL PICS:"+mConfig.is_pic+",IS SHOW AD:"+mConfig.is_ad);

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //异步执行,从服务器同步新数据到本地数据库
    public void syncRemoteNew(Context context){
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.execute(() -> {
            try {
                MySharedPreferences mySharedPreferences = MySharedPreferences.getInstance(context);
                mAppDatabase = AppDatabase.getInstance(context);
                int topid = mAppDatabase.getTopId(bonusPermission, picsPermission);
                String json = connectConfig(context, "db_sync_new_remote.php?topid="+topid,0);
                if(("1").equals((new JSONObject(json)).getString("success"))){
                    String wps = (new JSONObject(json)).getString("wps");
                    Gson gson = new Gson();
                    List<Wps> dataList = gson.fromJson(wps, new TypeToken<List<Wps>>() {}.getType());
                    for(Wps w : dataList){
                        topid = Integer.parseInt(w.getFilename());
                        mAppDatabase.insertWps(w);
                    }
                }
                mySharedPreferences.setTopId(topid);
            }catch (Exception e){
                e.printStackTrace();
            }
        });
    }

    public void chooseFasterServer(){
    }

    public void updateRemoteRatings(){
    };
    //从服务器更新downloads
    public void syncRemoteDownloads(Context context, String category, int toastPage, AppDatabase  mAppDatabase){
        try {
            int totalNums = EVERYTIME_SYNC_NUM;
            int startIndex = toastPage*PERPAGE_SHOW_NUM;
            String json = connectConfig(context, "db_sync_downloads_remote.php?startIndex="+startIndex+"&category="+category+"&totalNums="+totalNums, 0);
            if(("1").equals((new JSONObject(json)).getString("success"))){
                String wps = (new JSONObject(json)).getString("wps");
                Gson gson = new Gson();
                List<Wps> dataList = gson.fromJson(wps,  new TypeToken<List<Wps>>() {}.getType());
                for(Wps w : dataList){
                    mAppDatabase.updateWpsDownloads(w);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    //从服务器更新ratings
    public void syncRemoteRatings(Context context, String category, int toastPage, AppDatabase mAppDatabase){
        try {
            int totalNums = EVERYTIME_SYNC_NUM;
            int startIndex = toastPage*PERPAGE_SHOW_NUM;
            String json = connectConfig(context, "db_sync_ratings_remote.php?startIndex="+startIndex+"&category="+category+"&totalNums="+totalNums, 0);
            if(("1").equals((new JSONObject(json)).getString("success"))){
                String wps = (new JSONObject(json)).getString("wps");
                Gson gson = new Gson();
                List<Wps> dataList = gson.fromJson(wps,  new TypeToken<List<Wps>>() {}.getType());
                for(Wps w : dataList){
                    mAppDatabase.updateWpsRatings(w);
                }

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public native String connect(Context c, HttpUtils utils, String url, int server_id);//连接
    public native String getWpsUrl(Context c, String url, int server_id);
    public native String connectWps(Context c, PhotoDraweeView draweeView, String url, int server_id);//获取大图
    public native String connectThumb(Context c, SimpleDraweeView draweeView,String url, int server_id);//获取thumb图片
    public native String connectMyAdsIcon(Context c, SimpleDraweeView draweeView,String url, int server_id);//获取myadicon图片
    public native String connectMoreAppJson(Context c, HttpUtils utils, String url, int server_id);//获取json
    public native String connectMoreAppIcon(Context c,SimpleDraweeView draweeView, String url, int server_id);//获取icon图片
}
