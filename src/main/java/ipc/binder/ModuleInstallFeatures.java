/*
 * Declares one Play services Feature, named moduleinstall with version 7, and an array that
 * contains only that feature.
 */
package ipc.binder;

import com.google.android.gms.common.Feature;

/**
 * Feature flags for module install APIs.
 *
 */
public abstract class ModuleInstallFeatures {
    public static final Feature MODULE_INSTALL_FEATURE =
            new Feature("moduleinstall", 7L);

    public static final Feature[] MODULE_INSTALL_FEATURES = {MODULE_INSTALL_FEATURE};
}
