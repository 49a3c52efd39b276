/*
 * Ranks camera preview sizes for a centre-crop display and places the chosen preview over the
 * viewfinder. Each size is scaled with scaleCrop, which enlarges or shrinks it to cover the
 * viewfinder, and the score combines the scale factor with how closely the scaled size matches.
 */
package app.scan.preview;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

public class CenterCropStrategy extends PreviewSizeStrategy {
    private static final String TAG = "g";

    @Override
    protected float getScore(Size size, Size viewfinderSize) {
        if(size.width <= 0 || size.height <= 0) {
            // A zero score sorts invalid sizes after every valid one, whose scores are positive.
            return 0f;
        }

        Size scaled = size.scaleCrop(viewfinderSize);

        float scaleScore;
        float ratio = scaled.width * 1.0f / size.width;
        if (ratio > 1.0f) {
            // Penalize sizes that have to be scaled up.
            scaleScore = (float) Math.pow(1.0f / ratio, 1.1);
        } else {
            scaleScore = ratio;
        }

        // Each term is at least 1 because the scaled size covers the viewfinder. An exact fit
        // gives 2 and scoreX 0.25. Scaling 1920x1080 to cover a 1080x1080 viewfinder gives
        // 1920/1080 + 1 ≈ 2.78, so scoreX ≈ 0.13.
        float remainingX = scaled.width * 1.0f / viewfinderSize.width + scaled.height * 1.0f / viewfinderSize.height;
        float scoreX = 1.0f / remainingX / remainingX;

        return scaleScore * scoreX;
    }

    @Override
    public Rect getFramingRect(Size size, Size viewfinderSize) {

        Size scaledPreview = size.scaleCrop(viewfinderSize);

        Log.i(TAG, "Preview: " + size + "; Scaled: " + scaledPreview + "; Want: " + viewfinderSize);

        // A positive offset centres the overflow. Scaled 1920x1080 in 1080x1080 gives dx 420 and
        // the rect (-420, 0, 1500, 1080), cropped equally on both sides.
        int dx = (scaledPreview.width - viewfinderSize.width) / 2;
        int dy = (scaledPreview.height - viewfinderSize.height) / 2;

        return new Rect(-dx, -dy, scaledPreview.width - dx, scaledPreview.height - dy);
    }
}
