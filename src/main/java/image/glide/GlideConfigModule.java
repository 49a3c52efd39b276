package image.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/**
 * The default configure leaves the builder unchanged, and isEnabled always returns true.
 */
public abstract class GlideConfigModule extends BaseGlideModule {
    public void configure(Context context, GlideBuilder builder) {
    }

    public boolean isEnabled() {
        return true;
    }
}
