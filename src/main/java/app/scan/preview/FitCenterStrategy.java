package app.scan.preview;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.x_2;

public class FitCenterStrategy extends PreviewSizeStrategy {
    private static final String TAG = "i";

    @Override
    protected float getScore(x_2 size, x_2 viewfinderSize) {
        // Sizes with a non-positive dimension score 0 and rank last against positive scores.
        if(size.a <= 0 || size.b <= 0) {
            return 0f;
        }

        x_2 scaled = size.d(viewfinderSize);

        // Reduce scale factor if it's greater than 1
        float scaleScore;
        float ratio = scaled.a * 1.0f / size.a;
        if (ratio > 1.0f) {
            // Penalize sizes that have to be scaled up.
            scaleScore = (float) Math.pow(1.0f / ratio, 1.1);
        } else {
            scaleScore = ratio;
        }

        float remainingX = viewfinderSize.a * 1.0f / scaled.a;
        float remainingY = viewfinderSize.b * 1.0f / scaled.b;
        // The product of the two ratios is raised to the power -3, so leftover area dominates: a
        // product of 2 scores 0.125.
        float remaining = remainingX * remainingY;
        remaining = 1.0f / remaining / remaining / remaining;
        return scaleScore * remaining;
    }

    @Override
    public Rect getFramingRect(x_2 size, x_2 viewfinderSize) {

        x_2 scaledPreview = size.d(viewfinderSize);

        Log.i(TAG, "Preview: " + size + "; Scaled: " + scaledPreview + "; Want: " + viewfinderSize);

        // When the scaled preview is smaller than the viewfinder, dx and dy go negative and the
        // rect is inset by that amount.
        int dx = (scaledPreview.a - viewfinderSize.a) / 2;
        int dy = (scaledPreview.b - viewfinderSize.b) / 2;

        return new Rect(-dx, -dy, scaledPreview.a - dx, scaledPreview.b - dy);
    }
}
