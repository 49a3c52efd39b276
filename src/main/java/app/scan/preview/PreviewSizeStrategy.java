package app.scan.preview;

import android.graphics.Rect;
import android.util.Log;

import com.journeyapps.barcodescanner.Size;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Abstract base class for strategies to choose preview size.
 */
public abstract class PreviewSizeStrategy {
    private static final String TAG = "l";

    /**
     * Determine which preview size to use.
     *
     * @param previewSizes supported preview sizes
     * @param viewfinderSize size of the viewfinder
     * @return the best preview size
     */
    public Size getBestPreviewSize(List previewSizes, Size viewfinderSize) {
        // The caller's list is sorted in place, so its order changes as a side effect.
        List sortedPreviews = sortPreviews(previewSizes, viewfinderSize);

        Log.i(TAG, "Viewfinder size: "+viewfinderSize);
        Log.i(TAG, "Preview in order of preference: "+sortedPreviews);


        // Throws IndexOutOfBoundsException on an empty list. With a null viewfinder this is simply
        // the list's first entry.
        return (Size)sortedPreviews.get(0);
    }

    /**
     * Sort preview sizes according to preference.
     *
     * @param previewSizes supported preview sizes
     * @param viewfinderSize size of the viewfinder
     * @return the same list, sorted in place by descending score; unsorted if viewfinderSize is null
     */
    public List sortPreviews(List previewSizes, final Size viewfinderSize) {
        if(viewfinderSize == null) {
            return previewSizes;
        }
        // getScore runs on every comparison, so it should be cheap and give the same value for the
        // same size each time. The sort is stable, so equal scores keep their input order.
        Collections.sort(previewSizes, new Comparator<Size>() {
            @Override
            public int compare(Size a, Size b) {
                float aScore = getScore(a, viewfinderSize);
                float bScore = getScore(b, viewfinderSize);

                // Comparing b before a sorts by descending score, so the best size comes first.
                return Float.compare(bScore,aScore);
            }
        });

        return previewSizes;
    }

    /**
     * Return a score for a preview size. The score can be used to compare two different preview
     * sizes, such that the largest score is the best size.
     *
     * @param size a supported preview size
     * @param viewfinderSize the size of the viewfinder
     * @return the score
     */
    protected float getScore(Size size, Size viewfinderSize) {
        // A constant score ties every size, so the stable sort keeps the input order.
        return 0.5f;
    }

    /**
     * Determine the framing rectangle of the preview within the viewfinder.
     *
     * @param size the size of the camera preview
     * @param viewfinderSize the size of the viewfinder
     * @return the framing rect
     */
    public abstract Rect getFramingRect(Size size, Size viewfinderSize);
}
