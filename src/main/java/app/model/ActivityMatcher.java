package app.model;

import android.app.Activity;

/**
 * Picks the activities that KpActivityManager.finishActivitiesMatching finishes.
 */
public interface ActivityMatcher {
    boolean matches(Activity activity);
}
