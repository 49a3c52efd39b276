package com.cytatix.operator.settings;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.cytatix.operator.biz.more.setting.SettingActivity;
import com.cytatix.operator.host.SignedIn;
import com.paifa.operator.R;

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

    /** The row of the list whose text view with this id shows the text (laid out first), or null. */
    public static View row(RecyclerView list, int textId, String text) {
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView v = list.getChildAt(i).findViewById(textId);
            if (v != null && text.contentEquals(v.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The list, measured and laid out so that its rows exist. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
