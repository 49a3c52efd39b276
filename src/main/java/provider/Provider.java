package provider;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Bound to the Activity or the Fragment that ui.lifecycle.ProviderFactory builds it for.
 */
public class Provider {
    private final Object host;

    public Provider(Activity activity) {
        this.host = activity;
    }

    public Provider(Fragment fragment) {
        this.host = fragment;
    }
}
