package app.scan.preview;

import com.journeyapps.barcodescanner.y_2;

/**
 *  Callback for camera preview results.
 */
public interface PreviewCallback {
    /**
     * Implementations handle a result here and failures in onError.
     */
    void onResult(final y_2 result);

    void onError(final Exception e);
}
