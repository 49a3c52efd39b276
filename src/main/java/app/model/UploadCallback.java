package app.model;

import java.util.List;

/**
 * Receives the URLs of uploaded media, or null when the upload failed.
 */
public interface UploadCallback {
    void onComplete(List<String> urls);
}
