package norvaria.sexy.anime.girl.wallpapers.utils;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;

import norvaria.sexy.anime.girl.wallpapers.utils.drawee.PhotoDraweeView;

public class MyUtils {
    private static volatile Toast mToast;
    @BindingAdapter("imageUriLocal")
    public static void imageLoader(SimpleDraweeView draweeView, int idRes){
        String url = "res://" + AppUtils.packageName + "/" + idRes;
        draweeView.setImageURI(Uri.parse(url));
    }

    @BindingAdapter("imgFileName")
    public static void imageLoader2(SimpleDraweeView draweeView, String img){
        AppUtils.getInstance(draweeView.getContext().getApplicationContext()).connectThumb(draweeView.getContext(), draweeView, img+".jpg", AppUtils.mServerIDX);
    }

    @BindingAdapter("wpsFileName")
    public static void imageLoader3(PhotoDraweeView draweeView, String img){
        AppUtils.getInstance(draweeView.getContext().getApplicationContext()).connectWps(draweeView.getContext(), draweeView, img+".jpg", AppUtils.mServerIDX);
    }

    @BindingAdapter("moreAppIcon")
    public static void imageLoader4(SimpleDraweeView draweeView, String img){
        AppUtils.getInstance(draweeView.getContext().getApplicationContext()).connectMoreAppIcon(draweeView.getContext(),draweeView, img+".jpg", AppUtils.mServerIDX);
    }

    public static void showToast(@NonNull Context context, String text){
        if(mToast == null){
            synchronized (MyUtils.class){
                if(mToast == null){
                    try{
                        mToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }
        }else{
            mToast.setText(text);
        }
        if(mToast != null){
            mToast.show();
        }
    }
}
