/*
 * Ranks camera preview sizes for a fit-centre display and places the chosen preview inside the
 * viewfinder. Each size is scaled with scaleFit to lie inside the viewfinder. The score rewards a
 * small scale factor and penalises, by the cube, the area left uncovered.
 */
package app.scan.preview;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

public class FitCenterStrategy extends PreviewSizeStrategy {
    private static final String TAG = "i";

    @Override
    protected float getScore(Size size, Size viewfinderSize) {
        if(size.width <= 0 || size.height <= 0) {
            return 0f;
        }

        Size scaled = size.scaleFit(viewfinderSize);

        // Reduce scale factor if it's greater than 1
        float scaleScore;
        // For example, 1920x1080 fitted into 1080x1080 becomes about 1080x607, so the ratio is
        // 0.5625 and the size is scaled down without penalty.
        float ratio = scaled.width * 1.0f / size.width;
        if (ratio > 1.0f) {
            // Penalize sizes that have to be scaled up.
            scaleScore = (float) Math.pow(1.0f / ratio, 1.1);
        } else {
            scaleScore = ratio;
        }

        float remainingX = viewfinderSize.width * 1.0f / scaled.width;
        float remainingY = viewfinderSize.height * 1.0f / scaled.height;
        // Both factors are at least 1, since the scaled size fits inside. For the example above,
        // the product is about 1.78, its inverse cube is about 0.18, and the score is about 0.1.
        float remaining = remainingX * remainingY;
        remaining = 1.0f / remaining / remaining / remaining;
        return scaleScore * remaining;
    }

    @Override
    public Rect getFramingRect(Size size, Size viewfinderSize) {

        Size scaledPreview = size.scaleFit(viewfinderSize);

        Log.i(TAG, "Preview: " + size + "; Scaled: " + scaledPreview + "; Want: " + viewfinderSize);

        // Here the offsets are zero or negative, so the rect is inset. For 1080x607 in 1080x1080,
        // dy is -236 and the rect is (0, 236, 1080, 843), leaving bands above and below.
        int dx = (scaledPreview.width - viewfinderSize.width) / 2;
        int dy = (scaledPreview.height - viewfinderSize.height) / 2;

        return new Rect(-dx, -dy, scaledPreview.width - dx, scaledPreview.height - dy);
    }
}
