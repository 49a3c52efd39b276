package com.cytatix.operator.host;

import android.os.Environment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * The host's shared storage: mounted, as on a device, where Robolectric reports it removed. The app
 * keeps its logs and files there from its first start (robolectric.properties names this shadow).
 */
@Implements(Environment.class)
public class MountedStorage extends ShadowEnvironment {

    @Implementation
    protected static String getExternalStorageState() {
        return Environment.MEDIA_MOUNTED;
    }
}
