package app.scan.preview;

import android.graphics.Rect;

import com.journeyapps.barcodescanner.x_2;

public class FitXYStrategy extends PreviewSizeStrategy {

    /**
     * Maps r and 1/r to the same value of at least 1, so 0.5 and 2 both give 2.
     */
    private static float normalizeRatio(float ratio) {
        if (ratio < 1.0f) {
            return 1.0f / ratio;
        }
        return ratio;
    }

    @Override
    protected float getScore(x_2 size, x_2 viewfinderSize) {
        if(size.a <= 0 || size.b <= 0) {
            return 0f;
        }

        // Prefer sizes close to the viewfinder size
        float fillX = normalizeRatio(size.a * 1.0f / viewfinderSize.a);
        float fillY = normalizeRatio(size.b * 1.0f / viewfinderSize.b);

        // Fills of 2 and 1.5 give a score of 1/3; a size equal to the viewfinder scores 1.
        float scaleScore = 1.0f / fillX / fillY;

        // Prefer an aspect ratio close to the viewfinder's
        float widthScore = normalizeRatio((size.a * 1.0f / size.b) / (viewfinderSize.a * 1.0f / viewfinderSize.b));
        // Cubing makes a proportion mismatch cost more than a scale mismatch.
        float remaining = 1.0f / widthScore / widthScore / widthScore;
        return scaleScore * remaining;
    }

    @Override
    public Rect getFramingRect(x_2 size, x_2 viewfinderSize) {
        return new Rect(0, 0, viewfinderSize.a, viewfinderSize.b);
    }
}
