/*
 * Gives static access to the app's request manager; each cast throws ClassCastException unless
 * Glide.with returns a GlideRequests.
 */
package image;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class GlideRequestsProvider {

    private GlideRequestsProvider() {
    }

    public static GlideRequests getGlideRequests(Context ctx) {
        return (GlideRequests) Glide.with(ctx);
    }

    public static GlideRequests getGlideRequestsForActivity(FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
