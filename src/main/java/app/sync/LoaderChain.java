/*
 * Runs a list of PendingRequest items one after another. Each item receives a LoaderChain pointing
 * at the next index, so an item's proceed() call starts its successor.
 */
package app.sync;

import app.flow.PendingRequest;

import java.util.List;

public class LoaderChain implements PendingRequest.ProceedCallback {
    private List loaders;
    private int index;

    public LoaderChain(List loaders, int index) {
        this.loaders = loaders;
        this.index = index;
    }

    @Override
    public void proceed() {
        // Calling proceed() past the end of the list throws. LoaderWrapper never calls proceed(),
        // so it can end a chain.
        if (index < loaders.size()) {
            LoaderChain chain = new LoaderChain(loaders, index + 1);
            PendingRequest request = (PendingRequest) loaders.get(index);
            request.setProceedCallback(chain);
        } else {
            throw new RuntimeException("loaders size is " + loaders.size());
        }
    }
}
