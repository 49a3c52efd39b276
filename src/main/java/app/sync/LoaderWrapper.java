/*
 * Adapts a ProgressCallback into a PendingRequest. It reports completion as soon as it is reached
 * in a chain and forwards cancel.
 */
package app.sync;

import app.flow.PendingRequest;
import app.flow.ProgressCallback;

public class LoaderWrapper implements PendingRequest {
    private ProgressCallback loader;

    public LoaderWrapper(ProgressCallback loader) {
        this.loader = loader;
    }

    @Override
    public void setProceedCallback(ProceedCallback pending) {
        if (loader != null) {
            // The ProceedCallback is ignored, so nothing after this item runs.
            loader.onComplete();
        }
    }

    @Override
    public void cancel() {
        if (loader != null) {
            loader.cancel();
        }
    }
}
