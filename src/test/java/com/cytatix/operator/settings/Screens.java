package com.cytatix.operator.settings;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;

/**
 * Shared by the settings and reports tests: taps a view of a screen and hands on the intent the
 * app started from it, and fills a text field.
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

    /** Types the text into the text field with this id. */
    public static void type(Activity screen, int id, String text) {
        TextView v = screen.findViewById(id);
        assertNotNull(v);
        v.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
