package norvaria.sexy.anime.girl.wallpapers.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;
import android.view.Gravity;

public class MyRadioButton extends AppCompatRadioButton {
    Context mContext;
    public MyRadioButton(Context context){
        super(context);
        mContext = context;
    }
    public MyRadioButton(Context context, AttributeSet attrs){
        super(context, attrs);
    }
    public MyRadioButton(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }
    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        Drawable drawables = this.getCompoundDrawables()[0];
        if(drawables != null){
            int txt_w = 0;
            int w = 20;
            //居中时把左侧图标移到文字左边
            if(getGravity() == Gravity.CENTER){
                String txt = this.getText().toString();
                txt_w = (int) (getWidth()-w-getPaint().measureText(txt))/2;
            }
            drawables.setBounds(txt_w,0,(txt_w+w),w);
        }
    }

    public static int dip2px(Context context, float dipValue){
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
