package app.scan.preview;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

import java.util.List;

/**
 * Holds the camera id and the stored preview size, and hands size choice and framing to a
 * replaceable strategy.
 */
public class PreviewConfig {
    /**
     * Used until setStrategy replaces it; if null is set, every later ranking or framing call
     * throws NullPointerException.
     */
    private PreviewSizeStrategy strategy = new FitCenterStrategy();

    private Size previewSize;
    private int cameraId;
    private boolean inverted = false;

    public PreviewConfig(int cameraId, Size previewSize) {
        this.cameraId = cameraId;
        this.previewSize = previewSize;
    }

    /**
     * Pick the preferred size from the given list, ranked by the current strategy.
     *
     * @param supportedPreviewSizes the sizes to choose from
     * @param isPortrait            whether the stored size is to be rotated first
     * @return the preview size
     */
    public Size findBestPreviewSize(List supportedPreviewSizes, final boolean isPortrait) {
        // With no stored size this is null, so the strategy leaves the list in its given order and
        // returns the first entry.
        Size rotatedSize = getOrientedSize(isPortrait);

        Size bestPreviewSize = strategy.getBestPreviewSize(supportedPreviewSizes, rotatedSize);

        return bestPreviewSize;
    }

    /**
     * @param isPortrait whether to rotate the stored size
     * @return the stored size, rotated when isPortrait is set, or null if there is none
     */
    public Size getOrientedSize(boolean isPortrait) {
        // A null stored size passes through as null in either orientation.
        if (previewSize == null) {
            return null;
        }
        if (isPortrait) {
            return previewSize.rotate();
        } else {
            return previewSize;
        }
    }

    /**
     * @return the camera id
     */
    public int getCameraId() {
        return cameraId;
    }

    /**
     * Get the framing rectangle for the given size, using the current strategy.
     */
    public Rect getFramingRect(Size viewfinderSize) {
        return strategy.getFramingRect(viewfinderSize, previewSize);
    }

    /**
     * Set a strategy for choosing preview size.
     *
     * @param strategy the strategy to use
     */
    public void setStrategy(PreviewSizeStrategy strategy) {
        this.strategy = strategy;
    }
}
