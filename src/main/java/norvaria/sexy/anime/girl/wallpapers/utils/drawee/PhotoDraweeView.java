/*
 * Shows a drawee image that can be zoomed. The Attacher it owns keeps a scale matrix and
 * invalidates the view, and onDraw applies that matrix before the normal drawing.
 */
package norvaria.sexy.anime.girl.wallpapers.utils.drawee;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A SimpleDraweeView that can be zoomed: its image is drawn through its Attacher's matrix.
 */
public class PhotoDraweeView extends SimpleDraweeView {
    private final Attacher mAttacher = new Attacher(this);

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Attacher getAttacher() {
        return mAttacher;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        // Concatenating keeps the canvas's own transform, and restoreToCount keeps the zoom from
        // reaching later drawing.
        canvas.concat(mAttacher.getDrawMatrix());
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
