package norvaria.sexy.anime.girl.wallpapers.utils.drawee;

/**
 * The listener for scale, drag and fling gestures
 */
public interface OnScaleDragGestureListener {

    /**
     * Callback for a scale event
     *
     * @param scaleFactor The factor being scaled by
     * @param focusX      Focal pointer X
     * @param focusY      Focal pointer Y
     */
    void onScale(float scaleFactor, float focusX, float focusY);

    /**
     * Callback for when the scale events have ended
     */
    void onScaleEnd();

    /**
     * Callback for a drag
     *
     * @param dx The change of the coordinates in the x-direction
     * @param dy The change of the coordinates in the y-direction
     */
    void onDrag(float dx, float dy);

    /**
     * Callback for a fling
     *
     * @param startX The starting X coordinate of the fling touch event
     * @param startY The starting Y coordinate of the fling touch event
     * @param velocityX The velocity along the X axis to fling
     * @param velocityY The velocity along the Y axis to fling
     */
    void onFling(float startX, float startY, float velocityX, float velocityY);
}
