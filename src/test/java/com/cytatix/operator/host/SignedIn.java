package com.cytatix.operator.host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.View;
import androidx.test.core.app.ApplicationProvider;
import app.base.ResultCallback;
import app.core.OperatorConfig;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.server.ServerRule;
import com.cytatix.operator.utils.PrefsUtil;
import com.tencent.android.tpush.XGPushBaseReceiver;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * A signed-in company for tests, made through the app's own start and session code against the
 * server stand-in (inside a Robolectric test, with a {@code ServerRule} running):
 * <ul>
 * <li>{@code SignedIn s = SignedIn.company(server)}: runs SplashActivity (terms and location taken
 * as allowed on an earlier start), registers a new company by e-mail ({@code UserSession.registerCorp}, as the
 * login screen's "register" does), completes its info (perfectCorpInfo), sets it paid for a year
 * ({@code server.server().setPaid}), binds it to this device (bindCorp), logs in (autoLogin, as
 * HaveCorporationLoginActivity does), then runs DataLoadingActivity until it starts the main
 * screen. Fields: {@code corpId}, {@code staffId} (the admin, who holds every right),
 * {@code account} (e-mail), {@code password} (plain), {@code mainIntent} (MainActivity's intent).</li>
 * <li>{@code s.open(intent)} / {@code s.open(SomeActivity.class)}: creates, starts and resumes that
 * screen and idles the main looper; {@code s.main()} opens the main screen.</li>
 * <li>{@code SignedIn.started()}: waits for the next activity the app starts; returns its intent.
 * {@code SignedIn.next(Screen.class, controllerBefore)}: waits for it, checks it is that screen,
 * opens it (the screen before paused and stopped) and returns it; permission requests on the way
 * are granted.</li>
 * <li>{@code SignedIn.waitFor(() -> cond)}: idles the main looper until cond holds (network answers
 * come on background threads); fails after 30 s, or at once on a crash of another thread.</li>
 * <li>{@code SignedIn.call(cb -> manager.someCall(..., cb))}: runs an app call that answers through
 * a ResultCallback and returns its result (throws its error).</li>
 * <li>{@code SignedIn.host()}: only for tests that run the start's screens themselves: binding to
 * the print service reaches the real service (its "end the print process" message is dropped:
 * here that process is the test's JVM), and a thread's crash fails the test instead of
 * ending the JVM (KpApp's crash handler exits the process).</li>
 * </ul>
 */
public final class SignedIn {
    private static final AtomicInteger COUNT = new AtomicInteger();

    public final long corpId;
    public final long staffId;
    public final String account;
    public final String password;
    public final Intent mainIntent;

    private SignedIn(long corpId, long staffId, String account, String password, Intent mainIntent) {
        this.corpId = corpId;
        this.staffId = staffId;
        this.account = account;
        this.password = password;
        this.mainIntent = mainIntent;
    }

    public static SignedIn company(ServerRule server) {
        Application app = host();
        // the start: terms agreed on an earlier start, the splash initialises the app and leaves
        PrefsUtil.getDefaultPrefs().edit().putBoolean("terms_service", true).apply();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        started();
        splash.pause().stop().destroy();
        catchCrashes(); // the splash set up the crash reporter, which takes the handler over
        UserSession session = UserSession.getInstance();
        String account = "owner" + COUNT.incrementAndGet() + "." + System.nanoTime() + "@example.com";
        String password = "pass1234";
        // the login screen's register, the company form, binding and the login of the bound company
        LoginCorpResp corp = call(cb -> session.registerCorp(account, "", password, cb));
        corp.corpName = "Test company " + COUNT.get();
        corp.corpAdminName = "Owner";
        call(cb -> session.perfectCorpInfo(corp, cb));
        corp.finishStatus = 1;
        server.server().setPaid(corp.corpId, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365));
        BindResp bound = call(cb -> session.bindCorp(corp, cb));
        call(cb -> session.autoLogin(0, false, cb));
        waitFor(() -> session.getStaff() != null);
        ActivityController<DataLoadingActivity> loading = Robolectric.buildActivity(DataLoadingActivity.class).setup();
        Intent main = started();
        loading.pause().stop().destroy();
        return new SignedIn(corp.corpId, bound.staffId, account, password, main);
    }

    /** Adds a second staff, Bob, as the staff screen does, the company having bought a second seat; answers him. */
    public Staff addBob(ServerRule server) {
        server.server().setStaffSeats(corpId, 2);
        Staff bob = DataManager.getInstance().newStaff();
        bob.preProcessAuthority();
        bob.staffName = "Bob";
        bob.staffPhone = "13800000002";
        call(cb -> AppManager.getInstance().getSyncManager().addStaff(bob, cb));
        return bob;
    }

    /**
     * Opens the next screen the app started (checking it is {@code screen}) from the screen
     * {@code before} (may be null), which goes to the back. A permission request on the way is
     * granted, as a person would on the system dialog.
     */
    public static <A extends Activity> A next(Class<A> screen, ActivityController<?> before) {
        Intent intent = started();
        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
            String[] names = intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(names);
            shadowOf(before.get()).receiveResult(intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]));
            return next(screen, before);
        }
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        if (before != null) {
            before.pause().stop();
        }
        A a = Robolectric.buildActivity(screen, intent).setup().get();
        waitFor(() -> true);
        return a;
    }

    /** Waits (max 30 s) for the next activity the app starts and returns its intent. */
    public static Intent started() {
        Application app = ApplicationProvider.getApplicationContext();
        AtomicReference<Intent> next = new AtomicReference<>();
        waitFor(() -> next.get() != null || next.compareAndSet(null, shadowOf(app).getNextStartedActivity()) && next.get() != null);
        return next.get();
    }

    /**
     * The device side the app's start needs: binding to the print service (its own ":print"
     * process on a device) reaches the real service, where Robolectric would hand a null binder.
     * Call it once per test before a screen of the start when not using {@link #company}.
     */
    @SuppressWarnings("unchecked")
    public static Application host() {
        Application app = ApplicationProvider.getApplicationContext();
        Class<? extends Service> print = (Class<? extends Service>) OperatorConfig.getInstance().getActivityClass();
        Intent bind = new Intent(app, print);
        Messenger service = new Messenger(Robolectric.buildService(print, bind).create().get().onBind(bind));
        // message 3 ends the print process on a device; here it shares the JVM, so the host keeps it
        Handler printProcess = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                try {
                    if (msg.what != 3) {
                        service.send(Message.obtain(msg));
                    }
                } catch (RemoteException e) {
                    throw new AssertionError(e);
                }
            }
        };
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, print), new Messenger(printProcess).getBinder());
        catchCrashes();
        return app;
    }

    private static volatile Throwable crash;

    private static void catchCrashes() {
        crash = null;
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            e.printStackTrace();
            crash = e;
        });
    }

    /** Lays the view out at a phone's size, so a list's rows are bound and can be read and clicked as shown. */
    public static <V extends View> V laidOut(V list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Idles the main looper until the condition holds; fails after 30 s or on another thread's crash. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (crash != null) {
                throw new AssertionError("a thread of the app crashed", crash);
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 30 s");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A message of the server's push service (its company, time, type and data JSON), as it reaches the app's push receiver. */
    public static void pushed(long corpId, long t, int type, String data) {
        Application app = ApplicationProvider.getApplicationContext();
        String content = "{\"type\":" + type + ",\"corpId\":" + corpId + ",\"t\":" + t + ",\"data\":" + data + "}";
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(app.getPackageName())
            .putExtra("custom_content", content));
        waitFor(() -> true);
    }

    /** Runs an app call that answers through a ResultCallback; returns its result or throws its error. */
    @SuppressWarnings("unchecked")
    public static <T> T call(Consumer<ResultCallback<T>> start) {
        AtomicReference<Object[]> out = new AtomicReference<>();
        start.accept(new ResultCallback<T>() {
            @Override
            public void onResult(T result) {
                out.set(new Object[] {result, null});
            }

            @Override
            public void onError(Throwable e) {
                out.set(new Object[] {null, e});
            }
        });
        waitFor(() -> out.get() != null);
        if (out.get()[1] != null) {
            throw new AssertionError("app call failed: " + out.get()[1], (Throwable) out.get()[1]);
        }
        return (T) out.get()[0];
    }

    /** Creates, starts and resumes the screen of the intent, idling the main looper. */
    @SuppressWarnings("unchecked")
    public <A extends Activity> A open(Intent intent) {
        try {
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            A activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public <A extends Activity> A open(Class<A> screen) {
        return open(new Intent(ApplicationProvider.getApplicationContext(), screen));
    }

    /** Opens the main screen DataLoadingActivity chose. */
    public <A extends Activity> A main() {
        return open(mainIntent);
    }
}
