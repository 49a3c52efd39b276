package com.cytatix.operator;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.server.OperatorServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.config.ConfigurationRegistry;
import org.robolectric.shadows.ShadowDialog;

/**
 * Launches the manifest's launcher activity the way the home screen does, idles the main looper,
 * agrees to the terms dialog and shows the screen the launcher goes on to (the login screen);
 * for each screen it prints the view tree (class, #id, text, bounds) and, in NATIVE graphics mode, writes a PNG of the
 * screen to target/screens/. Run by Launcher, or `mvn test -Dtest=LaunchApp`; run alone, it starts
 * the server stand-in itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    private static OperatorServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (!OperatorServer.answering(System.getProperty(OperatorServer.URL_PROPERTY))) {
            server = OperatorServer.startAndPoint();
        }
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** The activity whose intent filter holds the launcher category (a self-closed {@code <activity/>} holds none). */
    static String launcherClass(String manifest) {
        Matcher m = Pattern.compile("<activity[^>]*android:name=\"([^\"]+)\"[^>]*(?<!/)>(?:(?!</activity>).)*android.intent.category.LAUNCHER",
                Pattern.DOTALL).matcher(manifest);
        return m.find() ? m.group(1) : null;
    }

    @Test
    public void launch() throws Exception {
        String manifest = Files.readString(Paths.get("target/android/AndroidManifest.xml"));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(ApplicationProvider.getApplicationContext(), launcherClass(manifest));
        // location, which the splash asks for, allowed as a person would on the system dialog
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the home screen starts it as the root of a new task (the splash closes itself anywhere else)
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        show(splash.get());
        // the person agrees to the terms; the splash then starts the next screen (the login screen)
        Dialog terms = ShadowDialog.getLatestDialog();
        if (terms != null && terms.isShowing()) {
            System.out.println("== dialog");
            dump(terms.getWindow().getDecorView(), "  ");
            terms.findViewById(com.paifa.operator.R.id.tv_agree).performClick();
        }
        Intent next = null;
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        }
        assertNotNull("the splash started no next screen", next);
        splash.pause().stop(); // the splash goes behind the next screen before it is created, as on a device
        ActivityController<? extends Activity> second = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        show(second.get());
    }

    static void show(Activity activity) {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " view tree");
        dump(root, "  ");
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("== no screenshot: graphics mode is not NATIVE");
            return;
        }
        File png = new File(System.getProperty("screens.dir", "target/screens"), activity.getClass().getSimpleName() + ".png");
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // a window's canvas has its activity's density (which AutoSize sets), so software layers draw unscaled
        bitmap.setDensity(activity.getResources().getDisplayMetrics().densityDpi);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        System.out.println("== screenshot " + png.getAbsolutePath() + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    static void dump(View v, String indent) {
        String id = "";
        if (v.getId() != View.NO_ID && v.getId() != 0) {
            try {
                id = " #" + v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                id = " #0x" + Integer.toHexString(v.getId());
            }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        String shown = v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        System.out.println(indent + v.getClass().getSimpleName() + id + text + shown
                + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
