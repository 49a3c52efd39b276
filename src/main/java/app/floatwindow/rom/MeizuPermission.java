package app.floatwindow.rom;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Overlay permission on Meizu ROMs: the app-op check, and the ROM's own permission screen.
 */
public final class MeizuPermission {
    private MeizuPermission() {
    }

    public static boolean checkPermission(Context context) {
        return OverlayOps.isAllowed(context);
    }

    public static void applyPermission(Context context) {
        Intent intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
        intent.setComponent(new ComponentName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity"));
        intent.putExtra("packageName", context.getPackageName());
        OverlayOps.open(context, intent);
    }
}
