package app.floatwindow.rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Overlay permission on Huawei ROMs: the app-op check, and the ROM's own permission screen.
 */
public final class HuaweiPermission {
    private HuaweiPermission() {
    }

    public static boolean checkPermission(Context context) {
        return OverlayOps.isAllowed(context);
    }

    public static void applyPermission(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.huawei.systemmanager",
                "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity"));
        OverlayOps.open(context, intent);
    }
}
