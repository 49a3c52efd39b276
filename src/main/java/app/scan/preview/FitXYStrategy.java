/*
 * Ranks camera preview sizes for a display that stretches the preview to fill the whole
 * viewfinder. A size scores 1 when it matches the viewfinder exactly. Its score falls with the
 * size mismatch on each axis and with the cube of the aspect-ratio mismatch.
 */
package app.scan.preview;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.Size;

public class FitXYStrategy extends PreviewSizeStrategy {

    /**
     * Folds a ratio and its reciprocal together, so 0.5 and 2 both become 2 and undersizing counts
     * the same as oversizing.
     */
    private static float normalizeRatio(float ratio) {
        if (ratio < 1.0f) {
            return 1.0f / ratio;
        }
        return ratio;
    }

    @Override
    protected float getScore(Size size, Size viewfinderSize) {
        if(size.width <= 0 || size.height <= 0) {
            return 0f;
        }

        // Prefer sizes close to the viewfinder size
        float fillX = normalizeRatio(size.width * 1.0f / viewfinderSize.width);
        float fillY = normalizeRatio(size.height * 1.0f / viewfinderSize.height);

        // For example, 1280x720 against 1920x1080 gives fillX and fillY of 1.5 each, so scaleScore
        // is about 0.44. The aspect ratios match, so the final score is also 0.44.
        float scaleScore = 1.0f / fillX / fillY;

        // Prefer an aspect ratio close to the viewfinder's
        float widthScore = normalizeRatio((size.width * 1.0f / size.height) / (viewfinderSize.width * 1.0f / viewfinderSize.height));
        float remaining = 1.0f / widthScore / widthScore / widthScore;
        return scaleScore * remaining;
    }

    @Override
    public Rect getFramingRect(Size size, Size viewfinderSize) {
        // The size argument is ignored: the preview always spans the full viewfinder, whatever its
        // aspect ratio.
        return new Rect(0, 0, viewfinderSize.width, viewfinderSize.height);
    }
}
