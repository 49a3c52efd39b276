package app.base;

/**
 * The lifecycle that AppManager drives on every manager it holds: started after login, refreshed
 * on a data refresh, stopped and destroyed on logout.
 */
public interface LifecycleCallbacks {

    void onStart();

    void onStop();

    void onDestroy();

    void onRefresh();

    boolean isReady();
}
