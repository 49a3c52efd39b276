/*
 * Keeps the bulletin configuration fetched from the server and uses it to decide when to show
 * notice dialogs, image ad dialogs, choice dialogs and system notifications, reporting views and
 * reads back to the server. Config arrives through loadConfig, which can be triggered four ways:
 * by the hourly timer started in the constructor, by a ConfigChange event, by a pushed bulletin
 * with bit 0x20, or by showBulletinOrFetch while config is null. Each load replaces config, posts
 * it as a sticky EventBus event and, for position 2, goes on to try showing a bulletin. Pushed
 * bulletins come in through pushEvent, are fetched one by one and routed by dispatchBulletin. Show
 * decisions depend on config, the time of day and last-shown times persisted through DataManager;
 * release clears config so the next request reloads it.
 */
package com.cytatix.operator.common.notice;

import app.base.ResultCallback;
import app.base.ThreadManager;
import app.core.OperatorConfig;
import app.model.Bulletin2;
import com.cytatix.operator.base.KpApp;
import com.cytatix.operator.biz.DrawerMenuMainBindingActivity;
import com.cytatix.operator.biz.bulletin.MessageActivity;
import com.cytatix.operator.biz.bulletin.MessageItemWrapper;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.biz.product.list.ProductListActivity;
import com.cytatix.operator.biz.product.productDetail.ProductDetailActivity;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Bulletin;
import com.cytatix.operator.pojo.BulletinConfig;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.BulletinRecord;
import com.cytatix.operator.remote.model.response.PushBulletin;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.widget.ADDialog;
import com.cytatix.operator.widget.ChooseDialog;
import com.cytatix.operator.widget.NoticeDialog;
import com.paifa.operator.R;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.NotificationCompat;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observable;

@Singleton
public class BulletinManager {
    @Inject
    Provider<AppManager> remoteProvider;
    @Inject
    Provider<UserSession> sessionProvider;
    /**
     * Latest server config: null until the first successful load and again after release, so every
     * public reader checks it before use.
     */
    private BulletinConfig config;
    // Entries of the form "bulletinId,shownAtMillis" for the most recently shown notices
    private List recentKeys = new ArrayList();

    /**
     * Registers for EventBus events and starts the hourly timer; the context argument is not used
     * here.
     */
    @Inject
    public BulletinManager(Context context) {
        EventBus.getDefault().register(this);
        scheduleHourlyRefresh();
    }

    private void loadConfig(int position) {
        // Errors are ignored, leaving the previous config in place. Only position 2 goes on to
        // show a bulletin; other callers, such as the pushed-bulletin path with -1, just refresh
        // and broadcast the config.
        remoteProvider.get().getCommonManager().fetchBulletinConfig(new ResultCallback<BulletinConfig>() {
            @Override
            public void onResult(BulletinConfig result) {
                config = result;
                // Prunes and reorders appNavigation in place before the config is broadcast, so
                // sticky subscribers see only the filtered, sorted list.
                filterActive(config.appNavigation);
                EventBus.getDefault().postSticky(config);
                if (position == 2) {
                    showBulletinOrFetch(position);
                }
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * Position 2 prefers the system bulletin when one exists and needs only its validity period;
     * otherwise the decision falls to the layer bulletin's own checks. Assumes config is loaded.
     */
    private boolean canShowBulletin(int position) {
        if (position == 2 && this.config.systemBulletin != null) {
            return isInValidPeriod(this.config.systemBulletin);
        }
        return this.config.layerBulletin != null && isLayerBulletinDue(position);
    }

    private boolean isLayerBulletinDue(int position) {
        // position is used as a bit mask against the active-type flags: position 2 with flags 6
        // gives 2 and passes, while position 2 with flags 5 gives 0 and stops here.
        long positionTypeMask = position & this.config.layerBulletin.position4ActiveType;
        if (positionTypeMask == 0L) {
            return false;
        }
        String startTime = this.config.layerBulletin.position4ActiveStartTime;
        String endTime = this.config.layerBulletin.position4ActiveEndTime;
        long frequency = this.config.layerBulletin.position4ActiveFrequency;
        long now = System.currentTimeMillis();
        // Epoch millis of the last ad dialog, or 0 when never shown, so the interval check passes
        // on first use. With frequency 24 the gap must reach 86,400,000 ms.
        long lastShown = getLastShownTime();

        boolean validPeriod = isInValidPeriod(this.config.layerBulletin);
        boolean inTimeRange = isInTimeRange(now, startTime, endTime);
        // frequency is given in hours
        boolean intervalPassed = now - lastShown >= frequency * 60 * 60 * 1000L;
        boolean hasImage = !TextUtils.isEmpty(this.config.layerBulletin.position4Image);

        // All four must hold: inside the bulletin's dates, inside today's HH:mm window, past the
        // repeat interval, and with an image to display.
        return validPeriod && inTimeRange && intervalPassed && hasImage;
    }

    /**
     * Runs once per hour from the interval timer. It skips in offline mode, and also unless a
     * staff record exists and the session state is 4; otherwise it reloads config, which then
     * tries position 2.
     */
    private void onPollTick(Long tick) {
        if (OperatorConfig.isOfflineMode()) {
            return;
        }
        boolean loggedIn = sessionProvider.get().getStaffWorkable() != null && sessionProvider.get().getSessionState() == 4;
        if (!loggedIn) {
            return;
        }
        loadConfig(2);
    }

    private static void openMessageDetail(Activity activity, Bulletin bulletin, View v) {
        MessageDetailActivity.startAtPosition(activity, bulletin, 4);
    }

    /**
     * When the passed activity is finishing, the dialog goes to the current top activity instead,
     * and is dropped if none is usable. The skim and view reports are sent either way.
     */
    private void showNotice(Activity activity, Bulletin bulletin) {
        if (activity.isFinishing()) {
            Activity top = getTopActivity();
            if (top != null) {
                NoticeDialog.builder(top).setBulletin(bulletin).buildAndShow();
            }
        } else {
            NoticeDialog.builder(activity).setBulletin(bulletin).buildAndShow();
        }
        reportSkimmed(bulletin);
        reportView(bulletin, 1, 1);
    }

    /**
     * Acts only when the session state is 4; other states and unlisted subtypes do nothing.
     * Subtype 1 needs remarkSuffix to parse as a long, otherwise Long.valueOf throws.
     */
    private void handleChooseAction(MessageItemWrapper vo, Activity activity, Bulletin bulletin, Dialog dialog) {
        if (sessionProvider.get().getSessionState() == 4) {
            switch (vo.getSubType()) {
                case 1:
                    activity.startActivity(new Intent(activity, ProductDetailActivity.class)
                            .putExtra("product_id", Long.valueOf(vo.getRemarkSuffix())));
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                    MessageDetailActivity.start(activity, bulletin);
                    break;
                case 2:
                    // Already on the product list, so nothing is opened.
                    if (activity instanceof ProductListActivity) {
                        return;
                    }
                    // Unwind the stack down to the main drawer activity before opening the product list
                    List<Activity> savedActivities = new ArrayList<>();
                    // Pops until the drawer activity is on top or the stack is empty; popped
                    // activities are kept so they can be finished after the new screen starts.
                    while (KpActivityManager.getInstance().getTopActivity() != null && !(KpActivityManager.getInstance().getTopActivity() instanceof DrawerMenuMainBindingActivity)) {
                        savedActivities.add(KpActivityManager.getInstance().popActivity());
                    }
                    // Prefers the activity left on the stack; if none remains, it launches from
                    // the last one popped, which is still alive because finishing happens only
                    // afterwards.
                    Activity target = KpActivityManager.getInstance().getLatestActivity();
                    if (target == null) target = savedActivities.get(savedActivities.size() - 1);

                    target.startActivity(new Intent(target, ProductListActivity.class));

                    // Closes the screens that sat above the drawer activity, leaving the product
                    // list on top of it.
                    for (Activity saved : savedActivities) {
                        saved.finish();
                    }
                    break;
            }
        }
    }

    /**
     * Wraps markBulletinRead. On success it posts a ConfigUpdatedEvent through ThreadManager
     * before forwarding the result; errors are forwarded unchanged, and a null callback is
     * allowed. Returns the disposable from markBulletinRead.
     */
    private Disposable fetchBulletins(long bulletinId, int readSource, int flag, boolean loadMore, ResultCallback callback) {
        return remoteProvider.get().getCommonManager().markBulletinRead(bulletinId, readSource, flag, loadMore, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onResult(ApiVoidResp result) {
                ThreadManager.getInstance().postEvent(new ConfigUpdatedEvent());
                if (callback != null) {
                    callback.onResult(result);
                }
            }

            @Override
            public void onError(Throwable error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    /**
     * The bulletin id, cut to an int (low 32 bits, so 4294967297 becomes 1), is both the
     * notification id and the pending-intent request code, so a second notification for the same
     * bulletin replaces the first. Tapping opens MessageActivity and auto-cancels the
     * notification.
     */
    private void postNotification(Activity activity, Bulletin bulletin) {
        NotificationManager manager = (NotificationManager) KpApp.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new NotificationCompat.Builder(KpApp.getApp(), "default_channel_id")
                .setContentTitle(bulletin.title)
                .setContentIntent(buildContentIntent(activity, Long.valueOf(bulletin.getBulletinId()).intValue()))
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setAutoCancel(true)
                .build();
        manager.notify(Long.valueOf(bulletin.bulletinId).intValue(), notification);
    }

    private synchronized void scheduleHourlyRefresh() {
        // First tick after one hour, then every 3600 s.
        Observable.interval(60 * 60, 60 * 60, TimeUnit.SECONDS)
                .subscribe(tick -> onPollTick(tick));
    }

    /**
     * Mirrors canShowBulletin: position 2 with a system bulletin goes to the delayed notice, and
     * every other case shows the layer bulletin as an image dialog.
     */
    private void showBulletin(int position, Activity activity) {
        if (position == 2 && this.config.systemBulletin != null) {
            scheduleNotice(activity, this.config.systemBulletin);
        } else {
            showAdDialog(activity, this.config.layerBulletin);
        }
    }

    /**
     * Collections.sort is stable, so sorting by createTime and then by position3Sequence gives
     * sequence order with ties in createTime order. For example, (seq 1, t 20), (seq 0, t 5), (seq
     * 1, t 10) ends as seq 0, then seq 1 t 10, then seq 1 t 20.
     */
    private void sortBulletins(List result) {
        Comparator byCreateTime = Comparator.comparingLong(item -> getCreateTime((Bulletin) item));
        Comparator bySequence = Comparator.comparingLong(item -> getPosition3Sequence((Bulletin) item));
        Collections.sort(result, byCreateTime);
        Collections.sort(result, bySequence);
    }

    // Compares the current "HH:mm" time against the "HH:mm" bounds as plain numbers
    private boolean isInTimeRange(long now, String startTime, String endTime) {
        try {
            DateUtils.formatTime(now, "HH:mm");
            // Spaces and colons are stripped before parsing, so "09:30" becomes 930 and "18:00"
            // becomes 1800, and 14:05 gives 1405, which is inside. Bounds are inclusive, and a
            // window whose start is later than its end matches no time. A null or non-numeric
            // bound lands in the catch and returns false.
            Integer current = Integer.valueOf(DateUtils.formatTime(now, "HH:mm").replaceAll(" ", "").replace(":", ""));
            Integer start = Integer.valueOf(startTime.replaceAll(" ", "").replaceAll(":", ""));
            Integer end = Integer.valueOf(endTime.replaceAll(" ", "").replaceAll(":", ""));
            return current.intValue() >= start.intValue() && current.intValue() <= end.intValue();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns true when the same id was recorded less than 10 seconds ago. Every call, suppressed
     * or not, drops older entries for the id and appends a fresh one, keeping at most three by
     * evicting the oldest. E.g. id 7 at 0 s and 4 s: the second returns true; a third at 12 s sees
     * the 4 s entry, 8 s old, and returns true too.
     */
    private boolean wasRecentlyShown(Long bulletinId) {
        try {
            boolean found = false;
            for (Iterator it = this.recentKeys.iterator(); it.hasNext(); ) {
                String[] parts = TextUtils.split((String) it.next(), ",");
                if (parts[0].equals(bulletinId.toString())) {
                    long lastShown = Long.parseLong(parts[1]);
                    long elapsed = System.currentTimeMillis() - lastShown;
                    if (elapsed < 10000) {
                        found = true;
                    }
                    it.remove();
                }
            }
            if (this.recentKeys.size() >= 3) {
                this.recentKeys.remove(0);
            }
            this.recentKeys.add(bulletinId + "," + System.currentTimeMillis());
            return found;
        } catch (Exception e2) {
            return false;
        }
    }

    /**
     * Fills the report with corp, staff id and role from the session; the session's ext and staff
     * record must be present, or dereferencing them throws.
     */
    private BulletinRecord buildRecord(int displayCount, int entryPoint, List records) {
        BulletinRecord record = new BulletinRecord();
        record.items = records;
        record.activeEvent = displayCount;
        record.corpId = sessionProvider.get().getSessionExt().getCorpId();
        record.position = entryPoint;
        record.staffId = sessionProvider.get().getStaffId();
        record.staffRole = sessionProvider.get().getStaffWorkable().role;
        return record;
    }

    /**
     * Returns false when there is no usable top activity or the checks fail; true means a dialog
     * or delayed notice has been started.
     */
    private boolean tryShowBulletin(int position) {
        Activity activity = getTopActivity();
        if (activity == null) return false;
        boolean canShow = canShowBulletin(position);
        if (canShow) {
            showBulletin(position, activity);
        }
        return canShow;
    }

    /**
     * A system notification is posted for every fetched bulletin before type routing. Type 0 acts
     * only inside its validity period: bit 1 of position schedules the in-app notice, bit 0x20
     * reloads config without showing anything, and both can apply. Type 3 opens the choice dialog
     * regardless of period.
     */
    private void dispatchBulletin(Bulletin bulletin) {
        Activity activity = getTopActivity();
        if (activity == null) return;
        postNotification(activity, bulletin);
        int type = bulletin.getType();
        if (type == 0) {
            if (isInValidPeriod(bulletin)) {
                if ((bulletin.position & 1) != 0) {
                    scheduleNotice(activity, bulletin);
                }
                if ((bulletin.position & 0x20) != 0) {
                    loadConfig(-1);
                }
            }
        } else if (type == 3) {
            showChooseDialog(activity, bulletin);
        }
    }

    /**
     * Lists of zero or one entry are returned unchanged, neither filtered nor sorted; longer lists
     * lose entries outside their period and are then sorted.
     */
    private void filterActive(List result) {
        if (result.size() <= 1) return;
        Iterator it = result.iterator();
        while (it.hasNext()) {
            if (!isInValidPeriod((Bulletin) it.next())) {
                it.remove();
            }
        }
        sortBulletins(result);
    }

    /**
     * Copies only type and bulletin id into report items; the input must hold Bulletin objects.
     */
    private List toItems(List result) {
        List items = new ArrayList();
        for (Bulletin item : (List<Bulletin>) result) {
            BulletinRecord.BulletinItem bulletinItem = new BulletinRecord.BulletinItem();
            bulletinItem.type = item.type;
            bulletinItem.bulletinId = item.bulletinId;
            items.add(bulletinItem);
        }
        return items;
    }

    /**
     * Maps a report position to its bulletins: 1 is system, 3 is navigation, 4 is layer. Any other
     * position, an absent bulletin or an empty navigation list gives an empty list.
     */
    private List collectItems(int position) {
        List items = new ArrayList();
        switch (position) {
            case 1:
                if (config.systemBulletin == null) return items;
                items = toItems(Collections.singletonList(config.systemBulletin));
                break;
            case 3:
                if (config.appNavigation.size() == 0) return items;
                items = toItems(config.appNavigation);
                break;
            case 4:
                if (config.layerBulletin == null) return items;
                items = toItems(Collections.singletonList(config.layerBulletin));
                break;
        }
        return items;
    }

    private long getCartBannerLastTime() {
        return getLongPref("local.bulletin.cart.banner_last_time");
    }

    /**
     * A missing or empty value reads as 0; a stored value that is not a number makes parseLong
     * throw.
     */
    private long getLongPref(String key) {
        String v = DataManager.getInstance().getString(key);
        return !TextUtils.isEmpty(v) ? Long.parseLong(v) : 0;
    }

    /**
     * FLAG_CANCEL_CURRENT cancels any earlier pending intent with the same request code before
     * creating this one.
     */
    private PendingIntent buildContentIntent(Activity activity, int id) {
        return PendingIntent.getActivity(KpApp.getApp(), id, new Intent(activity, MessageActivity.class), PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private long getLastShownTime() {
        return getLongPref("local.bulletin.last_time");
    }

    /**
     * Returns null when no activity is tracked or the latest one is finishing, so callers never
     * show dialogs on a closing screen.
     */
    private Activity getTopActivity() {
        Activity activity = KpActivityManager.getInstance().getLatestActivity();
        return activity != null && !activity.isFinishing() ? activity : null;
    }

    private static long getCreateTime(Bulletin p) {
        return p.createTime;
    }

    private static long getPosition3Sequence(Bulletin p) {
        return p.position3Sequence;
    }

    /**
     * Both bounds are inclusive and compared with the current epoch millis.
     */
    public boolean isInValidPeriod(Bulletin bulletin) {
        long now = System.currentTimeMillis();
        return now >= bulletin.startTime && now <= bulletin.endTime;
    }

    /**
     * Marks one bulletin read with source 0, flag 0 and no paging; the outcome is ignored apart
     * from the ConfigUpdatedEvent on success.
     */
    public void reportSkimmed(Bulletin2 vo) {
        fetchBulletins(vo.getBulletinId(), 0, 0, false, null);
    }

    /**
     * Pages through bulletins via the read endpoint, with id 0, source 1 and the page number in
     * the flag slot.
     */
    public Disposable fetchPage(int page, ResultCallback callback) {
        return fetchBulletins(0L, 1, page, true, callback);
    }

    public void reportView(Bulletin bulletin, int displayCount, int entryPoint) {
        reportViewWithDuration(bulletin, displayCount, entryPoint, 0L);
    }

    /**
     * Reports a single bulletin; reportView sends a dwell time of 0.
     */
    public void reportViewWithDuration(Bulletin bulletin, int displayCount, int entryPoint, long dwellTime) {
        BulletinRecord record = buildRecord(displayCount, entryPoint, toItems(Collections.singletonList(bulletin)));
        record.skimDuration = dwellTime;
        postRecord(record);
    }

    /**
     * Both success and error replies are ignored.
     */
    public void postRecord(BulletinRecord record) {
        this.remoteProvider.get().getCommonManager().submitBulletinReport(record, new ResultCallback<ApiVoidResp>() {
            @Override
            public void onResult(ApiVoidResp p) {
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * Reports all bulletins configured for a position; does nothing before config loads or when
     * the position has none.
     */
    public void submitItems(int position, int displayCount) {
        if (this.config == null) {
            return;
        }
        List items = collectItems(position);
        if (items.size() == 0) {
            return;
        }
        postRecord(buildRecord(displayCount, position, items));
    }

    /**
     * Restarts the gap that shouldShowCartBanner measures.
     */
    public void markCartBannerShown() {
        DataManager.getInstance().putObject("local.bulletin.cart.banner_last_time", System.currentTimeMillis());
    }

    public boolean shouldShowCartBanner() {
        if (this.config == null) {
            return false;
        }
        if (this.config.cartBannerBulletin == null) {
            return false;
        }
        if (!isInValidPeriod(this.config.cartBannerBulletin)) {
            return false;
        }
        if (TextUtils.isEmpty(this.config.cartBannerBulletin.position7Content)) {
            return false;
        }
        long now = System.currentTimeMillis();
        long last = getCartBannerLastTime();
        // position7GapTime is in hours: a gap of 2 needs 7,200,000 ms since the last
        // markCartBannerShown. Never shown counts as time 0, so the check passes at once.
        return now - last >= this.config.cartBannerBulletin.position7GapTime * 60 * 60 * 1000;
    }

    /**
     * True when any navigation entry starts later than the stored maximum; with nothing stored
     * that maximum is 0, so any positive start time counts as new.
     */
    public boolean hasNewNavigation() {
        if (this.config == null) {
            return false;
        }
        if (this.config.appNavigation == null) {
            return false;
        }
        if (this.config.appNavigation.size() == 0) {
            return false;
        }
        long lastMaxTime = getLongPref("local.bulletin.last_max_navigation_time");
        long maxTime = this.config.appNavigation.get(0).startTime;
        for (Bulletin child : this.config.appNavigation) {
            maxTime = Math.max(maxTime, child.startTime);
        }
        return maxTime > lastMaxTime;
    }

    /**
     * With no config yet, this starts a load and returns false. The load itself shows a bulletin
     * only for position 2, so other positions show nothing until called again.
     */
    public boolean showBulletinOrFetch(int position) {
        if (this.config == null) {
            loadConfig(position);
            return false;
        }
        return tryShowBulletin(position);
    }

    /**
     * Saving the time restarts the layer bulletin's frequency window; the dialog's click opens the
     * message detail at position 4.
     */
    public void showAdDialog(Activity activity, Bulletin vo) {
        ADDialog.create(activity, vo, v -> openMessageDetail(activity, vo, v)).show();
        DataManager.getInstance().putObject("local.bulletin.last_time", System.currentTimeMillis());
        submitItems(4, 1);
    }

    /**
     * Skips the same bulletin if it was seen in the last 10 seconds, then shows the notice after
     * 300 ms.
     */
    public void scheduleNotice(Activity activity, Bulletin bulletin) {
        if (wasRecentlyShown(bulletin.bulletinId)) {
            return;
        }
        ThreadManager.getInstance().scheduleDelayed(() -> showNotice(activity, bulletin), 300L);
    }

    /**
     * Only the right-hand "look" button is shown; pressing it runs handleChooseAction.
     */
    public void showChooseDialog(Activity activity, Bulletin bulletin) {
        MessageItemWrapper vo = MessageItemWrapper.wrap(bulletin);
        ChooseDialog.createBuilder(activity)
                .setTitle(vo.getTitle())
                .setMessage(vo.getContent())
                .hideLeftButton()
                .setRightText(activity.getResources().getString(R.string.look))
                .setRightListener(dialog -> handleChooseAction(vo, activity, bulletin, dialog))
                .buildAndShow();
    }

    @Subscribe
    public void configChange(BulletinConfig.ConfigChange change) {
        loadConfig(2);
    }

    /**
     * Removes the sticky config so later subscribers do not receive it, and clears the field so
     * the next showBulletinOrFetch reloads.
     */
    public void release() {
        if (this.config != null) {
            EventBus.getDefault().removeStickyEvent(this.config);
            this.config = null;
        }
    }

    @Subscribe
    public void pushEvent(PushBulletin push) {
        for (Bulletin item : push.bulletins) {
            if (item.type == 0 || item.type == 3) {
                fetchPushedBulletin(item.bulletinId);
            }
        }
    }

    public void fetchPushedBulletin(long bulletinId) {
        remoteProvider.get().getCommonManager().fetchBulletin(bulletinId, new ResultCallback<Bulletin>() {
            @Override
            public void onResult(Bulletin result) {
                dispatchBulletin(result);
            }

            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**
     * Unlike getCartBulletin, this does not check the validity period.
     */
    public Bulletin getCartBannerBulletin() {
        if (this.config == null) {
            return null;
        }
        return this.config.cartBannerBulletin;
    }

    /**
     * Null before config loads, when no cart bulletin exists, or when it is outside its period.
     */
    public Bulletin getCartBulletin() {
        if (this.config == null) {
            return null;
        }
        if (this.config.cartBulletin == null) {
            return null;
        }
        if (!isInValidPeriod(this.config.cartBulletin)) {
            return null;
        }
        return this.config.cartBulletin;
    }

    /**
     * Posted after each successful read-mark call; carries no data.
     */
    public static class ConfigUpdatedEvent {
    }
}
