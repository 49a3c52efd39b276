package com.cytatix.operator.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.DrawerMenuMainBindingActivity;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.lzy.imagepicker.ImagePickerActivity;
import com.paifa.operator.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.robolectric.Robolectric;

/**
 * Shared by the settings and reports tests: taps a view of a screen and hands on the intent the
 * app started from it and finds a row of a list.
 */
public final class Screens {
    private Screens() {
    }

    /** Taps the view with this id on the screen and idles the main looper. */
    public static void tap(Activity screen, int id) {
        View v = screen.findViewById(id);
        assertNotNull("no view " + screen.getResources().getResourceEntryName(id) + " on " + screen.getClass().getSimpleName(), v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id and returns the intent of the screen the app started. */
    public static Intent tapToOpen(Activity screen, int id) {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).clearNextStartedActivities();
        tap(screen, id);
        return started();
    }

    /** The intent of the last screen the app started. */
    public static Intent started() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the app started no screen", intent);
        return intent;
    }

    /** The voice announcement screen, opened from the settings through more settings. */
    public static Activity voiceScreen(SignedIn s) {
        Activity settings = s.open(SettingActivity.createIntent(ApplicationProvider.getApplicationContext()));
        Activity more = s.open(tapToOpen(settings, R.id.sji_more_setting));
        return s.open(tapToOpen(more, R.id.sji_voice_broadcast));
    }

    /**
     * Picks a picture from the device's gallery on the image picker the screen started (the
     * storage permissions granted, as a person would): hands the picker's answer back to the screen.
     */
    public static void pickPicture(Activity screen, String name) {
        Application app = ApplicationProvider.getApplicationContext();
        Intent pickerIntent = SignedIn.started();
        assertEquals(ImagePickerActivity.class.getName(), pickerIntent.getComponent().getClassName());
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pickerIntent).setup().get();
        Intent gallery = SignedIn.started();
        File f = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(name.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(picker).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        shadowOf(screen).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The device's chooser for the gallery, and the storage permissions granted. */
    public static void galleryReady() {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter choose = new IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooser, choose);
    }

    /** The row of the list whose text view with this id shows the text (laid out first), or null. */
    public static View row(RecyclerView list, int textId, String text) {
        SignedIn.laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView v = list.getChildAt(i).findViewById(textId);
            if (v != null && text.contentEquals(v.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Draws the screen frame by frame, as the device does while the drawer slides in, until its drawer is open. */
    public static void drawerOpens(DrawerMenuMainBindingActivity<?> page) {
        View screen = page.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        SignedIn.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            screen.draw(frame);
            return page.getDrawerLayout().isDrawerOpen(GravityCompat.START);
        });
    }
}
