/*
 * Keeps one push handler for the whole process. It registers the device with XGPush, uploads the
 * resulting token to the app server, and turns push messages into events for the rest of the app.
 * init starts a single-thread scheduler and then registration. The scheduler runs onTick every 10
 * seconds; among other periodic jobs, onTick polls the server through pullMessages. Polled lists
 * are sorted and fed one message at a time into handlePushMessage, which filters by session state,
 * corporation and timestamp before dispatching on the type field. lastPushTime and lastChangeType
 * carry the deduplication state across messages and polls, and lastPushTime is also sent as the
 * poll's t parameter.
 */
package com.cytatix.operator.manager;

import com.google.gson.Gson;
import com.cytatix.operator.manager.offline.OfflineCorpManager;
import com.cytatix.operator.pojo.BulletinConfig;
import com.cytatix.operator.pojo.PushMsg;
import com.cytatix.operator.pojo.RemotePrintTask;
import com.cytatix.operator.pojo.ShoppingCart;
import com.cytatix.operator.remote.ApiException;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.response.PushBulletin;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.DateUtils;
import com.cytatix.operator.utils.JsonHelper;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.MoneyVoiceHelper;
import com.cytatix.operator.utils.NetworkUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import app.base.EmptyCallback;
import app.base.ResultCallback;
import app.base.ThreadManager;
import app.core.OperatorConfig;
import io.reactivex.disposables.Disposable;
import app.res.StringIds;
import logging.Logger;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushManager {
  private static final String TAG = "pfdev-PushManager";
  /**
   * volatile is required for the double-checked locking in getInstance, so that another thread
   * never sees a half-constructed instance.
   */
  private static volatile PushManager instance;
  /**
   * Highest t seen so far. It only grows, through updatePushTime. handlePushMessage dispatches a
   * message only when its t is above this value, or when it is equal and the message is a type 13
   * command with a new inner type.
   */
  private long lastPushTime;
  /**
   * Inner data type of the last type 13 command that was handled. It lets a second type 13 message
   * with the same t through only when its inner type differs.
   */
  private int lastChangeType = 0;
  /**
   * Number of onTick runs since startScheduler reset it to 0. With a 10 s delay, modulus 30 is
   * about 5 minutes, 90 about 15 and 540 about 90. Tick 0 satisfies every modulus, so the first
   * tick runs all periodic jobs.
   */
  private int tickCount;
  /**
   * Time of the last poll that passed the throttle, used to suppress automatic polls less than 5 s
   * apart.
   */
  private long lastSyncTime = 0;

  private PushManager() {
  }

  public static PushManager getInstance() {
    if (instance == null) {
      synchronized (PushManager.class) {
        if (instance == null) {
          instance = new PushManager();
        }
      }
    }
    return instance;
  }

  /**
   * Created once, in startScheduler, and never replaced. The registration failure paths schedule
   * retries on it, so it must exist before registerPush runs.
   */
  private ScheduledExecutorService executor = null;

  private static void showNetworkError() {
    ToastUtils.showShortRes(StringIds.network_and_enter_online_error);
  }

  /**
   * Receives each polled message list. It is also handed to SimpleErrorConsumer as the error
   * target for polls.
   */
  ResultCallback<List<PushMsg>> messageCallback = new EmptyCallback<List<PushMsg>>() {
    @Override
    public void onResult(List<PushMsg> result) {
      handlePushList(result);
    }

    public void handlePushList(List<PushMsg> result) {
      //先排序再逐条处理
      Collections.sort(result);
      for (PushMsg message : result) {
        // Each message is re-serialized to JSON so it goes through the same handlePushMessage path
        // as a live push, with checkOnlineStatus false.
        String json = JsonHelper.getInstance().toJson(message);
        handlePushMessage(json, false);
      }
    }
  };

  /**
   * Posts a sticky FlagHolder(true) when the server's extend map reports serverOnlineStatus.
   * pullMessages passes its offline-mode flag as checkOnlineStatus, so the message list is
   * processed only when offline mode is off.
   */
  private void handleOnlineStatus(boolean checkOnlineStatus, ApiRespList<PushMsg> resp) {
    //离线转在线
    boolean serverOnlineStatus = (boolean) resp.extend.get("serverOnlineStatus");
    if (serverOnlineStatus) {
      EventBus.getDefault().postSticky(new OfflineCorpManager.FlagHolder(true));
    }
    if (!checkOnlineStatus) {
      messageCallback.onResult(resp.data);
    }
  }

  /**
   * Posted by onTick when the clock shows 05:01:00 to 05:01:09.
   */
  public static class DailyResetEvent {

  }

  public static class SyncEvent {

  }

  /**
   * Ignores the response body and always delivers VoidResp.DEFAULT; a null callback is skipped.
   */
  private static void dispatchVoidResult(ResultCallback<VoidResp> callback, ApiVoidResp resp) {
    if (callback != null) callback.onResult(VoidResp.DEFAULT);
  }

  /**
   * Counts registerPush attempts since the last init. init resets it, and each failure retry adds
   * one.
   */
  private int retryCount;

  /**
   * 定时检查推送 数据和公告
   */
  private void onTick() {
    // A task given to scheduleWithFixedDelay stops being rescheduled once it throws, so every
    // exception is caught here to keep the timer alive.
    try {
      //是否已兑换
      boolean exchanged = UserSession.getInstance().getSessionState() == 4;
      // Every 90 ticks (about 15 minutes), and only after exchange and outside offline mode.
      if (exchanged && tickCount % 90 == 0 && !OperatorConfig.isOfflineMode()) {
        AppManager.getInstance().getCommonManager().fetchBulletinConfig(null);
      }
      //90分钟刷新token
      if (tickCount % 540 == 0 && !OperatorConfig.isOfflineMode()) {
        UserSession.getInstance().exchangeToken(null);
      }
      //5分钟记录账号情况
      if (tickCount % 30 == 0) {
        AppManager.getInstance().logAppStatus();
      }
      if (exchanged) {
        // Polls with checkOnlineStatus true, so the 5 s throttle applies and no network toast is
        // shown.
        pullMessages(true);
      }
      String hmsTime = DateUtils.formatTime(System.currentTimeMillis(), "HH:mm:ss");
      // The ticks are at least 10 s apart, so at most one tick falls inside this ten-second window
      // each day.
      if (hmsTime.contains("05:01:0")) {
        EventBus.getDefault().post(new DailyResetEvent());
      }
    } catch (Exception e) {
      Logger.logThrowable(e);
    }
    // The increment sits outside the try, so the counter advances even when a periodic job throws.
    ++tickCount;
  }

  /**
   * 注册推送
   */
  private void registerPush() {
    // 当前已经超过最大次数（重试5次），直接丢弃该次推送注册
    if (++retryCount > 5) {
      // Pre-increment: attempts 1 to 5 proceed and the sixth returns here.
      return;
    }

    // 如果已兑换，则注册移动端推送；未兑换则不注册推送
    if (UserSession.getInstance().getSessionState() == 4) {
      // Debug logging in the push SDK follows the app's debuggable flag.
      XGPushConfig.enableDebug(OperatorConfig.getInstance().getContext(), OperatorConfig.getInstance().isDebuggable());
      Logger.info(TAG, "registerPush start");
      XGPushManager.registerPush(OperatorConfig.getInstance().getContext(), new XGIOperateCallback() {
        @Override
        public void onSuccess(Object data, int flag) {
          Logger.infoWithArgs(TAG, "registerPush success %s flag %s", data, flag);
          // 推送注册成功
          reportPushToken(PushManager.this, data.toString(),
                  new ResultCallback<VoidResp>() {

                    // Success ends the retry chain; nothing else is done with the result.
                    public void handleRegisterResult(VoidResp result) {
                    }

                    // A failed token upload schedules a fresh registerPush 3 s later, which counts
                    // against the same retryCount.
                    @Override
                    public void onError(Throwable throwable) {
                      // 向应用后台上传 token 失败，进行重试
                      executor.schedule(() -> retryRegisterPush(PushManager.this), 3, TimeUnit.SECONDS);
                    }

                    @Override
                    public void onResult(VoidResp result) {
                      handleRegisterResult(result);
                    }
                  });
        }

        // An SDK registration failure is retried the same way: after 3 s, within the five-attempt
        // limit.
        @Override
        public void onFail(Object data, int errCode, String msg) {
          Logger.errorWithArgs(TAG, "registerPush failed %s msg %s", errCode, msg);
          // 推送注册失败，进行重试
          executor.schedule(() -> retryRegisterPush(PushManager.this), 3, TimeUnit.SECONDS);
        }
      });
    }
  }

  /**
   * 上传推送 token
   */
  private Disposable uploadPushToken(String pushToken, ResultCallback<VoidResp> callback) {
    // Sends the push token to the app server together with device, port and staff identity read
    // from UserSession.
    Map<String, Object> params = new HashMap<>();
    // The config's protocol version is sent under the deviceType key.
    params.put("deviceType", OperatorConfig.getInstance().getProtocolVersion());
    params.put("deviceUuid", UserSession.getInstance().getDevice().uuid);
    params.put("portId", UserSession.getInstance().getSessionExt().getPortId());
    params.put("pushToken", pushToken);
    params.put("staffId", UserSession.getInstance().getStaffId());
    // The request runs on the io scheduler and delivers its result on the Android main thread.
    return KpOperatorApiManager.getInstance().getKpApi().registerPush(KpOperatorApiManager.create(params))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(result -> {
                      dispatchVoidResult(callback, result);
                    },
                    new SimpleErrorConsumer(callback, false));
  }

  /**
   * Keeps the maximum, so an older message arriving late never lowers lastPushTime. A missing t
   * throws JSONException, which handlePushMessage catches.
   */
  private void updatePushTime(String json) throws JSONException {
    long t = new JSONObject(json).getLong("t");
    lastPushTime = Math.max(lastPushTime, t);
  }

  /**
   * Returns null when the call is throttled or when offline mode is on with no network. Otherwise
   * it returns the subscription.
   */
  public Disposable pullMessages(boolean checkOnlineStatus) {
    long current = System.currentTimeMillis();
    // Only automatic polls are throttled. Example: last poll at 100000 ms and a call at 103000 ms
    // gives 3000 < 5000, so the call is skipped. Manual polls always run and still reset
    // lastSyncTime.
    if (checkOnlineStatus && Math.abs(current - lastSyncTime) < 5000) {
      return null;
    }
    lastSyncTime = current;
    // Holds isOfflineMode(), which is sent as "1" when set and also decides whether the network
    // check runs.
    boolean onlineStatus = OperatorConfig.isOfflineMode();
    // Network connectivity is checked only in offline mode. A disconnect posts a sticky
    // FlagHolder(false), and a toast appears only for a manual pull.
    boolean networkNotConnected = onlineStatus && !NetworkUtils.isNetworkConnected();
    if (networkNotConnected) {
      EventBus.getDefault().postSticky(new OfflineCorpManager.FlagHolder(false));
      if (!checkOnlineStatus) {
        ThreadManager.getInstance().runOnMain(PushManager::showNetworkError);
      }
      return null;
    }

    Map<String, Object> params = new HashMap<>();
    // 上次推送消息的最新一条时间戳 t
    params.put("t", lastPushTime);
    params.put("staffId", UserSession.getInstance().getStaffId());
    params.put("onlineStatus", onlineStatus ? "1" : "0");
    return KpOperatorApiManager.getInstance().getKpApi().getPushMessageList(KpOperatorApiManager.create(params))
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(result -> handleOnlineStatus(onlineStatus, result), new SimpleErrorConsumer(messageCallback, false, false));
  }


  /**
   * Static trampoline used by the scheduled retry lambdas.
   */
  private static void retryRegisterPush(PushManager manager) {
    manager.registerPush();
  }

  /**
   * Static trampoline used by the registration success callback.
   */
  private static Disposable reportPushToken(PushManager manager, String data, ResultCallback<VoidResp> resultCallback) {
    return manager.uploadPushToken(data, resultCallback);
  }

  /**
   * Resetting retryCount gives each init five fresh attempts. startScheduler does nothing if an
   * executor already exists.
   */
  public void init() {
    Logger.info(TAG, "PushManager init");
    retryCount = 0;
    // The executor must exist before registerPush runs, because its failure paths schedule
    // retries on it.
    startScheduler();
    registerPush();
  }

  /**
   * Delegates delivery to ThreadManager's event posting.
   */
  public void postEvent(Object event) {
    ThreadManager.getInstance().postEvent(event);
  }

  /**
   * checkOnlineStatus is used only in the log line below. A JSONException from parsing or from a
   * missing field aborts the whole message, including updatePushTime.
   */
  public void handlePushMessage(String json, boolean checkOnlineStatus) {
    try {
      Logger.infoWithArgs(TAG, "收到推送消息 %s msg %s", checkOnlineStatus, json);

      JSONObject message = new JSONObject(json);
      boolean isLogin = UserSession.getInstance().getSessionState() == 4;
      // 推送消息 data 字段内容
      JSONObject data;
      // A missing or non-object data field leaves data null instead of aborting.
      try {
        data = message.getJSONObject("data");
      } catch (Exception e) {
        Logger.logThrowable(e);
        data = null;
      }

      boolean corpPassed = true;
      // 账套 id
      boolean hasCorpId = message.has("corpId");
      // Messages without corpId always pass. Messages with one must match the current corporation.
      if (hasCorpId) {
        long corpId = message.getLong("corpId");
        corpPassed = corpId == AppManager.getInstance().getSyncManager().getCorporation().corpId;
      }

      // 如果当前已兑换，则处理该条推送消息；否则丢弃；
      if (isLogin && corpPassed) {
        // 如果该条消息的时间戳 t 大于上次推送消息的最新一条时间戳，则处理该条消息；
        // 如果相等，仅处理类型 13 且 data 中类型与上次不同的消息
        if (message.getLong("t") > lastPushTime
                || (message.getLong("t") == lastPushTime && 13 == message.getInt("type") && lastChangeType != data.getInt("type"))) {
          // 根据消息类型处理
          switch (message.getInt("type")) {
            // 刷新数据 1
            case 1:
              // Cases run only for an exchanged session, a matching corp and a new timestamp.
              // Example, with lastPushTime 1000 and lastChangeType 1: type 13 with t 1000 and
              // inner type 2 is dispatched, while type 1 with t 1000 is not.
              postEvent(new OrderManager.RefreshAllEvent());
              break;
            case 2:
              postEvent(new OrderManager.MessageEvent(data.getString("msg")));
              break;
            case 3:
              postEvent(new UserSession.StaffAuthUpdateEvent());
              postEvent(new OrderManager.ClearEvent());
              // Order settings are cleared after the auth-update and clear events have been
              // posted.
              BasicDataManager.clearOrderSetting();
              break;
            // 客户信息改变 4
            case 4:
              postEvent(new BasicDataManager.CustomerChangedEvent());
              break;
            case 5:
              postEvent(new StockManager.NameHolder(data.getString("msg")));
              break;
            case 7:
            case 10:
            case 12:
              postEvent(new DeliveryManager.RemarkHolder(data.getString("msg")));
              break;
            case 8:
              postEvent(new OrderManager.TargetIdEvent(Long.parseLong(data.getString("staffId"))));
              break;
            case 11:
              postEvent(new DeliveryManager.TextHolder(data.getString("msg")));
              break;
            case 13:
              // Stored before the command runs, so a repeat of the same inner type with equal t is
              // skipped.
              lastChangeType = data.getInt("type");
              AppManager.getInstance().handlePushCommand(lastChangeType);
              break;
            // 收款通知
            case 14:
              postEvent(new OrderManager.TextEvent(data.getString("money")));
              break;
            //踢出登陆
            case 15:
              // The ApiException itself is posted as the event, with code 1 and the server's
              // message.
              postEvent(new ApiException(1, data.getString("msg"), "0", null));
              break;
            //公告推送
            case 18:
              // Types 18 and 22 skip their work when data is null.
              if (data != null) {
                postEvent(new Gson().fromJson(data.toString(), PushBulletin.class));
              }
              break;
            case 20:
              postEvent(new OrderManager.EmptyEvent());
              break;
            // 远程打印任务
            case 22:
              if (null != data) {
                RemotePrintTask task = new Gson().fromJson(data.toString(), RemotePrintTask.class);
                // The task carries the message's own t as its time.
                task.time = new JSONObject(json).getLong("t");
                postEvent(task);
              }
              break;
            case 23:
              // The transfer cart is reset before the message event is posted.
              AppManager.getInstance().getTransferManager().resetCart(null);
              postEvent(new TransferManager.StringHolder(data.getString("msg")));
              break;
            case 24:
              // Posts a cart snapshot on success; fetch errors are ignored.
              AppManager.getInstance().getOrderManager().fetchShoppingCart(new ResultCallback<ShoppingCart>() {
                @Override
                public void onResult(ShoppingCart result) {
                  handleCart(result);
                }

                public void handleCart(ShoppingCart result) {
                  postEvent(new OrderManager.CartSnapshot(result));
                }

                @Override
                public void onError(Throwable throwable) {

                }
              });
              break;
            case 26:
            case 27:
              // Types 26 to 28 act only on messages newer than the last login time.
              if (message.getLong("t") > UserSession.getInstance().getSessionExt().getLastLoginTime()) {
                postEvent(new BasicDataManager.DataChangedEvent(Long.parseLong(data.getString("portId")), data.getString("msg")));
              }
              break;
            case 28:
              if (message.getLong("t") > UserSession.getInstance().getSessionExt().getLastLoginTime()) {
                postEvent(new BasicDataManager.ServiceOrderPayEvent(data.getString("msg")));
              }
              break;
            case 29:
              postEvent(new BulletinConfig.ConfigChange());
              break;
            // 同步
            case 30:
              postEvent(new SyncEvent());
              break;
            //收款提醒
            case 32:
              // Bit 5 (mask 32) of voiceBroadcast gates speech, and the same bit is checked for
              // type 43.
              if ((AppManager.getInstance().getSyncManager().getStaffConfig().voiceBroadcast & (1 << 5)) != 0) {
                MoneyVoiceHelper.speakSuccessReceipt(data.getString("money"));
              }
              break;
            case 34:
              postEvent(new BasicDataManager.RepaymentRemindEvent(data));
              break;
            // 刷新品牌/厂家等筛选数据
            case 35:
              if (AppManager.getInstance().getSyncManager().isBrandOrManufacturerEnabled()) {
                AppManager.getInstance().getSyncManager().fetchProAttrConstList(null, null);
              }
              break;
            // 刷新供应商关联客户列表
            case 36:
              AppManager.getInstance().getSyncManager().getUniSupplierCorpList(null);
              break;
            case 38:
              postEvent(new BasicDataManager.KeyEvent2(data.getString("content")));
              break;
            // 账套账号不可用时的提示
            case 42:
              postEvent(new BasicDataManager.ForceExitEvent(OperatorConfig.getInstance().getContext().getString(StringIds.corp_log_off_account_unavailable)));
              break;
            // 付款提醒
            case 43:
              if ((AppManager.getInstance().getSyncManager().getStaffConfig().voiceBroadcast & (1 << 5)) != 0) {
                MoneyVoiceHelper.speakMoney(data.getString("money"), "statement_payment");
              }
              break;
            case 45:
              String msg = data.getString("msg");
              // Language ids 3, 4 and 5 pick enMmsg, rUmsg and vNmsg; any other id keeps msg.
              if (LocaleUtils.resolveLanguageId() == 3) {
                msg = data.getString("enMmsg");
              } else if (LocaleUtils.resolveLanguageId() == 4) { //俄语
                msg = data.getString("rUmsg");
              } else if (LocaleUtils.resolveLanguageId() == 5) { //越南语
                msg = data.getString("vNmsg");
              }
              postEvent(new BasicDataManager.TextEvent(msg));
              break;
            // Unknown types do nothing, but they still advance lastPushTime below.
            default:
              break;
          }
        }
      }
      // Runs for every parsed message, including filtered ones. For example, a message from
      // another corp with t 2000 still raises lastPushTime to 2000.
      updatePushTime(json);
    } catch (JSONException e) {
      Logger.logThrowable(e);
    }
  }


  /**
   * 需要滚动检查的任务
   */
  public void startScheduler() {
    // The null check makes repeated calls harmless. With one thread, ticks never overlap; the
    // first runs 10 s after start and each later one 10 s after the previous finishes.
    if (executor == null) {
      // 开启定时器，每隔 10s 执行一次任务
      executor = Executors.newScheduledThreadPool(1);
      tickCount = 0;
      executor.scheduleWithFixedDelay(this::onTick, 10, 10, TimeUnit.SECONDS);
    }
  }

}
