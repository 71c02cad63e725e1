package norvaria.sexy.anime.girl.wallpapers.utils.drawee;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

/**
 * The zoom of a PhotoDraweeView: a scale about a focal point, kept in the matrix the view draws
 * its image through.
 */
public class Attacher {
    private static final long ZOOM_DURATION = 200L;

    private final PhotoDraweeView mDraweeView;
    private final Matrix mMatrix = new Matrix();
    private float mScale = 1f;

    Attacher(PhotoDraweeView draweeView) {
        mDraweeView = draweeView;
    }

    /**
     * Zooms to scale about (focalX, focalY) in view coordinates; animate eases there from the
     * current scale. Call it on the UI thread.
     */
    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        if (!animate) {
            applyScale(scale, focalX, focalY);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(mScale, scale);
        animator.setDuration(ZOOM_DURATION);
        animator.addUpdateListener(animation ->
                applyScale((float) animation.getAnimatedValue(), focalX, focalY));
        animator.start();
    }

    public Matrix getDrawMatrix() {
        return mMatrix;
    }

    private void applyScale(float scale, float focalX, float focalY) {
        mScale = scale;
        mMatrix.setScale(scale, scale, focalX, focalY);
        mDraweeView.invalidate();
    }
}
