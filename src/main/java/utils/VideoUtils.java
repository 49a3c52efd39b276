package utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.DisplayMetrics;

/**
 * Screen and video measures for the video pages of the image picker.
 */
public class VideoUtils {

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * The size that shows the whole video inside maxWidth x maxHeight at its own aspect ratio, as
     * {width, height}; {0, 0} when the video cannot be read.
     */
    public static Integer[] getVideoSize(Context context, Uri uri, int maxWidth, int maxHeight) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if ("90".equals(rotation) || "270".equals(rotation)) {
                int swap = width;
                width = height;
                height = swap;
            }
            if (width <= 0 || height <= 0) {
                return new Integer[]{0, 0};
            }
            float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
            return new Integer[]{Math.round(width * scale), Math.round(height * scale)};
        } catch (RuntimeException e) {
            return new Integer[]{0, 0};
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing more to free
            }
        }
    }
}
