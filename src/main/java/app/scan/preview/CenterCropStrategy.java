package app.scan.preview;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.x_2;

/**
 * Scores a preview size by how much it must be scaled and by how the scaled result compares with
 * the viewfinder.
 */
public class CenterCropStrategy extends PreviewSizeStrategy {
    private static final String TAG = "g";

    @Override
    protected float getScore(x_2 size, x_2 viewfinderSize) {
        // Sizes with a non-positive dimension score 0, so they rank below any size with a positive
        // score.
        if(size.a <= 0 || size.b <= 0) {
            return 0f;
        }

        x_2 scaled = size.c(viewfinderSize);

        float scaleScore;
        float ratio = scaled.a * 1.0f / size.a;
        // Upscaling is penalized harder than downscaling: ratio 2 scores 0.5^1.1 ≈ 0.47, while
        // ratio 0.5 scores 0.5.
        if (ratio > 1.0f) {
            // Penalize sizes that have to be scaled up.
            scaleScore = (float) Math.pow(1.0f / ratio, 1.1);
        } else {
            scaleScore = ratio;
        }

        float remainingX = scaled.a * 1.0f / viewfinderSize.a + scaled.b * 1.0f / viewfinderSize.b;
        float scoreX = 1.0f / remainingX / remainingX;

        return scaleScore * scoreX;
    }

    @Override
    public Rect getFramingRect(x_2 size, x_2 viewfinderSize) {

        x_2 scaledPreview = size.c(viewfinderSize);

        Log.i(TAG, "Preview: " + size + "; Scaled: " + scaledPreview + "; Want: " + viewfinderSize);

        // Half the overflow goes on each side to center the preview; integer division truncates,
        // so 1201 against 1000 gives 100.
        int dx = (scaledPreview.a - viewfinderSize.a) / 2;
        int dy = (scaledPreview.b - viewfinderSize.b) / 2;

        return new Rect(-dx, -dy, scaledPreview.a - dx, scaledPreview.b - dy);
    }
}
