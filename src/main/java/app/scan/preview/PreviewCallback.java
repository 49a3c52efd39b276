package app.scan.preview;

import com.journeyapps.barcodescanner.SourceData;

/**
 *  Callback for camera preview results.
 */
public interface PreviewCallback {
    /**
     * Implementations handle a result here and failures in onError.
     */
    void onResult(final SourceData result);

    void onError(final Exception e);
}
