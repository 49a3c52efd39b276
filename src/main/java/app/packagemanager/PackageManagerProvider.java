/*
 * Lazily creates a single PackageManagerWrapper for the whole process and returns that same object
 * on later calls. The static getPackageManager delegates to one shared instance, whose
 * synchronized method builds the wrapper on first use.
 */
package app.packagemanager;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

public class PackageManagerProvider {
    private static final PackageManagerProvider INSTANCE = new PackageManagerProvider();
    private PackageManagerWrapper packageManager = null;

    public static PackageManagerWrapper getPackageManager(Context context) {
        return INSTANCE.obtainPackageManager(context);
    }

    public final synchronized PackageManagerWrapper obtainPackageManager(Context context) {
        if (this.packageManager == null) {
            Context appContext = context.getApplicationContext();
            if (appContext != null) {
                // Using the application context when one exists keeps the cached wrapper from
                // holding on to a short-lived context.
                context = context.getApplicationContext();
            }
            this.packageManager = new PackageManagerWrapper(context);
        }
        return this.packageManager;
    }
}
