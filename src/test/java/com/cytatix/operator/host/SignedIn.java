package com.cytatix.operator.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import app.base.ResultCallback;
import com.cytatix.operator.biz.login.DataLoadingActivity;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.remote.model.response.BindResp;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.server.ServerRule;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import org.robolectric.Robolectric;

/**
 * A signed-in company for tests, made through the app's own session code against the server
 * stand-in (use inside a Robolectric test; the rule's server must be running):
 * <ul>
 * <li>{@code SignedIn s = SignedIn.company(server)} registers a new company by e-mail
 * ({@link UserSession#registerCorp}, as the login screen's "register" does), completes its info
 * (perfectCorpInfo), sets it paid for a year ({@code server.server().setPaid}), binds it to this
 * device (bindCorp) and logs in (autoLogin, as HaveCorporationLoginPresenter does), then runs
 * {@link DataLoadingActivity} until it starts the main screen. Fields: {@code corpId},
 * {@code staffId} (the admin), {@code account} (e-mail) and {@code password} (plain text);
 * {@code mainIntent} is the intent DataLoadingActivity started (MainActivity).</li>
 * <li>{@code s.open(intent)} / {@code s.open(SomeActivity.class)}: creates, starts and resumes that
 * screen and idles the main looper; {@code s.main()} opens the main screen.</li>
 * <li>{@code SignedIn.waitFor(() -> cond)}: idles the main looper until cond holds (network answers
 * come on background threads), failing after 10 s.</li>
 * <li>{@code SignedIn.call(cb -> manager.someCall(..., cb))}: runs an app call that answers through
 * a ResultCallback and returns its result (throws its error).</li>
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
        UserSession session = UserSession.getInstance();
        String account = "owner" + COUNT.incrementAndGet() + "." + System.nanoTime() + "@example.com";
        String password = "pass1234";
        LoginCorpResp corp = call(cb -> session.registerCorp(account, "", password, cb));
        corp.corpName = "Test company " + COUNT.get();
        corp.corpAdminName = "Owner";
        call(cb -> session.perfectCorpInfo(corp, cb));
        corp.finishStatus = 1;
        server.server().setPaid(corp.corpId, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365));
        BindResp bound = call(cb -> session.bindCorp(corp, cb));
        call(cb -> session.autoLogin(0, false, cb));
        waitFor(() -> session.getStaff() != null);
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).clearNextStartedActivities();
        Robolectric.buildActivity(DataLoadingActivity.class).setup();
        AtomicReference<Intent> main = new AtomicReference<>();
        waitFor(() -> main.get() != null || main.compareAndSet(null, shadowOf(app).getNextStartedActivity()) && main.get() != null);
        return new SignedIn(corp.corpId, bound.staffId, account, password, main.get());
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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
