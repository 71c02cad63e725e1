package norvaria.sexy.anime.girl.wallpapers.utils.drawee;

/**
 * Implemented to react to scale changes reported with their focal point.
 */
public interface OnScaleChangeListener {
    /**
     * Callback triggered on a scale event
     *
     * @param scaleFactor     The factor being scaled by
     * @param focusX          Focal pointer X
     * @param focusY          Focal pointer Y
     */
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
