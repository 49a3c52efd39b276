/*
 * Manages printing: it binds a print service and handles that service's print-end and remote-print
 * replies, finds network and Bluetooth printers, and keeps printers, receipt templates and label
 * templates in DataManager under fixed keys. On start it binds the service and pulls the server
 * template list. It then fills empty template slots, refreshes cached copies and loads the KP6
 * setting once. When online it also refreshes the label templates and drops stored cloud printers
 * the server no longer lists. A template setting maps a type and media size to a template id, and
 * cached templates live under keys built from type and size, so every sync step reads and rewrites
 * both. Most other methods wrap one API call and pass the response to a small helper, and several
 * helpers update the stored printers or templates before notifying the caller.
 */
package com.cytatix.operator.manager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.base.BasePresenter;
import app.base.ResultCallback;
import app.base.ThreadManager;
import app.base.TransformCallback;
import app.core.OperatorConfig;
import app.res.StringIds;
import io.reactivex.Observable;
import logging.Logger;
import com.permissionx.guolindev.PermissionX;
import printer.PrinterAddressStore;
import bluetooth.BluetoothNameChecker;
import session.Session;

import com.annimon.stream.Stream;
import com.cytatix.kpbtprinter.bean.PrinterAddress;
import com.cytatix.operator.manager.offline.OfflineManagerRegistry;
import com.cytatix.operator.pojo.CloudPrinter;
import com.cytatix.operator.pojo.Corporation;
import com.cytatix.operator.pojo.Kp6PrintSetting;
import com.cytatix.operator.pojo.LabelPrintTemplate;
import com.cytatix.operator.pojo.OldLabelPrintTemplate;
import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;
import com.cytatix.operator.pojo.SharePdfRes;
import com.cytatix.operator.pojo.TemplateSetting;
import com.cytatix.operator.pojo.WebPrintBase64Res;
import com.cytatix.operator.pojo.WebPrinter;
import com.cytatix.operator.remote.KpOperatorApi;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.ApiResp;
import com.cytatix.operator.remote.model.ApiRespList;
import com.cytatix.operator.remote.model.ApiVoidResp;
import com.cytatix.operator.remote.model.request.BatchGenerateProductLabelReq;
import com.cytatix.operator.remote.model.request.BindCloudPrinterReq;
import com.cytatix.operator.remote.model.request.CloudPrintOrderReq;
import com.cytatix.operator.remote.model.request.FinanceCloudPrintReq;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.remote.model.request.GenPrintLabelRequest;
import com.cytatix.operator.remote.model.request.RemotePrintReq;
import com.cytatix.operator.remote.model.request.SharePdfRequest;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.utils.NumberUtils;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.StoreDataUtils;
import com.cytatix.operator.utils.ToastUtils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.ref.WeakReference;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends BasePresenter and uses its apiProvider, corpInfoProvider, paramsProvider, scheduler,
 * workerHandler, createFetchFunction and dispatchResult throughout. onStart performs the binding
 * and the first template sync that the cached-template reads below depend on.
 */
public class ReceiptManager extends BasePresenter {
    /**
     * TCP port used only by the subnet sweep in searchPrinterTask. It is public and mutable, but
     * the gateway probe and the UDP reply check use the literal 10019, so changing this value
     * moves only the sweep.
     */
    public static int printPort = 10019;
    /**
     * Orders templates newest first by comparing rhs to lhs, so a createTime of 200 sorts before
     * 100. filterTemplates relies on this to put the most recent match at index 0.
     */
    public static final Comparator<PrintTemplate> templateByCreateTimeDesc = (lhs, rhs) ->
            Long.compare(rhs.createTime, lhs.createTime);

    /**
     * 订单模板设置
     * 0 => receiptOrder 小票订单模板（大票）
     * 3 => StockOrder 进货单模板
     * 5 => DeliveryOrder 送货单模板
     * 6 => pickOrder 提货单模板
     * 4 => TransferOrder 调货单模板
     * 10  => 客户对账
     * 11  => 客户销售
     * 9  => 供应商对账
     */
    private int[] templateTypes = {0, 3, 5, 6, 10, 11, 9, 4};

    /**
     * Media sizes that syncLocalTemplates checks when looking for cached order-like templates.
     * ensureDefaultTemplates uses its own size list, which also includes 5.
     */
    private int[] mediaSizes = {0, 1, 2, 3, 4};

    /**
     * Kept in a field rather than a local so closeUdpSocket can close it on both the success path
     * and the exception path of probeUdpPrinter. It is reset to null after each probe.
     */
    private DatagramSocket udpSocket = null;

    /**
     * Holds the last response of getRecentTemplate.
     */
    public ApiRespList labelTemplates;

    /**
     * Set by onCloudStoreTemplates to the last listed template of media size 4. It keeps its
     * previous value when a later list has none.
     */
    public PrintTemplate fourInchTemplate;

    /**
     * Set by onCloudStoreTemplates to the last listed template whose media size is not 4. It is
     * never cleared, so an older value survives a list without such templates.
     */
    public PrintTemplate defaultTemplate;

    /**
     * Applies the server's KP6 print setting, which fetchKp6Setting delivers here while the local
     * flag is not yet "true". onError does nothing, so after a failed fetch the flag stays unset
     * and the next loadTemplatesAndPrinters asks again.
     */
    ResultCallback kp6SettingCallback = new ResultCallback() {
        @Override
        public void onResult(Object o) {
            applySetting((Kp6PrintSetting) o);
        }

        public void applySetting(Kp6PrintSetting setting0) {
            if (setting0 != null) {
                // A non-zero port means a network printer, stored as type 2 with that port. Port 0
                // falls back to a Bluetooth printer of type 1. Both go through
                // saveDefaultPrinterSetting, which also makes that type the default printer type.
                if (setting0.port != 0) {
                    saveDefaultPrinterSetting(new Printer(2, setting0.name, setting0.mode, setting0.uuid, setting0.port));
                } else {
                    saveDefaultPrinterSetting(new Printer(1, setting0.name, setting0.mode, setting0.uuid, 0, 4));
                }
                // The setting's media size becomes the value getDefaultTemplateSize returns, so
                // later template lookups and saveDevicePrintSetting2 use it.
                saveDefaultTemplateSize(setting0.printMediaSize);
                if (setting0.printCodeStyle == 2) {
                    setting0.printCodeStyle = 3;
                }
                if (setting0.printCodeStyle == 3) {
                    setting0.printCodeStyle = 2;
                }

                // Only the sale and stock template ids are fetched. Each is requested separately
                // with getTemplate and handled in its own callback, in no fixed order of
                // completion.
                List<Long> ids = Arrays.asList(setting0.saleTemplateId, setting0.stockTemplateId);
                for (long id : ids) {
                    getTemplate(id, new ResultCallback() {
                        @Override
                        public void onResult(Object o1) {
                            applyTemplate((PrintTemplate) o1);
                        }

                        public void applyTemplate(PrintTemplate template) {
                            if (template != null) {
                                // A fetched template is cached under its own type and media size,
                                // and its id is written into that type's setting slot, so
                                // getTemplateByTypeSize and the sync methods find it later. A null
                                // template or a failed fetch leaves both untouched.
                                saveTemplateByTypeSize(template.type, template.mediaSize, template);
                                TemplateSetting s = getTemplateSetting(template.type);
                                s.setTemplateId(template.mediaSize, template.templateId);
                                saveTemplateSetting(template.type, s);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                        }
                    });
                }
            }
            // The flag is set even when the setting is null, and before the two template fetches
            // finish. As a result the KP6 setting is applied at most once while the flag stays
            // stored.
            DataManager.getInstance().putString("local.kp6.print.setting", "true");
        }

        @Override
        public void onError(Throwable throwable) {
        }
    };

    /**
     * Volatile because cancelScan writes it on the caller's thread while searchPrinterTask reads
     * it on the worker thread between sweep probes.
     */
    private volatile boolean scanCancelled = false;

    /**
     * True from onServiceConnected until release or disconnect. ensureServiceBound binds only
     * while it is false, and releasePrintService sends message 3 only while it is true.
     */
    private boolean printEndPending = false;

    /**
     * Set only in onServiceConnected and cleared on disconnect. sendMessage dereferences it
     * without a check, so sendMessage is reached only after a connection, as the printEndPending
     * guards ensure.
     */
    private Messenger serviceMessenger = null;

    /**
     * Attached as replyTo on every outgoing message, so the service's replies arrive in
     * PrintMessageHandler on the main looper.
     */
    private Messenger replyMessenger = new Messenger(new PrintMessageHandler());

    /**
     * Handles print service replies on the main thread: what 2 is a print-end report and what 4 is
     * a remote print result. Anything else goes to the base Handler.
     */
    static class PrintMessageHandler extends Handler {

        PrintMessageHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: {
                    // All values are read from the message bundle. Missing keys read as 0 or
                    // false, so a reply without is_succeed counts as a failure.
                    int type = msg.getData().getInt("template_type");
                    long orderId = msg.getData().getLong("order_id");
                    long taskId = msg.getData().getLong("task_id");
                    boolean isOK = msg.getData().getBoolean("is_succeed");
                    boolean isWebPrint = msg.getData().getBoolean("isWebPrint");
                    boolean isNewLocalPrint = msg.getData().getBoolean("isNewLocalPrint");
                    Logger.infoWithArgs(TAG, "PrintEnd:: isSucceed: %s; isWebPrint: %s; isNewLocalPrint: %s; orderId: %s; type： %s",
                            isOK,
                            isWebPrint,
                            isNewLocalPrint,
                            orderId,
                            type
                    );
                    // When OperatorConfig.isOfflineMode() is true, no count is sent to the
                    // server; a failed print only marks the order's print status false in the
                    // offline order manager.
                    if (!OperatorConfig.isOfflineMode()) {
                        if (isOK) {
                            // On success, only new local prints, and non-web prints of types other
                            // than 0 and 3, report here with the task id list. Example: a type 6
                            // non-web print that succeeded makes reportPrintCountWithIds post type
                            // 1 with the ids to the delivery count endpoint. A successful type 0
                            // web print reports nothing.
                            if (isNewLocalPrint || (!isWebPrint && type != 0 && type != 3)) {
                                // task_ids holds a serialized byte array that SerializeUtils turns
                                // back into the id list. It is read only on this success path.
                                List<Long> ids = (List<Long>) SerializeUtils.deserialize(msg.getData().getByteArray("task_ids"));
                                AppManager.getInstance().getPrintManager().reportPrintCountWithIds(orderId, taskId, type, ids, null);
                            }
                        } else if (isWebPrint || type == 0 || type == 3) {
                            AppManager.getInstance().getPrintManager().reportPrintCount(orderId, taskId, type, null);
                        }
                    } else {
                        if (!isOK) {
                            OfflineManagerRegistry.getInstance().getDataManager().updatePrintStatus(orderId, false);
                        }
                    }
                    break;
                }

                // Remote print result. It is passed to reportRemotePrint2, which maps is_succeed
                // to taskStatus 2 or 3 and sends error_type as failType.
                case 4: {
                    boolean isSucceed = msg.getData().getBoolean("is_succeed");
                    long taskId = msg.getData().getLong("task_id");
                    int errorType = msg.getData().getInt("error_type");
                    // If no print manager exists the reply is dropped. The return skips the break,
                    // which has the same effect here.
                    if (AppManager.getInstance().getPrintManager() == null) {
                        return;
                    }
                    AppManager.getInstance().getPrintManager().reportRemotePrint2(isSucceed, taskId, errorType, null);
                    break;
                }

                default:
                    super.handleMessage(msg);
                    break;
            }
        }
    }

    /**
     * Links binding to messaging. On connection it creates the outgoing Messenger and sends
     * message 1 at once, marking the service as registered. On disconnection it clears both, so
     * the next ensureServiceBound binds again.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Logger.info(TAG, "onServiceConnected");
            serviceMessenger = new Messenger(service);
            printEndPending = true;
            sendMessage(1);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Logger.info(TAG, "onServiceDisconnected");
            serviceMessenger = null;
            printEndPending = false;
        }
    };

    /**
     * Message.obtain takes a pooled message. replyTo is attached before sending so the service can
     * answer on replyMessenger. A RemoteException is only logged, and the message is lost.
     */
    private void sendMessage(int what) {
        Message message = Message.obtain(null, what);
        try {
            message.replyTo = replyMessenger;
            serviceMessenger.send(message);
        } catch (RemoteException e) {
            Logger.logThrowable(e);
        }
    }

    /**
     * Binds with BIND_AUTO_CREATE to the class OperatorConfig supplies, using OperatorConfig's
     * context. The result arrives later in serviceConnection, not in this call.
     */
    public void bindPrintService() {
        Intent intent = new Intent(OperatorConfig.getInstance().getContext(),
                OperatorConfig.getInstance().getActivityClass());
        OperatorConfig.getInstance().getContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Binds only when no connection has been marked, so calling it before each print does not
     * stack bindings while connected.
     */
    public void ensureServiceBound() {
        if (!printEndPending) {
            bindPrintService();
        }
    }

    /**
     * Sends message 3 and clears the flag. The binding itself is not undone here, so a later
     * ensureServiceBound calls bindService again.
     */
    public void releasePrintService() {
        if (printEndPending) {
            sendMessage(3);
            printEndPending = false;
        }
    }

    /**
     * The print service is bound and templates are loaded on every init. Label templates and cloud
     * printers are refreshed only when OperatorConfig.isOfflineMode() is false.
     */
    @Override
    public void onStart() {
        bindPrintService();
        loadTemplatesAndPrinters();
        if (!OperatorConfig.isOfflineMode()) {
            refreshLabelTemplates();
            getCloudPrinterList2(null, null, null);
        }
    }

    /**
     * Nothing is released here. releasePrintService is the separate call that sends the service
     * message 3.
     */
    @Override
    public void release() {
    }

    /**
     * 初始化数据
     */
    void loadTemplatesAndPrinters() {
        // The TransformCallback splits the work. transform runs inside getTemplateList2's map
        // step, ahead of observeOn(mainThread), so the DataManager writes in syncAll happen off
        // the main thread. onResult then runs on the main thread with the same list.
        getTemplateList2(new TransformCallback() {

            @Override
            public Object transform(Object o) {
                return syncAll((List<PrintTemplate>) o);
            }

            @Override
            public void onResult(Object o) {
                loadKp6Setting((List<PrintTemplate>) o);
            }

            public List<PrintTemplate> syncAll(List<PrintTemplate> templates) {
                // Defaults are filled before syncing so that syncTemplates sees the template ids
                // ensureDefaultTemplates has just written into the settings.
                syncTemplatesFromList(templates);
                syncTemplates(templates);
                return templates;
            }

            public void loadKp6Setting(List<PrintTemplate> templates) {
                // kp6SettingCallback stores the flag as the string "true". Any other value,
                // including the "false" default, triggers a fetch.
                boolean done = Boolean.parseBoolean(DataManager.getInstance().getStringOrDefault("local.kp6.print.setting", "false"));
                if (!done) {
                    // KP6
                    fetchKp6Setting(kp6SettingCallback);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    /**
     * Refreshes the three label template sources with select true, so each one re-picks and stores
     * its selected template. The old label, cloud and local lists are fetched independently and
     * can complete in any order.
     */
    private void refreshLabelTemplates() {
        getLabelPrintTemplateList(true, null);
        getCloudTemplateList2(true, null);
        loadLocalLabelTemplates(true, null);
    }

    /**
     * Requests the print setting for the current staff member. notifyKp6Setting passes the
     * response data to the callback, and errors go through SimpleErrorConsumer.
     */
    private Disposable fetchKp6Setting(ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", UserSession.getInstance().getStaffId());
        return (apiProvider.get())
                .getKp6PrintSetting(KpOperatorApiManager.create(params)).compose(createFetchFunction())
                .subscribe(r -> notifyKp6Setting(callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    /**
     * Routes by template type: 0 and 13 use the order endpoint, 19 the purchase endpoint, 3 stock,
     * 4 transfer and 5 delivery. Any other type starts no request and returns null, so callers
     * must check the Disposable.
     */
    public Disposable getWebPrintPic(int type, WebPrinter webPrinter, ResultCallback callback) {
        if (type == 0 || type == 13) {
            return getOrderPic(webPrinter, callback);
        }
        if (type == 19) {
            return getPurchaseOrderPic(webPrinter, callback);
        }
        if (type == 3) {
            return getStockOrderPic(webPrinter, callback);
        }
        if (type == 4) {
            return getTransferOrderPic(webPrinter, callback);
        }
        if (type == 5) {
            return getDeliveryOrderPic(webPrinter, callback);
        }
        return null;
    }

    /**
     * Subscribes on the presenter scheduler and delivers on the main thread. The callback receives
     * the WebPrintBase64Res from the response data. The four private picture methods below follow
     * the same pattern.
     */
    public Disposable getOrderPic(WebPrinter webPrinter, ResultCallback callback) {
        return apiProvider.get().getOrderPicJson(webPrinter).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> notifyWebPrintResult(callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    private Disposable getPurchaseOrderPic(WebPrinter webPrinter, ResultCallback callback) {
        return (apiProvider.get())
                .getPurchaseOrderPicJson(webPrinter).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> notifyWebPrintData(callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    private Disposable getDeliveryOrderPic(WebPrinter webPrinter, ResultCallback callback) {
        return (apiProvider.get())
                .getDeliveryOrderPicJson(webPrinter).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> notifyWebPrint(callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    private Disposable getStockOrderPic(WebPrinter webPrinter, ResultCallback callback) {
        return (apiProvider.get())
                .getStockOrderPicJson(webPrinter).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> notifyWebPrintImage(callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    private Disposable getTransferOrderPic(WebPrinter webPrinter, ResultCallback callback) {
        return (apiProvider.get())
                .getTransferOrderPicJson(webPrinter).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> notifyTransferOrderPic(callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    /**
     * Builds one query for both reconciliation kinds. Type 9 sends supplierId and calls the
     * supplier endpoint; any other type sends customerId and calls the customer endpoint. Every
     * request carries the fixed printer value app_screenshots and the current locale code.
     */
    public Disposable getFinancePic(long dmsId, FinanceFlowPageRequest queryParams, int type, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        if (type == 9) {
            params.put("supplierId", queryParams.supplierId);
        } else {
            params.put("customerId", queryParams.customerId);
        }
        params.put("endTime", queryParams.endTime);
        params.put("startTime", queryParams.startTime);
        params.put("sortDirection", queryParams.sortDirection);
        params.put("debt", queryParams.debt);
        params.put("storeIds", queryParams.storeIds);
        params.put("staffIds", queryParams.staffIds);
        params.put("templateId", dmsId);
        params.put("printer", "app_screenshots");
        params.put("language", LocaleUtils.getLocaleCode());
        if (queryParams.searchFlowType != null) {
            // 搜索类型
            params.put("searchFlowType", queryParams.searchFlowType);
        }
        // The type parameter combines flow kind and detail choice. flowType 0 gives 2 with
        // counteractDetail and 1 without; any other flowType gives 4 with includeDetail and 3
        // without. Example: flowType 1 with includeDetail false gives type 3.
        if (queryParams.flowType == 0) {
            if (queryParams.counteractDetail) {
                params.put("type", 2);
            } else {
                params.put("type", 1);
            }
        } else {
            if (queryParams.includeDetail) {
                params.put("type", 4);
            } else {
                params.put("type", 3);
            }
        }
        if (type == 9) {
            // Unlike most calls here, both finance endpoints use KpOperatorApiManager's shared api
            // instead of apiProvider.
            return (KpOperatorApiManager.getInstance().getKpApi())
                    .getSupplierFinancePicJson(KpOperatorApiManager.create(params)).subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> notifyFinancePic(callback, (ApiResp) r), new SimpleErrorConsumer(callback));
        }
        return (KpOperatorApiManager.getInstance().getKpApi())
                .getFinancePicJson(KpOperatorApiManager.create(params)).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> notifyFinancePic(callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    private final static String TAG = "pfdev-PrintManager";

    /**
     * Shared Bluetooth helper. One static instance holds the adapter, the receiver and the current
     * listener, and it remembers devices already reported in this scan so repeated ACTION_FOUND
     * broadcasts are not passed on.
     */
    public static class BluetoothScanner {
        private static BluetoothScanner instance = new BluetoothScanner();
        private BluetoothListener listener;
        private BroadcastReceiver receiver;
        /**
         * Stays null on devices without Bluetooth, because getDefaultAdapter returns null there.
         * Only isEnabled and hasAdapter check for null; startScan, pair and fetchBondedDevices
         * dereference it directly.
         */
        private BluetoothAdapter adapter = null;
        /**
         * Devices reported during the current scan. startScan clears it, and the receiver checks
         * and fills it.
         */
        private ArrayList foundDevices = new ArrayList<BluetoothDevice>();
        private ArrayList bondedDevices = new ArrayList<BluetoothDevice>();
        private boolean registered = false;

        public static BluetoothScanner getInstance() {
            return instance;
        }

        public BluetoothScanner() {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }

        public boolean isEnabled() {
            return hasAdapter() && adapter.isEnabled();
        }

        public boolean hasAdapter() {
            return adapter != null;
        }

        /**
         * Clears the seen set first so a new discovery reports every device again. It returns the
         * result of startDiscovery, which is false when discovery could not start.
         */
        public boolean startScan() {
            foundDevices.clear();
            return adapter.startDiscovery();
        }

        /**
         * Stops any running discovery before createBond. Bonding progress arrives later as
         * ACTION_BOND_STATE_CHANGED at the registered listener.
         */
        public boolean pair(BluetoothDevice device) {
            adapter.cancelDiscovery();
            return device.createBond();
        }

        /**
         * Callback for PermissionX's request. It does not inspect the grant flags: it opens the
         * system enable prompt on the latest activity with request code 6666, and does nothing
         * when no activity is tracked.
         */
        private static void requestEnable(boolean granted, List grantedList, List deniedList) {
            Activity activity = KpActivityManager.getInstance().getLatestActivity();
            if (activity != null) {
                activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 6666);
            }
        }

        /**
         * Does nothing when Bluetooth is already on. On Android 12 (S) and later, Bluetooth and
         * location permissions are requested first and requestEnable then shows the prompt;
         * earlier versions show the prompt directly. The activity's onActivityResult receives the
         * answer as request 6666.
         */
        public void enableBluetooth(FragmentActivity activity) {
            if (!isEnabled()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PermissionX.init(activity)
                            .permissions(Manifest.permission.BLUETOOTH_CONNECT
                                    , Manifest.permission.BLUETOOTH_ADMIN
                                    , Manifest.permission.BLUETOOTH_SCAN
                                    , Manifest.permission.ACCESS_COARSE_LOCATION
                                    , Manifest.permission.ACCESS_FINE_LOCATION
                            )
                            .request(BluetoothScanner::requestEnable);
                } else {
                    activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 6666);
                }
            }
        }

        /**
         * Returns the shared field, refilled on each call, so a list a caller holds changes the
         * next time this runs.
         */
        public List<BluetoothDevice> fetchBondedDevices() {
            bondedDevices.clear();
            bondedDevices.addAll(adapter.getBondedDevices());

            return bondedDevices;
        }

        /**
         * Exceptions from cancelDiscovery, including the one a missing adapter causes, are logged
         * rather than thrown.
         */
        public void stopScan() {
            try {
                adapter.cancelDiscovery();
            } catch (Exception e) {
                Logger.logThrowable(e);
            }
        }

        /**
         * Builds the receiver once. It reads listener and foundDevices from the scanner when each
         * broadcast arrives, so a later register with another listener redirects events without a
         * new receiver.
         */
        private void createReceiver() {
            if (receiver == null) {
                receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Broadcasts that arrive after unregister has cleared the listener are
                        // ignored.
                        if (listener == null) {
                            return;
                        }
                        String action = intent.getAction();
                        BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        switch (action) {
                            case BluetoothAdapter.ACTION_DISCOVERY_STARTED:
                                listener.onDiscoveryStarted();
                                break;

                            case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                                listener.onDiscoveryFinished();
                                break;

                            case BluetoothDevice.ACTION_FOUND:
                                // Discovery can report the same device several times.
                                // BluetoothDevice equality is by address, so only the first report
                                // for each address reaches the listener during one scan.
                                if (!foundDevices.contains(device)) {
                                    listener.onDeviceFound(device);
                                    foundDevices.add(device);
                                }
                                break;

                            case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                                listener.onBondStateChanged(device);
                                break;

                            case BluetoothAdapter.ACTION_STATE_CHANGED:
                                // Only STATE_ON counts as enabled. Turning on, turning off and off
                                // all report false, and a missing extra reads as -1, which is also
                                // false.
                                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                                listener.onStateChanged(state == BluetoothAdapter.STATE_ON);
                                break;

                            case BluetoothDevice.ACTION_PAIRING_REQUEST:
                                // abortBroadcast stops lower-priority receivers of the ordered
                                // pairing broadcast, which is why the filter uses priority 1000.
                                // The listener is told about the request in both cases.
                                if (listener.shouldAbortPairing()) {
                                    abortBroadcast();
                                }
                                listener.onPairingRequest();
                                break;

                            default:
                                break;
                        }
                    }
                };
            }
        }

        /**
         * Replaces any earlier listener and registers the receiver for discovery, bond, adapter
         * state and pairing actions. Each call should be matched by unregister on the same
         * context.
         */
        public void register(Context context, BluetoothListener listener) {
            if (receiver == null) {
                createReceiver();
            }

            this.listener = listener;
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_FOUND);
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
            filter.setPriority(1000);
            context.registerReceiver(receiver, filter);
        }

        /**
         * Unregisters only when a listener is set, then drops the receiver so the next register
         * builds a new one.
         */
        public void unregister(Context context) {
            if (listener != null) {
                listener = null;
                context.unregisterReceiver(receiver);
                receiver = null;
            }
        }
    }

    /**
     * Events passed on by BluetoothScanner's receiver. They arrive on the main thread, since
     * register calls registerReceiver without a Handler.
     */
    public interface BluetoothListener {
        void onPairingRequest();

        /**
         * Checked before onPairingRequest. Returning true aborts the pairing broadcast for
         * receivers below this one.
         */
        boolean shouldAbortPairing();

        void onStateChanged(boolean enabled);

        void onDeviceFound(BluetoothDevice device);

        void onBondStateChanged(BluetoothDevice device);

        void onDiscoveryFinished();

        void onDiscoveryStarted();
    }

    /**
     * Empty implementation of every callback, so callers override only what they need. Pairing is
     * never aborted.
     */
    public static class BluetoothListenerAdapter implements BluetoothListener {

        @Override
        public void onPairingRequest() {
        }

        @Override
        public boolean shouldAbortPairing() {
            return false;
        }

        @Override
        public void onStateChanged(boolean enabled) {
        }

        @Override
        public void onDeviceFound(BluetoothDevice device) {
        }

        @Override
        public void onBondStateChanged(BluetoothDevice device) {
        }

        @Override
        public void onDiscoveryFinished() {
        }

        @Override
        public void onDiscoveryStarted() {
        }
    }

    /**
     * Only the subnet sweep checks this flag. A UDP probe or gateway probe that is already running
     * finishes normally.
     */
    public void cancelScan() {
        scanCancelled = true;
    }

    /**
     * Runs on the worker thread and stops at the first printer found. It tries the UDP multicast
     * probe, then the gateway on 10019 with a 1 s timeout, then, unless multi is set, a sweep of
     * the gateway's last-octet neighbours. Every result is posted back to the main thread.
     */
    private void searchPrinterTask(WeakReference<ResultCallback> refHolder, boolean multi) {
        final ArrayList<Printer> result = new ArrayList<>();
        // Each receive in the multicast probe waits at most 2 s, so a network with no responding
        // printer spends about 2 s here before the gateway check.
        Printer probe1 = probeUdpPrinter("239.100.100.1", 9000);
        if (probe1 != null) {
            result.add(probe1);
            postPrinterList(result, refHolder);
            return;
        }
        Printer probe2 = connectPrinter(NetworkManager.getInstance().getNetworkState().gateway, 10019, 1000);
        if (probe2 != null) {
            result.add(probe2);
            postPrinterList(result, refHolder);
            return;
        }
        // In multi mode the sweep is skipped and the caller gets onError(null) instead of an empty
        // list.
        if (multi) {
            // 不进行局域网扫描
            ThreadManager.getInstance().runOnMain(() -> notifyError(refHolder));
            return;
        }
        // Splitting on dots gives the octets, and only parts[3] is replaced, so the sweep expects
        // a four-part dotted gateway address.
        final String[] parts = NetworkManager.getInstance().getNetworkState().gateway.split("\\.");
        // 先扫描 188，再从 2 扫到 187，最后从 189 扫到 254
        for (int i = 188; i < 255 && !scanCancelled; i++) {
            // Order of the sweep: i starts at 188, which is probed first and then reset to 1, so
            // the loop's i++ continues at 2. When 187 fails, i is raised to 188 and the loop's i++
            // moves on to 189, ending after 254. That is 253 hosts at 300 ms each, about 76 s when
            // none answers. For gateway x.y.z.1 the first host tried is x.y.z.188.
            parts[3] = "" + i;
            Printer probe3 = connectPrinter(TextUtils.join(".", parts), printPort, 300);
            if (probe3 != null) {
                result.add(probe3);
                break;
            }
            if (i == 188) {
                i = 1;
            }
            if (i == 187) {
                // 跳过188
                i++;
            }
        }
        // Posted even when the list is empty or the sweep was cancelled, so the callback gets an
        // empty list rather than an error when nothing is found.
        postPrinterList(result, refHolder);
    }

    /**
     * The callback is held weakly. If it has been garbage collected, nothing is delivered.
     */
    private static void notifyError(WeakReference<ResultCallback> refHolder) {
        ResultCallback callback = refHolder.get();
        if (callback != null) {
            callback.onError(null);
        }
    }

    private static void notifyPrinterList(WeakReference<ResultCallback> refHolder, ArrayList<Printer> result) {
        ResultCallback callback = refHolder.get();
        if (callback != null) {
            callback.onResult(result);
        }
    }

    /**
     * Switches to the main thread before the callback is touched.
     */
    private void postPrinterList(ArrayList<Printer> result, WeakReference<ResultCallback> refHolder) {
        ThreadManager.getInstance().runOnMain(() -> notifyPrinterList(refHolder, result));
    }

    /**
     * Resets the cancel flag for this search and hands the work to workerHandler. Only a weak
     * reference to the callback is kept across the blocking probes.
     */
    public void searchPrintersAsync(boolean multi, ResultCallback callback) {
        scanCancelled = false;
        final WeakReference<ResultCallback> refHolder = new WeakReference<>(callback);
        workerHandler.post(() -> searchPrinterTask(refHolder, multi));
    }

    /**
     * A printer counts as present when a TCP connect succeeds within timeout milliseconds. The
     * socket is closed at once and no data is exchanged. The result is a network printer of type 2
     * whose name and address are both the host.
     */
    private Printer connectPrinter(String host, int port, int timeout) {
        Socket socket = new Socket();
        try {
            Logger.infoWithArgs(TAG, "connect %s:%s start", host, port);
            socket.connect(new InetSocketAddress(host, port), timeout);
            socket.close();
            Logger.infoWithArgs(TAG, "close %s:%s end", host, port);
            return new Printer(2, host, 1, host, port);
        } catch (Exception e) {
            Logger.logThrowable(e);
            return null;
        }
    }

    /**
     * Sends a fixed payload to the multicast group and waits for a reply. A reply only names a
     * candidate, which receiveUdpPrinter then confirms with a TCP connect.
     */
    public Printer probeUdpPrinter(String address, int port) {
        try {
            Logger.infoWithArgs(TAG, "connect %s:%s start", address, port);
            udpSocket = new DatagramSocket();
            udpSocket.setReuseAddress(true);
            // Each receive blocks for at most 2 s. When the timeout expires it throws
            // SocketTimeoutException, an InterruptedIOException, which receiveUdpPrinter turns
            // into null.
            udpSocket.setSoTimeout(2000);

            InetAddress host = InetAddress.getByName(address);
            // The payload is the UTF-8 bytes of this fixed string, sent as is.
            byte[] data = "eyJjbWQiOiJQaW5nIn0=".getBytes(StandardCharsets.UTF_8);
            DatagramPacket packetOut = new DatagramPacket(data, data.length, host, port);
            udpSocket.send(packetOut);
            Printer printer = receiveUdpPrinter(udpSocket);
            closeUdpSocket();
            Logger.infoWithArgs(TAG, "close %s:%s end", address, port);
            return printer;
        } catch (Exception e) {
            Logger.logThrowable(e);
            closeUdpSocket();
            return null;
        }
    }

    /**
     * Loops over incoming datagrams. Empty ones are skipped, and the first non-empty one decides
     * the result by TCP-connecting to its sender on port 10019 with a 1 s timeout. Each wait is
     * bounded by the socket timeout, but a steady stream of empty packets keeps the loop running.
     */
    public Printer receiveUdpPrinter(DatagramSocket socket) throws IOException {
        Logger.info(TAG, "UDPListen start");
        byte[] message = new byte[1024];
        while (true) {
            DatagramPacket packet = new DatagramPacket(message, message.length);
            try {
                socket.receive(packet);
            } catch (InterruptedIOException e) {
                Logger.logThrowable(e);
                return null;
            }
            // The whole 1024-byte buffer is decoded. trim removes the trailing zero bytes left
            // after a short reply as well as spaces, so a packet of only zeros or blanks counts as
            // empty.
            String text = new String(packet.getData()).trim();
            String ipAddress = packet.getAddress().getHostAddress();
            Logger.infoWithArgs(TAG, "UDP_message: %s", text);
            Logger.info(TAG, "UDP_ipAddress: %s" + ipAddress);
            if (!TextUtils.isEmpty(text)) {
                return connectPrinter(ipAddress, 10019, 1000);
            }
        }
    }

    /**
     * Can be called more than once. It closes only an open socket and always leaves the field
     * null, even when close throws.
     */
    public void closeUdpSocket() {
        try {
            DatagramSocket socket = udpSocket;
            if (socket != null && !socket.isClosed()) {
                udpSocket.close();
            }
            udpSocket = null;
        } catch (Exception e) {
            udpSocket = null;
            Logger.logThrowable(e);
        }
    }

    // 保存和查找模板
    private final static String LOCAL_TEMPLATE_PREFIX = "Template_";

    /**
     * Each template type has one stored TemplateSetting. saveTemplateSetting and
     * getTemplateSetting pick the key by type, and types without a key here are neither saved nor
     * loaded.
     */
    private final static String LOCAL_ORDER_TEMPLATE_SETTING_KEY = "local.order.template.setting";

    private final static String LOCAL_PURCHASE_TEMPLATE_SETTING_KEY = "local.purchase.template.setting";

    private final static String LOCAL_PICKORDER_TEMPLATE_SETTING_KEY = "local.pickorder.template.setting"; // 提货单

    private final static String LOCAL_DELIVERY_TEMPLATE_SETTING_KEY = "local.delivery.template.setting"; // 送货单

    private final static String LOCAL_FINANCE_NEW_TEMPLATE_SETTING_KEY = "local.finance.new.template.setting"; // 客户对账

    private final static String LOCAL_FINANCE_ORDER_TEMPLATE_SETTING_KEY = "local.finance.order.template.setting";

    private final static String LOCAL_SUPPLIER_FINANCE_TEMPLATE_SETTING_KEY = "local.supplier.finance.template.setting"; // 供应商对账打印设置

    private final static String LOCAL_STOCK_ORDER_TEMPLATE_SETTING_KEY = "local.stockorder.template.setting";

    private final static String LOCAL_TRANSFER_TEMPLATE_SETTING_KEY = "local.transfer.template.setting";

    /**
     * The default media size is stored as a decimal string.
     */
    private final static String LOCAL_DEFAULT_TEMPLATE_SIZE_KEY = "local.default.template.size";

    /**
     * Returns 4 when nothing is stored. Integer.parseInt throws if a non-numeric value was written
     * under this key.
     */
    public int getDefaultTemplateSize() {
        return Integer.parseInt(DataManager.getInstance().getStringOrDefault(LOCAL_DEFAULT_TEMPLATE_SIZE_KEY, "4"));
    }

    public void saveDefaultTemplateSize(int type) {
        DataManager.getInstance().putString(LOCAL_DEFAULT_TEMPLATE_SIZE_KEY, "" + type);
    }

    /** The paper size the print settings use becomes the size new templates are built for. */
    public void setMediaSize(int mediaSize) {
        saveDefaultTemplateSize(mediaSize);
    }

    /**
     * Built on each call and never cached: a head with one visible field of type 5 holding the
     * corporation name, an empty body and foot, type 7 and the current default media size.
     */
    private PrintTemplate buildCorpTemplate() {
        Corporation corp = StoreDataUtils.getCorporation();
        PrintTemplate.Head head = new PrintTemplate.Head();
        head.addField(PrintTemplate.Field.newBuilder()
                .setShow(true)
                .setType(5)
                .setName(corp.corpName)
                .build());
        PrintTemplate template = DataManager.getInstance().newPrintTemplate();
        template.head = head;
        template.body = new PrintTemplate.Body();
        template.foot = new PrintTemplate.Foot();
        template.type = 7;
        template.mediaSize = getDefaultTemplateSize();
        return template;
    }

    /**
     * Built on each call: two visible head fields of types 5 and 15 with no values, type 2 and the
     * default media size.
     */
    private PrintTemplate buildReceiptTemplate() {
        PrintTemplate.Head head = new PrintTemplate.Head();
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(5).build());
        head.addField(PrintTemplate.Field.newBuilder().setShow(true).setType(15).build());
        PrintTemplate template = DataManager.getInstance().newPrintTemplate();
        template.head = head;
        template.body = new PrintTemplate.Body();
        template.foot = new PrintTemplate.Foot();
        template.type = 2;
        template.mediaSize = getDefaultTemplateSize();
        return template;
    }

    /**
     * Built on each call with the fixed id 998 and type 18. It has no head, only an empty body and
     * foot.
     */
    private PrintTemplate buildInventoryTemplate() {
        PrintTemplate template = DataManager.getInstance().newPrintTemplate();
        template.templateId = 998L;
        template.body = new PrintTemplate.Body();
        template.foot = new PrintTemplate.Foot();
        template.type = 18;
        template.mediaSize = getDefaultTemplateSize();
        return template;
    }

    /**
     * Types 7, 2 and 18 are built in code and ignore mediaSize. Every other type is read from the
     * cache key Template_<type>_<size>; for example, type 5 size 4 reads Template_5_4. The result
     * is null when nothing was cached.
     */
    public PrintTemplate getTemplateByTypeSize(int type, int mediaSize) {
        if (type == 7) {
            return buildCorpTemplate();
        }
        if (type == 2) {
            return buildReceiptTemplate();
        }
        if (type == 18) {
            return buildInventoryTemplate();
        }
        return (PrintTemplate) DataManager.getInstance().getObject(LOCAL_TEMPLATE_PREFIX + type + '_' + mediaSize, PrintTemplate.class);
    }

    /**
     * Only types 0, 19, 3, 4, 5, 6, 9, 10 and 11 have a key. A setting for any other type is
     * dropped without notice.
     */
    public void saveTemplateSetting(int type, TemplateSetting setting) {
        switch (type) {
            case 0:
                DataManager.getInstance().putObject(LOCAL_ORDER_TEMPLATE_SETTING_KEY, setting);
                break;
            case 19:
                DataManager.getInstance().putObject(LOCAL_PURCHASE_TEMPLATE_SETTING_KEY, setting);
                break;
            case 3:
                DataManager.getInstance().putObject(LOCAL_STOCK_ORDER_TEMPLATE_SETTING_KEY, setting);
                break;
            case 4:
                DataManager.getInstance().putObject(LOCAL_TRANSFER_TEMPLATE_SETTING_KEY, setting);
                break;
            case 5:
                DataManager.getInstance().putObject(LOCAL_DELIVERY_TEMPLATE_SETTING_KEY, setting);
                break;
            case 6:
                DataManager.getInstance().putObject(LOCAL_PICKORDER_TEMPLATE_SETTING_KEY, setting);
                break;
            case 9:
                DataManager.getInstance().putObject(LOCAL_SUPPLIER_FINANCE_TEMPLATE_SETTING_KEY, setting);
                break;
            case 10:
                DataManager.getInstance().putObject(LOCAL_FINANCE_NEW_TEMPLATE_SETTING_KEY, setting);
                break;
            case 11:
                DataManager.getInstance().putObject(LOCAL_FINANCE_ORDER_TEMPLATE_SETTING_KEY, setting);
                break;
            default:
                break;
        }
    }

    /**
     * Never returns null: an unknown type or an empty store yields a new TemplateSetting.
     * ensureDefaultTemplates treats a slot as empty when getTemplateId returns 0.
     */
    public TemplateSetting getTemplateSetting(int type) {
        TemplateSetting setting = new TemplateSetting();
        switch (type) {
            case 0:
                setting = (TemplateSetting) DataManager.getInstance().getObject(LOCAL_ORDER_TEMPLATE_SETTING_KEY, TemplateSetting.class);
                break;

            case 19:
                setting = (TemplateSetting) DataManager.getInstance().getObject(LOCAL_PURCHASE_TEMPLATE_SETTING_KEY, TemplateSetting.class);
                break;

            case 3:
                setting = (TemplateSetting) DataManager.getInstance().getObject(LOCAL_STOCK_ORDER_TEMPLATE_SETTING_KEY, TemplateSetting.class);
                break;

            case 4:
                setting = (TemplateSetting) DataManager.getInstance().getObject(LOCAL_TRANSFER_TEMPLATE_SETTING_KEY, TemplateSetting.class);
                break;

            case 5:
                setting = (TemplateSetting) DataManager.getInstance().getObject(LOCAL_DELIVERY_TEMPLATE_SETTING_KEY, TemplateSetting.class);
                break;

            case 6:
                setting = (TemplateSetting) DataManager.getInstance().getObject(LOCAL_PICKORDER_TEMPLATE_SETTING_KEY, TemplateSetting.class);
                break;

            case 9:
                setting = (TemplateSetting) DataManager.getInstance().getObject(LOCAL_SUPPLIER_FINANCE_TEMPLATE_SETTING_KEY, TemplateSetting.class);
                break;

            case 10:
                setting = (TemplateSetting) DataManager.getInstance().getObject(LOCAL_FINANCE_NEW_TEMPLATE_SETTING_KEY, TemplateSetting.class);
                break;

            case 11:
                setting = (TemplateSetting) DataManager.getInstance().getObject(LOCAL_FINANCE_ORDER_TEMPLATE_SETTING_KEY, TemplateSetting.class);
                break;
            default:
                break;
        }
        return setting == null ? new TemplateSetting() : setting;
    }

    /**
     * The key appends the char '_' to a string, so type 3 size 1 gives Template_3_1. Passing null
     * removes the entry, which is how deletion and stale-template cleanup empty a slot.
     */
    public void saveTemplateByTypeSize(int type, int size, PrintTemplate template) {
        String key = LOCAL_TEMPLATE_PREFIX + type + '_' + size;
        if (template != null) {
            DataManager.getInstance().putObject(key, template);
        } else {
            DataManager.getInstance().remove(key);
        }
    }

    /**
     * Keeps templates that match both type and size and sorts them newest first with
     * templateByCreateTimeDesc. The result is a new list, empty rather than null when nothing
     * matches.
     */
    public List<PrintTemplate> filterTemplates(List<PrintTemplate> templates, int type, int size) {
        List<PrintTemplate> filtered = new ArrayList<>();
        for (PrintTemplate template : templates) {
            if (template.mediaSize == size && template.type == type) {
                filtered.add(template);
            }
        }
        Collections.sort(filtered, templateByCreateTimeDesc);
        return filtered;
    }

    /**
     * Fills only empty slots (id 0) for the types in templateTypes across sizes 0 to 5, so an
     * existing choice is never overwritten. It returns at once when needsTemplateSetup finds the
     * required slots set. Among the matches, the first industryOption template wins, otherwise the
     * newest. Example: for type 0 size 1, templates created at 300 (plain) and 100 (industry) sort
     * as [300, 100], and the one from 100 is chosen.
     */
    public void ensureDefaultTemplates(List<PrintTemplate> templates) {
        if (!needsTemplateSetup()) {
            return;
        }
        int[] sizes = {0, 1, 2, 3, 4, 5};
        for (int type : templateTypes) {
            TemplateSetting setting = getTemplateSetting(type);
            for (int size : sizes) {
                if (setting.getTemplateId(size) == 0) {
                    List<PrintTemplate> filtered = filterTemplates(templates, type, size);
                    if (filtered != null && !filtered.isEmpty()) {
                        int index = 0;
                        for (int i = 0; i < filtered.size(); i++) {
                            if (filtered.get(i).industryOption) {
                                index = i;
                                break;
                            }
                        }
                        PrintTemplate temp = filtered.get(index);
                        setting.setTemplateId(size, temp.templateId);
                        saveTemplateByTypeSize(type, size, temp);
                    }
                }
            }
            // Each type's setting is saved even when no slot changed.
            saveTemplateSetting(type, setting);
        }
    }

    /**
     * True when the order or stock settings are not allSet(), when any of delivery, pick,
     * transfer, supplier finance, finance and finance order lacks a size 4 template, or when
     * finance or finance order lacks size 3. Other sizes of those types do not trigger setup.
     */
    private boolean needsTemplateSetup() {
        TemplateSetting order = getTemplateSetting(0);
        TemplateSetting stockOrder = getTemplateSetting(3);
        TemplateSetting deliveryOrder = getTemplateSetting(5);
        TemplateSetting pickOrder = getTemplateSetting(6);
        TemplateSetting transferOrder = getTemplateSetting(4);

        TemplateSetting finance = getTemplateSetting(10);
        TemplateSetting financeOrder = getTemplateSetting(11);
        TemplateSetting supplierFinance = getTemplateSetting(9);
        return !(order.allSet() && stockOrder.allSet()) ||
                (deliveryOrder.getTemplateId(4) == 0 ||
                        pickOrder.getTemplateId(4) == 0 ||
                        transferOrder.getTemplateId(4) == 0 ||
                        supplierFinance.getTemplateId(4) == 0 ||
                        finance.getTemplateId(4) == 0 ||
                        financeOrder.getTemplateId(4) == 0 ||
                        finance.getTemplateId(3) == 0 ||
                        financeOrder.getTemplateId(3) == 0);
    }

    /**
     * Shows a toast only for a non-zero count. Callers pass String.valueOf of a map value, so a
     * missing delCount arrives as "null", fails to parse and counts as 0.
     */
    public void showDeletedCount(String delCount) {
        int count = 0;
        try {
            if (!TextUtils.isEmpty(delCount)) {
                count = Integer.parseInt(delCount);
            }
        } catch (Exception ignored) {
        }

        if (count != 0) {
            ToastUtils.showShort(OperatorConfig.getInstance().getContext()
                    .getString(StringIds.product_info_change_not_print,
                            count));
        }
    }

    /**
     * The field that is set depends on getDefaultPrinterType(), not on printer.type: default type
     * 2 sends addr:port, and any other type sends the name. This also applies to the deliver
     * printer in saveDevicePrintSetting2.
     */
    public PrinterTarget toPrinterTarget(Printer printer) {
        PrinterTarget target = new PrinterTarget();
        if (getDefaultPrinterType() == 2) {
            target.address = printer.addr + ":" + printer.port;
        } else {
            target.name = printer.name;
        }
        return target;
    }

    /**
     * Inner class serialized into the printerTypeItems list. toPrinterTarget fills address or
     * name, and the caller sets type.
     */
    class PrinterTarget {
        public String address;
        /**
         * 蓝牙是名字，网络打印机是地址
         */
        public String name;
        /**
         * 打印类型，1： 默认打印机，（大票）；2: 标签打印机，3：送货单打印机
         */
        public int type;

    }

    /**
     * Picks the HTML page for a template. Types 0, 3, 4, 5 and 6 use a width page with _v2
     * appended, types 9, 10 and 11 use the finance list, 7 the receipt list and 2 the receipt.
     * Example: type 5 with media size 1 gives template_w80mm_v2.html.
     */
    public String getTemplateHtmlName(PrintTemplate template) {
        int type = template.getType();
        String name = "";
        if (type != 0 && template.getType() != 3 && template.getType() != 4 && template.getType() != 5
                && template.getType() != 6) {
            if (template.getType() != 10 && template.getType() != 11 && template.getType() != 9) {
                if (template.getType() == 7) {
                    name = "template_receipt_list";
                } else if (template.getType() == 2) {
                    name = "template_receipt";
                }
            } else {
                name = "template_finance_list";
            }
        } else {
            int mediaSize = template.getMediaSize();
            if (mediaSize == 0) {
                name = "template_w58mm";
            } else if (mediaSize == 1) {
                name = "template_w80mm";
            } else if (mediaSize == 2) {
                name = "template_w120mm";
            } else if (mediaSize == 4) {
                name = "template_w241mm";
            }
            name = name + "_v2";
        }
        return String.format("%s.html", name);
    }

    /**
     * Fetches one template by id. notifyTemplate passes the response data, cast to PrintTemplate,
     * to the callback.
     */
    public Disposable getTemplate(final long templateId, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("templateId", templateId);
        return (apiProvider.get())
                .getTemplate(KpOperatorApiManager.create(params)).compose(createFetchFunction())
                .subscribe(r -> notifyTemplate(callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    /**
     * The map step runs the optional TransformCallback on the list before the result moves to the
     * main thread. notifyList then passes the list data to the callback, which may be null. The
     * error consumer receives a flag that is false in offline mode.
     */
    public Disposable getTemplateList2(ResultCallback callback) {
        HashMap<String, Object> billMap = new HashMap<>();
        return (apiProvider.get())
                .getTemplateList(KpOperatorApiManager.create(billMap))
                .subscribeOn(scheduler)
                .map(d -> transformList(callback, (ApiRespList) d))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> notifyList(callback, r),
                        new SimpleErrorConsumer(callback, !OperatorConfig.isOfflineMode()));
    }

    private static void notifyTemplate(ResultCallback callback, ApiResp r) {
        PrintTemplate template = (PrintTemplate) r.data;
        callback.onResult(template);
    }

    /**
     * On success, onTemplateDeleted also removes the template from its setting and from the cache
     * for its type and size.
     */
    public Disposable deleteTemplate(PrintTemplate template, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("templateId", template.templateId);
        return (apiProvider.get())
                .delTemplate(KpOperatorApiManager.create(params)).compose(createFetchFunction())
                .subscribe(r -> onTemplateDeleted(template, callback, r), new SimpleErrorConsumer(callback));
    }

    /**
     * The callback receives the response data as a Long.
     */
    public Disposable savePreview(PrintTemplate template, ResultCallback callback) {
        return (apiProvider.get())
                .savePreviewTemplate(template).compose(createFetchFunction())
                .subscribe(r -> notifyPreview(callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    public Disposable saveTemplate2(PrintTemplate template, ResultCallback callback) {
        return (apiProvider.get())
                .saveTemplate(template).compose(createFetchFunction())
                .subscribe(r -> notifyTemplateSaved(callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    /**
     * Type 15 templates update the two stored deliver templates, and all others go through the
     * per-type local sync.
     */
    public void syncTemplates(List<PrintTemplate> templates) {
        syncDeliverTemplates(Stream.of(templates).filter(item -> item.type == 15).toList());
        syncLocalTemplates(Stream.of(templates).filter(item -> item.type != 15).toList());
    }

    /**
     * Each stored deliver template is replaced by the server copy with the same id. If nothing was
     * stored, or the server list no longer has that id, null is saved and the stored copy is
     * cleared.
     */
    private void syncDeliverTemplates(List<PrintTemplate> templates) {
        PrintTemplate cloudTemplate = getDeliverCloudTemplate();
        PrintTemplate template = getDeliverTemplate();
        saveDeliverCloudTemplate(findSameTemplate(cloudTemplate, templates));
        saveDeliverTemplateType(findSameTemplate(template, templates));
    }

    /**
     * Matches by templateId only and returns the first hit or null. A null input returns null
     * without scanning.
     */
    private PrintTemplate findSameTemplate(PrintTemplate template, List<PrintTemplate> templates) {
        PrintTemplate result = null;
        if (template != null) {
            long templateId = template.templateId;
            result = Stream.of(templates)
                    .filter(item -> item.templateId == templateId).findFirst().orElse(null);
        }
        return result;
    }

    /**
     * For each configured type, cached templates whose id matches the setting's slot for their
     * size are refreshed from the server copy. For the order-like types, a cached template the
     * server no longer lists is removed from cache. A replacement of the same type and media size
     * is cached and written into the setting when one exists; otherwise the slot's cache stays empty.
     */
    private void syncLocalTemplates(List<PrintTemplate> templates) {
        for (int type : templateTypes) {
            TemplateSetting setting = getTemplateSetting(type);
            for (PrintTemplate template : templates) {
                // A matching id refreshes the cache with the server copy, stored under that
                // template's own type and media size.
                if (setting.getTemplateId(template.mediaSize) == template.templateId) {
                    saveTemplateByTypeSize(template.type, template.mediaSize, template);
                }
            }
            // 其它类型先找到ID,再在本地查找替换
            if (type == 0 ||
                    type == 19 ||
                    type == 3 ||
                    type == 4 ||
                    type == 5 ||
                    type == 6) {
                // Only sizes 0 to 4 are checked here.
                for (int mediaSize : mediaSizes) {
                    PrintTemplate local = getTemplateByTypeSize(type, mediaSize);
                    if (local == null) {
                        continue;
                    }
                    // A cached template is kept only if its id is still in the server list.
                    // Otherwise its slot is emptied and refilled from the first entry of the same
                    // type and size in server order, which is not necessarily the newest.
                    boolean hasLocalTemplate = false;
                    for (PrintTemplate template : templates) {
                        if (template.templateId == local.templateId) {
                            hasLocalTemplate = true;
                            break;
                        }
                    }
                    if (!hasLocalTemplate) {
                        PrintTemplate replacement = null;
                        // The slot is cleared before the search, so when no replacement exists it
                        // stays empty while the setting still holds the old id.
                        saveTemplateByTypeSize(type, mediaSize, null);
                        for (PrintTemplate template : templates) {
                            if (template.mediaSize == mediaSize && template.type == type) {
                                replacement = template;
                                break;
                            }
                        }
                        if (replacement != null) {
                            saveTemplateByTypeSize(type, mediaSize, replacement);
                            setting.setTemplateId(mediaSize, replacement.templateId);
                            saveTemplateSetting(type, setting);
                        }
                    }
                }
            }
        }
    }

    /**
     * Type 15 templates are excluded from default filling; syncTemplates handles them as deliver
     * templates.
     */
    public void syncTemplatesFromList(List<PrintTemplate> templates) {
        ensureDefaultTemplates(Stream.of(templates).filter(item -> item.type != 15).toList());
    }

    /**
     * A null industryLabel sends no customType, true sends 1 and false sends 0. The response goes
     * to applyLabelTemplates as the local (type 1) list.
     */
    public Disposable loadLocalLabelTemplateList(boolean select, Boolean industryLabel, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        if (industryLabel != null) {
            //customType	否	number	数据分类 0. 默认  1. 定制标签
            params.put("customType", industryLabel ? 1 : 0);
        }
        return apiProvider.get().getLocalLabelTemplateList(KpOperatorApiManager.create(params)).compose(createFetchFunction())
                .subscribe(r -> applyLabelTemplates(1, select, (ApiRespList) r, callback), new SimpleErrorConsumer(callback));
    }

    /**
     * The response is stored in labelTemplates before the callback runs, and the callback must not
     * be null.
     */
    public Disposable getRecentTemplate(long corpId, int type, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("corpId", corpId);
        params.put("orderType", type);
        return (apiProvider.get())
                .getRecentTemplate(KpOperatorApiManager.create(params)).compose(createFetchFunction())
                .subscribe(r -> saveLabelTemplateList(callback, (ApiRespList) r), new SimpleErrorConsumer(callback));
    }

    /**
     * Also uses the shared KpOperatorApiManager api. The callback receives a SharePdfRes.
     */
    public Disposable getSharePdf(SharePdfRequest req, ResultCallback callback) {
        return (KpOperatorApiManager.getInstance().getKpApi())
                .getPdfPaifa(req).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> notifySharePdf(callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    /**
     * The response data is passed to dispatchResult as a raw List.
     */
    public Disposable getDeliverPrintInfo(long orderId, int printNumber, long templateId, int type,
                                                            String deviceNo, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("printNumber", printNumber);
        params.put("orderId", orderId);
        params.put("templateId", templateId);
        params.put("type", type);
        params.put("deviceNo", deviceNo);
        return (apiProvider.get())
                .getDeliverPrintInfo(KpOperatorApiManager.create(params)).compose(createFetchFunction())
                .subscribe(r -> dispatchResult(callback, (List) ((ApiResp) r).data), new SimpleErrorConsumer(callback));
    }

    /**
     * Defaults to 2, the network printer type, when nothing is stored.
     */
    public int getDefaultPrinterType() {
        return Integer.parseInt(DataManager.getInstance().getStringOrDefault("local.default.printer.type", "2"));
    }

    public void saveDefaultPrinterType(int type) {
        DataManager.getInstance().putObject("local.default.printer.type", type);
    }

    public Printer getDefaultPrinter() {
        return getDefaultPrinterByType(getDefaultPrinterType());
    }

    /**
     * Type 1 reads the stored Bluetooth printer and type 2 the network printer; any other type
     * returns null.
     */
    public Printer getDefaultPrinterByType(int type) {
        Printer result = null;
        if (type == 1) {
            result = (Printer) DataManager.getInstance().getObject("local.default.bt.printer", Printer.class);
        } else if (type == 2) {
            result = (Printer) DataManager.getInstance().getObject("local.default.wifi.printer", Printer.class);
        }
        return result;
    }

    /**
     * Writes the deliver printer keys that getDeliverPrinterByType reads and makes the printer's
     * type the deliver print type. A type other than 1 or 2 is not stored, but its type is still
     * saved.
     */
    public void saveDefaultPrinter(Printer printer) {
        if (printer.type == 1) {
            DataManager.getInstance().putObject("local.deliver.local.bt.printer", printer);
        } else if (printer.type == 2) {
            DataManager.getInstance().putObject("local.deliver.local.wifi.printer", printer);
        }
        saveDeliverPrintType(printer.type);
    }

    public void saveDeliverPrintType(int type) {
        DataManager.getInstance().putObject("local.deliver.local.print.type", type);
    }

    /**
     * Writes the default printer keys that getDefaultPrinterByType reads and makes printer.type
     * the default type. A type other than 1 or 2 is not stored, but its type is still saved.
     */
    public void saveDefaultPrinterSetting(Printer printer) {
        if (printer.type == 1) {
            DataManager.getInstance().putObject("local.default.bt.printer", printer);
        } else if (printer.type == 2) {
            DataManager.getInstance().putObject("local.default.wifi.printer", printer);
        }
        saveDefaultPrinterType(printer.type);
    }

    /**
     * Shortcut for a remote print of one order. pushRemotePrint2 fills in the corporation and
     * sender.
     */
    public Disposable cloudPrint(long orderId, int orderType, ResultCallback callback) {
        RemotePrintReq req = new RemotePrintReq();
        req.orderId = orderId;
        req.orderType = orderType;
        return pushRemotePrint2(req, callback);
    }

    /**
     * Overwrites corpId and taskSenderId on the request before sending, so callers need not set
     * them.
     */
    public Disposable pushRemotePrint2(RemotePrintReq req, ResultCallback callback) {
        req.corpId = corpInfoProvider.get().getCorpId();
        req.taskSenderId = UserSession.getInstance().getStaffId();
        return apiProvider.get().pushRemotePrint(req).compose(createFetchFunction())
                .subscribe(r -> handlePrintSignal(req, callback, r), new SimpleErrorConsumer(callback));
    }

    /**
     * The toast appears only when printModel is 0 and there is no callback. With a callback, the
     * response is passed on instead.
     */
    private static void handlePrintSignal(RemotePrintReq req, ResultCallback callback, ApiVoidResp r) {
        if (req.printModel == 0 && callback == null) {
            ToastUtils.showShortRes(StringIds.remote_printer_has_received_the_print_signal);
        }
        if (callback != null) {
            callback.onResult(r);
        }
    }

    /**
     * corpId is set from the current corporation before sending. A null callback is allowed, here
     * and in the supplier variant below.
     */
    public Disposable pushFinancePrint(FinanceCloudPrintReq req, ResultCallback callback) {
        req.corpId = corpInfoProvider.get().getCorpId();
        return apiProvider.get().pushRemoteFinancePrint(req).compose(createFetchFunction())
                .subscribe(r -> notifyVoidResult(callback, r), new SimpleErrorConsumer(callback));
    }

    public Disposable pushSupplierFinancePrint(FinanceCloudPrintReq req, ResultCallback callback) {
        req.corpId = corpInfoProvider.get().getCorpId();
        return apiProvider.get().pushRemoteSupplierFinancePrint(req)
                .compose(createFetchFunction())
                .subscribe(r -> notifyVoidResult(callback, r), new SimpleErrorConsumer(callback));
    }

    /**
     * Uses the stored deliver print type, 2 by default, to pick the Bluetooth or network deliver
     * printer.
     */
    public Printer getDeliverPrinter() {
        return getDeliverPrinterByType(getDeliverPrintType());
    }

    public Printer getDeliverPrinterByType(int printType) {
        Printer result = null;
        if (printType == 1) {
            result = (Printer) DataManager.getInstance().getObject("local.deliver.local.bt.printer", Printer.class);
        } else if (printType == 2) {
            result = (Printer) DataManager.getInstance().getObject("local.deliver.local.wifi.printer", Printer.class);
        }
        return result;
    }

    /**
     * Defaults to 2 when unset, like getDefaultPrinterType.
     */
    public int getDeliverPrintType() {
        return Integer.parseInt(DataManager.getInstance().getStringOrDefault("local.deliver.local.print.type", "2"));
    }

    /**
     * Reads the label printer address from PrinterAddressStore. batchLabelGenerate2 dereferences
     * the result, so that path needs a stored address.
     */
    public PrinterAddress getBluetoothAddress() {
        return PrinterAddressStore.loadPrinterAddress(OperatorConfig.getInstance().getContext());
    }

    public LabelPrintTemplate getCloudLabelTemplate() {
        return (LabelPrintTemplate) DataManager.getInstance().getObject("local.label.print.cloud.template", LabelPrintTemplate.class);
    }

    public LabelPrintTemplate getLocalLabelTemplate() {
        return (LabelPrintTemplate) DataManager.getInstance().getObject("local.label.print.local.template", LabelPrintTemplate.class);
    }

    public CloudPrinter getServiceCloudPrinter() {
        return (CloudPrinter) DataManager.getInstance().getObjectWithFlag("local.service.printer", CloudPrinter.class, false);
    }

    public OldLabelPrintTemplate getOldLabelTemplate() {
        return (OldLabelPrintTemplate) DataManager.getInstance().getObject("local.label.print.template.type", OldLabelPrintTemplate.class);
    }

    public PrintTemplate getDeliverCloudTemplate() {
        return (PrintTemplate) DataManager.getInstance().getObjectWithFlag("local.deliver.print.cloud.template", PrintTemplate.class, false);
    }

    public void saveDeliverCloudTemplate(PrintTemplate template) {
        DataManager.getInstance().putObjectWithFlag("local.deliver.print.cloud.template", template, false);
    }

    public PrintTemplate getDeliverTemplate() {
        return (PrintTemplate) DataManager.getInstance().getObjectWithFlag("local.deliver.print.template.type", PrintTemplate.class, false);
    }

    public void saveDeliverTemplateType(PrintTemplate template) {
        DataManager.getInstance().putObjectWithFlag("local.deliver.print.template.type", template, false);
    }

    /**
     * Defaults to 1, which getDeliverTemplateByType treats as a request for the local deliver
     * template; 0 selects the cloud one.
     */
    public int getDeliverPrintSettingType() {
        return Integer.parseInt(
                DataManager.getInstance().getStringForCurrentUser(
                        "local.deliver.print.setting.type", false, String.valueOf(1)));
    }

    public void saveDeliverPrintSettingType(int type) {
        DataManager.getInstance().putObjectWithFlag("local.deliver.print.setting.type", type, false);
    }

    public CloudPrinter getDeliverCloudPrinter() {
        return (CloudPrinter) DataManager.getInstance().getObjectWithFlag("local.deliver.cloud.printer", CloudPrinter.class, false);
    }

    public void saveDeliverCloudPrinter(CloudPrinter printer) {
        DataManager.getInstance().putObjectWithFlag("local.deliver.cloud.printer", printer, false);
    }

    /**
     * The response goes to applyLabelTemplates as the cloud (type 0) list.
     */
    public Disposable getCloudTemplateList2(boolean select, ResultCallback callback) {
        return apiProvider.get().getCloudTemplateList(KpOperatorApiManager.create(new HashMap<>())).compose(createFetchFunction())
                .subscribe(r -> applyLabelTemplates(0, select, (ApiRespList) r, callback), new SimpleErrorConsumer(callback));
    }

    public Disposable addOrUpdateCloudTemplate2(LabelPrintTemplate template, ResultCallback callback) {
        return (apiProvider.get())
                .addOrUpdateCloudTemplate(template).compose(createFetchFunction())
                .subscribe(r -> dispatchResult(callback, r), new SimpleErrorConsumer(callback));
    }

    public Disposable deleteCloudTemplate2(LabelPrintTemplate template, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("templateId", template.templateId);
        return (apiProvider.get())
                .deleteCloudTemplate(KpOperatorApiManager.create(params)).compose(createFetchFunction())
                .subscribe(r -> dispatchResult(callback, r), new SimpleErrorConsumer(callback));
    }

    /**
     * Looks up a cloud printer by device number. A null callback skips delivery.
     */
    public Disposable findCloudPrinter2(String deviceNo, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceNo", deviceNo);
        return (apiProvider.get())
                .findCloudPrinter(KpOperatorApiManager.create(params)).compose(createFetchFunction())
                .subscribe(r -> notifyCloudPrinter(callback, (ApiResp) r), new SimpleErrorConsumer(callback));
    }

    /**
     * onBindResult reads deviceId from the response's extend map and renames any stored printer
     * with that id.
     */
    public Disposable bindCloudPrinter(BindCloudPrinterReq req,
                                                         ResultCallback callback) {
        return (apiProvider.get())
                .bindRemoteDevice(req).compose(createFetchFunction())
                .subscribe(resp -> onBindResult(req, callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Endpoint choice: a templateId whose decimal form starts with 1035, such as 103500, uses
     * customLabelPrint for printerType 2 and genProductLabel otherwise. Other ids use
     * genProductLabelV2 for printerType 2 and genProductLabel otherwise. Both paths show the
     * delCount toast and pass the list data on.
     */
    public Disposable genProductLabel2(GenPrintLabelRequest req, ResultCallback callback) {
        if (String.valueOf(req.templateId).startsWith("1035")) {
            return (req.printerType == 2 ?
                    (apiProvider.get())
                            .customLabelPrint(req) : (apiProvider.get())
                    .genProductLabel(req)).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> onGenLabelListZ(callback, (ApiRespList) r), new SimpleErrorConsumer(callback));

        } else {
            return (req.printerType == 2 ?
                    (apiProvider.get())
                            .genProductLabelV2(req) : (apiProvider.get()
            ).genProductLabel(req)).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(r -> onGenProductLabelList(callback, (ApiRespList) r), new SimpleErrorConsumer(callback));
        }
    }

    /**
     * Needs a stored label printer address and a local label template, both dereferenced. The
     * printer name decides the kind: mixture names get printerType 1 with mixture set, network
     * names get printerType 2 with the name as deviceSn, and others get 0. If a name is both
     * kinds, deviceSn ends up as the name and printerType stays 1. customType templates always use
     * the custom batch endpoint.
     */
    public Disposable batchLabelGenerate2(List productLabels,
                                                            ResultCallback callback) {
        BatchGenerateProductLabelReq r = new BatchGenerateProductLabelReq();
        r.productLabels = productLabels;
        r.corpId = corpInfoProvider.get().getCorpId();
        PrinterAddress address = getBluetoothAddress();
        boolean useBluetooth = BluetoothNameChecker.isMixture(address.name);
        BluetoothNameChecker.resolveModel(address.name);
        LabelPrintTemplate template = getLocalLabelTemplate();
        r.templateId = template.templateId;
        r.customType = template.customType;
        if (useBluetooth) {
            r.deviceSn = BluetoothNameChecker.getDeviceSn(address.name);
            r.mixture = true;
        }
        boolean isWifiPrint = BluetoothNameChecker.isNetworkPrinter(address.name);
        if (isWifiPrint) {
            r.deviceSn = address.name;
        }
        r.printerType = useBluetooth ? 1 : (isWifiPrint ? 2 : 0);
        r.bluetoothName = address.name;
        return (r.customType ? apiProvider.get().batchCustomLabelPrint(r)
                : isWifiPrint ? apiProvider.get().batchLabelGenerateV2(r)
                : apiProvider.get().batchLabelGenerate(r))
                .compose(createFetchFunction())
                .subscribe(resp -> onGenLabelList(callback, (ApiRespList) resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Uses the stored cloud label template and label cloud printer, and both must exist.
     * onDeleteResult shows any delCount toast and passes an empty ApiVoidResp instead of the
     * response.
     */
    public Disposable batchCloudLabelPrint2(List productLabels, ResultCallback callback) {
        BatchGenerateProductLabelReq r = new BatchGenerateProductLabelReq();
        r.productLabels = productLabels;
        r.corpId = corpInfoProvider.get().getCorpId();
        r.templateId = getCloudLabelTemplate().templateId;
        r.deviceSn = getLabelServiceCloudPrinter().deviceNo;
        return (apiProvider.get())
                .batchCloudLabelPrint(r).compose(createFetchFunction())
                .subscribe(resp -> onDeleteResult(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
    }

    /**
     * As in batchCloudLabelPrint2, the caller receives an empty ApiVoidResp, not the response.
     */
    public Disposable cloudPrintLabel2(GenPrintLabelRequest req, ResultCallback callback) {
        return apiProvider.get().cloudPrintLabel(req).subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> onDeleteResultDefault(callback, (ApiResp) resp), new SimpleErrorConsumer(callback));
    }

    public Disposable loadLocalLabelTemplates(boolean select, ResultCallback callback) {
        return loadLocalLabelTemplateList(select, null, callback);
    }

    /**
     * Reads the corp setting from the offline registry in offline mode and from the sync manager
     * otherwise.
     */
    public int getMiniBarcodeType2() {
        if (OperatorConfig.isOfflineMode()) {
            return OfflineManagerRegistry.getInstance().getCorpManager().getCorpSettingRead().getMiniBarcodeType();
        }
        return AppManager.getInstance().getSyncManager().getCorpSettingRead().getMiniBarcodeType();
    }

    /**
     * Lists the old-style label templates. When select is true, handleLabelTemplateList keeps the
     * stored selection in step with the list.
     */
    public Disposable getLabelPrintTemplateList(boolean select, ResultCallback callback) {
        return (apiProvider.get())
                .labelPrintTemplateList(KpOperatorApiManager.create(new HashMap<>())).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> handleLabelTemplateList(select, callback, (ApiRespList) resp), new SimpleErrorConsumer(callback));
    }

    /**
     * devicePrintType is put into the request even when null. storedPrinterType limits which stored printers
     * may be cleared: null checks all three, and 1, 2 and 3 check only the service, label and
     * deliver printer.
     */
    public Disposable getCloudPrinterList2(Integer type, Integer storedPrinterType, ResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("devicePrintType", type);
        return (apiProvider.get())
                .getCloudPrinterList(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> onCloudPrinterListed(storedPrinterType, callback, (ApiRespList) r), new SimpleErrorConsumer(callback));
    }

    /**
     * 列表里面没有了，就移除
     */
    private void removeMissingPrinters(Integer storedPrinterType, List<CloudPrinter> printers) {
        // Returns early when nothing is stored. A stored printer is cleared only if its deviceId
        // is absent from the list and storedPrinterType allows it, so an empty list clears every
        // permitted stored printer.
        CloudPrinter printer = getServiceCloudPrinter();
        CloudPrinter printer2 = getLabelServiceCloudPrinter();
        CloudPrinter printer3 = getDeliverCloudPrinter();
        if (printer == null && printer2 == null && printer3 == null) {
            return;
        }
        boolean found = false;
        boolean found2 = false;
        boolean found3 = false;
        for (int i = 0; i < printers.size(); ++i) {
            if (printer != null && printer.deviceId == printers.get(i).deviceId) {
                found = true;
            }
            if (printer2 != null && printer2.deviceId == printers.get(i).deviceId) {
                found2 = true;
            }
            if (printer3 != null && printer3.deviceId == printers.get(i).deviceId) {
                found3 = true;
            }
        }
        if (!found && printer != null && (storedPrinterType == null || storedPrinterType == 1)) {
            saveServiceCloudPrinter(null);
        }
        if (!found2 && printer2 != null && (storedPrinterType == null || storedPrinterType == 2)) {
            saveLabelServicePrinter(null);
        }
        if (!found3 && printer3 != null && (storedPrinterType == null || storedPrinterType == 3)) {
            saveDeliverCloudPrinter(null);
        }
    }

    /**
     * On the first call with nothing stored, it chooses 1 when no label cloud printer is stored
     * and 0 otherwise. It saves that choice, so later calls return it unchanged.
     */
    public int getLabelPrintSettingType() {
        int type = 0;
        String saveValue = DataManager.getInstance().getStoredValue("local.label.print.setting.type", false);
        if (TextUtils.isEmpty(saveValue)) {
            type = getLabelServiceCloudPrinter() == null ? 1 : 0;
            saveLabelPrintSettingType(type);
        } else {
            type = Integer.parseInt(saveValue);
        }
        return type;
    }

    /**
     * In this class it is called only from getRecentTemplate, with that call's callback.
     */
    private void saveLabelTemplateList(ResultCallback callback, ApiRespList resp) {
        labelTemplates = resp;
        callback.onResult(resp);
    }

    public void saveLabelPrintSettingType(int type) {
        DataManager.getInstance().putObjectWithFlag("local.label.print.setting.type",
                type, false);
    }

    public void saveLabelCloudTemplate(LabelPrintTemplate labelPrintTemplate) {
        DataManager.getInstance().putObject("local.label.print.cloud.template",
                labelPrintTemplate);
    }

    public void saveLabelLocalTemplate(LabelPrintTemplate template) {
        DataManager.getInstance().putObject("local.label.print.local.template",
                template);
    }

    public CloudPrinter getLabelServiceCloudPrinter() {
        return (CloudPrinter) DataManager.getInstance().getObjectWithFlag("local.label.service.printer",
                CloudPrinter.class, false);
    }

    public void saveLabelServicePrinter(CloudPrinter labelServiceCloudPrinter) {
        DataManager.getInstance().putObjectWithFlag("local.label.service.printer",
                labelServiceCloudPrinter, false);
    }

    /**
     * Starts from paramsProvider's map and adds the print fields. printNumber is filled from the
     * type argument, and systemType is fixed at 0.
     */
    public Disposable deliverCloudPrint2(long orderId, int type, final long deviceId, long
            templateId, ResultCallback callback) {
        Map<String, Object> params = paramsProvider.get();
        params.put("printNumber", type);
        params.put("orderId", orderId);
        params.put("templateId", templateId);
        params.put("deviceId", deviceId);
        params.put("systemType", 0);
        return (apiProvider.get())
                .deliverCloudPrint(KpOperatorApiManager.create(params)).compose(createFetchFunction())
                .subscribe(resp -> dispatchResult(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * On success, the stored service, deliver and label printers with this deviceId take the new
     * printer name.
     */
    public Disposable updateDdeConfig(CloudPrinter printer, ResultCallback callback) {
        return (apiProvider.get())
                .updateDdeShiConfig(printer).compose(createFetchFunction())
                .subscribe(r -> onCloudPrinterUpdated(printer, callback, r), new SimpleErrorConsumer(callback));
    }

    public Disposable updateRemoteDevice2(long deviceId, String printerName, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        params.put("printerName", printerName);
        return (apiProvider.get())
                .updateRemoteDevice(KpOperatorApiManager.create(params)).compose(createFetchFunction())
                .subscribe(r -> onPrinterUpdated(deviceId, printerName, callback, r), new SimpleErrorConsumer(callback));
    }

    private void onPrinterUpdated(long deviceId, String printerName, ResultCallback callback, ApiVoidResp r) {
        updatePrinterName(deviceId, printerName);
        callback.onResult(r);
    }

    /**
     * Each of the three stored slots is checked on its own, so a device saved in several slots is
     * renamed in all of them.
     */
    private void updatePrinterName(long deviceId, String printerName) {
        CloudPrinter printer = getServiceCloudPrinter();
        if (printer != null && printer.deviceId == deviceId) {
            printer.printerName = printerName;
            saveServiceCloudPrinter(printer);
        }
        CloudPrinter printer1 = getDeliverCloudPrinter();
        if (printer1 != null && printer1.deviceId == deviceId) {
            printer1.printerName = printerName;
            saveDeliverCloudPrinter(printer1);
        }
        CloudPrinter printer2 = getLabelServiceCloudPrinter();
        if (printer2 != null && printer2.deviceId == deviceId) {
            printer2.printerName = printerName;
            saveLabelServicePrinter(printer2);
        }
    }

    /**
     * resp may be null; the toast step is then skipped, and the caller still gets a new
     * ApiVoidResp.
     */
    private void onDeleteResult(ResultCallback callback, ApiResp resp) {
        if (resp != null) {
            Map extend = resp.extend;
            if (extend != null) {
                showDeletedCount(String.valueOf(extend.get("delCount")));
            }
        }
        dispatchResult(callback, new ApiVoidResp());
    }

    public Disposable cloudPrintStockOrder2(CloudPrintOrderReq req, ResultCallback callback) {
        return (apiProvider.get())
                .cloudPrintStockOrder(req).compose(createFetchFunction())
                .subscribe(resp -> dispatchResult(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable cloudPrintStockInventoryOrder2(CloudPrintOrderReq req, ResultCallback callback) {
        return (apiProvider.get())
                .cloudPrintStockInventoryOrder(req).compose(createFetchFunction())
                .subscribe(resp -> dispatchResult(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable cloudPrintTransferOrder2(CloudPrintOrderReq req, ResultCallback callback) {
        return (apiProvider.get())
                .cloudPrintTransferOrder(req).compose(createFetchFunction())
                .subscribe(resp -> dispatchResult(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable cloudPrintDeliveryOrder2(CloudPrintOrderReq req, ResultCallback callback) {
        return (apiProvider.get())
                .cloudPrintDeliveryOrder(req).compose(createFetchFunction())
                .subscribe(resp -> dispatchResult(callback, resp), new SimpleErrorConsumer(callback));
    }

    public Disposable cloudPrintFlowFinance(CloudPrintOrderReq req, ResultCallback callback) {
        return (apiProvider.get())
                .cloudPrintFlowFinance(req).compose(createFetchFunction())
                .subscribe(resp -> dispatchResult(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Reports this device's print setup to the server. It sends the template ids of types 0, 3, 4,
     * 5 and 6 at the default size, finance types 10, 11 and 9 always at size 4, and printer
     * targets typed 1 for the default printer, 3 for the deliver printer and 2 for the stored
     * label address. Missing templates or printers are left out.
     */
    public Disposable saveDevicePrintSetting2(ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceUuid", UserSession.getInstance().getDevice().uuid);
        //处理3个设备的模板id
        int size = getDefaultTemplateSize();
        // getTemplateByTypeSize reads the cache for these types, so only templates cached by the
        // sync steps are reported.
        PrintTemplate template = getTemplateByTypeSize(0, size);
        if (template != null) {
            params.put("saleOrderTempId", template.templateId);
        }
        template = getTemplateByTypeSize(3, size);
        if (template != null) {
            params.put("stockOrderTempId", template.templateId);
        }

        template = getTemplateByTypeSize(4, size);
        if (template != null) {
            params.put("transferOrderTempId", template.templateId);
        }

        template = getTemplateByTypeSize(5, size);
        if (template != null) {
            params.put("deliveryOrderTempId", template.templateId);
        }

        template = getTemplateByTypeSize(6, size);
        if (template != null) {
            params.put("pickOrderTempId", template.templateId);
        }

        //财务模板
        template = getTemplateByTypeSize(10, 4);
        if (template != null) {
            params.put("customerFinanceFlowTempId", template.templateId);
        }

        template = getTemplateByTypeSize(11, 4);
        if (template != null) {
            params.put("customerTradeOrderTempId", template.templateId);
        }
        template = getTemplateByTypeSize(9, 4);
        if (template != null) {
            params.put("supplierFinanceOrderTempId", template.templateId);
        }

        List<PrinterTarget> params1 = new ArrayList<>();
        Printer printer = getDefaultPrinter();
        if (printer != null) {
            // A printer mode of 0 is sent as 1, and any other mode as 0.
            params.put("printModel ", printer.mode == 0 ? 1 : 0);
            PrinterTarget target = toPrinterTarget(printer);
            target.type = 1;
            params1.add(target);
        }
        printer = getDeliverPrinter();
        if (printer != null) {
            PrinterTarget target = toPrinterTarget(printer);
            target.type = 3;
            params1.add(target);
        }
        PrinterAddress printerAddress = getBluetoothAddress();
        if (printerAddress != null) {
            PrinterTarget target = new PrinterTarget();
            target.type = 2;
            target.name = printerAddress.name;
            params1.add(target);
        }

        params.put("printerTypeItems", params1);
        return (apiProvider.get())
                .saveDevicePrintSetting(KpOperatorApiManager.create(params)).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> notifyVoidResult(callback, resp), new SimpleErrorConsumer(callback, null));
    }

    /**
     * On success, onRemotePrinterDeleted clears every stored slot that holds this device. The
     * callback must not be null.
     */
    public Disposable deleteRemoteDevice2(long deviceId, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("deviceId", deviceId);
        return (apiProvider.get())
                .deleteRemoteDevice(KpOperatorApiManager.create(params)).compose(createFetchFunction())
                .subscribe(r -> onRemotePrinterDeleted(deviceId, callback, r), new SimpleErrorConsumer(callback));
    }

    /**
     * taskStatus is 2 for success and 3 for failure. failType carries errorType unchanged.
     */
    public Disposable reportRemotePrint2(boolean isSucceed, long taskId, int errorType, ResultCallback callback) {
        Logger.infoWithArgs(TAG, "RemotePrint:isSucceed: %b; taskId: %d; errorType: %d", isSucceed, taskId, errorType);
        Map<String, Object> params = new HashMap<>();
        params.put("taskStatus", isSucceed ? 2 : 3);
        params.put("taskId", taskId);
        params.put("failType", errorType);
        return (apiProvider.get())
                .reportRemotePrint(KpOperatorApiManager.create(params)).subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> notifyVoidResult(callback, resp), new SimpleErrorConsumer(callback));
    }

    /**
     * Success-path count report called from PrintMessageHandler. Types 0, 3, 4 and 18 send type 0
     * to their own endpoints; 5 sends type 2 with the order id as the only id; 6 sends type 1 with
     * the given ids. Both 5 and 6 send printCountType 0. Other types send nothing and return null.
     */
    public Disposable reportPrintCountWithIds(long orderId, long taskId, int type, List ids, ResultCallback callback) {
        KpOperatorApi api = apiProvider.get();
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        Observable apiCall = null;
        switch (type) {
            case 0:
                params.put("type", 0);
                params.put("taskId", taskId);
                apiCall = api.reportOrderPrintCount(KpOperatorApiManager.create(params));
                break;
            case 18:
                // 0 => 订单，1 => 出入库
                params.put("type", 0);
                apiCall = api.reportInventoryPrint(KpOperatorApiManager.create(params));
                break;
            case 3:
                params.put("type", 0);
                apiCall = api.reportStockPrint(KpOperatorApiManager.create(params));
                break;
            case 4:
                params.put("type", 0);
                apiCall = api.reportTransferPrintCount(KpOperatorApiManager.create(params));
                break;
            case 5:
                params.put("type", 2);
                params.put("printCountType", 0);
                params.put("ids", Collections.singletonList(orderId));
                apiCall = api.reportDeliveryPrintCount(KpOperatorApiManager.create(params));
                break;
            case 6:
                params.put("type", 1);
                params.put("ids", ids);
                params.put("printCountType", 0);
                apiCall = api.reportDeliveryPrintCount(KpOperatorApiManager.create(params));
                break;
            default:
                break;
        }
        if (apiCall != null) {
            return apiCall.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resp -> forwardDefaultVoid(callback, (ApiVoidResp) resp), new SimpleErrorConsumer(callback));
        }
        return null;
    }

    /**
     * Failure-path counterpart, used for web prints and for types 0 and 3. Types 0, 3, 4 and 17
     * send type 1; 5 sends type 2 with printCountType 1; 18 sends the staff id and sheet id to the
     * inventory counter. Other types return null.
     */
    private Disposable reportPrintCount(long orderId, long taskId, int type, ResultCallback callback) {
        KpOperatorApi api = apiProvider.get();
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        Observable apiCall = null;
        switch (type) {
            case 0:
                params.put("type", 1);
                params.put("taskId", taskId);
                apiCall = api.reportOrderPrintCount(KpOperatorApiManager.create(params));
                break;
            case 3:
                // 0 => 订单，1 => 出入库
                params.put("type", 1);
                apiCall = api.reportStockPrint(KpOperatorApiManager.create(params));
                break;
            case 4:
                params.put("type", 1);
                apiCall = api.reportTransferPrintCount(KpOperatorApiManager.create(params));
                break;
            case 5:
                params.put("type", 2);
                params.put("printCountType", 1);
                params.put("ids", Collections.singletonList(orderId));
                apiCall = api.reportDeliveryPrintCount(KpOperatorApiManager.create(params));
                break;
            case 17:
                params.put("type", 1);
                apiCall = api.reportInStockPrint(KpOperatorApiManager.create(params));
                break;
            case 18:
                params.put("staffId", UserSession.getInstance().getSessionExt().getStaffId());
                params.put("stockInventorySheetId", orderId);
                params.put("type", 1);
                apiCall = api.stockInventoryAddPrintCount(KpOperatorApiManager.create(params));
                break;
            default:
                break;
        }
        if (apiCall != null) {
            return apiCall.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resp -> forwardDefaultVoid(callback, (ApiVoidResp) resp), new SimpleErrorConsumer(callback));
        }
        return null;
    }

    /**
     * Setting type 0 returns the stored cloud deliver template. Any other value, including the
     * default 1, returns the local one.
     */
    public PrintTemplate getDeliverTemplateByType() {
        int type = getDeliverPrintSettingType();
        PrintTemplate template;
        if (type == 0) {
            template = getDeliverCloudTemplate();
        } else {
            template = getDeliverTemplate();
        }
        return template;
    }

    /**
     * Keeps running on each call until it first succeeds. It returns early when the preference
     * flag is set, and sets the flag only after finding a type 5 template with wmsDeliveryOrder 2.
     * That template is cached and set under the given mediaSize, not its own.
     */
    public void syncInvoiceTemplate(final int mediaSize) {
        if (PrefsUtil.getDefaultPrefs().getBoolean("is_delivery_invoice_updated", false)) {
            return;
        }
        getTemplateList2(new ResultCallback() {
            @Override
            public void onResult(Object data) {
                applyInvoiceTemplate((List<PrintTemplate>) data);
            }

            @Override
            public void onError(Throwable throwable) {
                Logger.error(TAG, "获取模板列表出错：" + throwable.getLocalizedMessage());
            }

            public void applyInvoiceTemplate(List<PrintTemplate> list) {
                PrintTemplate invoice = null;
                for (PrintTemplate template : list) {
                    if (template.type == 5 && template.wmsDeliveryOrder == 2) {
                        invoice = template;
                        break;
                    }
                }
                if (invoice != null) {
                    int type = invoice.type;
                    saveTemplateByTypeSize(type, mediaSize, invoice);
                    TemplateSetting setting = getTemplateSetting(type);
                    setting.setTemplateId(mediaSize, invoice.templateId);
                    saveTemplateSetting(type, setting);
                    // commit writes the flag synchronously, so a call made right after this one
                    // sees it.
                    PrefsUtil.getDefaultPrefs().edit().putBoolean("is_delivery_invoice_updated", true).commit();
                }
            }
        });
    }

    /**
     * The callback gets the list after onCloudStoreTemplates has updated fourInchTemplate and
     * defaultTemplate.
     */
    public Disposable getCloudStoreTemplateList2(ResultCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        return (apiProvider.get())
                .getCloudStoreTemplateList(KpOperatorApiManager.create(params))
                .compose(createFetchFunction())
                .subscribe(r -> onCloudStoreTemplates(callback, (ApiRespList) r), new SimpleErrorConsumer(callback));
    }

    /**
     * The id is removed from the setting and the cache entry for the template's type and size is
     * cleared, and both writes finish before the caller is told of success.
     */
    private void onTemplateDeleted(PrintTemplate template, ResultCallback callback, ApiVoidResp r) {
        TemplateSetting setting = getTemplateSetting(template.type);
        setting.delete(template.templateId);
        saveTemplateByTypeSize(template.type, template.mediaSize, null);
        saveTemplateSetting(template.type, setting);
        callback.onResult(VoidResp.DEFAULT);
    }

    private static void notifyVoidResult(ResultCallback callback, ApiVoidResp r) {
        if (callback != null) {
            callback.onResult(r);
        }
    }

    /**
     * Passes only the list data, not the response wrapper.
     */
    private static void notifyList(ResultCallback callback, ApiRespList r) {
        if (callback != null) {
            callback.onResult(r.data);
        }
    }

    private static void notifyPreview(ResultCallback callback, ApiResp r) {
        callback.onResult((Long) r.data);
    }

    private static void notifyTransferOrderPic(ResultCallback callback, ApiResp r) {
        callback.onResult((WebPrintBase64Res) r.data);
    }

    private static void notifyWebPrintData(ResultCallback callback, ApiResp r) {
        callback.onResult((WebPrintBase64Res) r.data);
    }

    private static void notifyWebPrint(ResultCallback callback, ApiResp r) {
        callback.onResult((WebPrintBase64Res) r.data);
    }

    private static void notifyWebPrintResult(ResultCallback callback, ApiResp r) {
        callback.onResult((WebPrintBase64Res) r.data);
    }

    private static void notifyWebPrintImage(ResultCallback callback, ApiResp r) {
        callback.onResult((WebPrintBase64Res) r.data);
    }

    private static void notifySharePdf(ResultCallback callback, ApiResp r) {
        callback.onResult((SharePdfRes) r.data);
    }

    private static void notifyFinancePic(ResultCallback callback, ApiResp r) {
        callback.onResult((WebPrintBase64Res) r.data);
    }

    private static void notifyTemplateSaved(ResultCallback callback, ApiResp r) {
        PrintTemplate template = (PrintTemplate) r.data;
        callback.onResult(template);
    }

    private static void notifyCloudPrinter(ResultCallback callback, ApiResp r) {
        if (callback != null) {
            CloudPrinter printer = (CloudPrinter) r.data;
            callback.onResult(printer);
        }
    }

    private static void notifyKp6Setting(ResultCallback callback, ApiResp resp) {
        if (callback != null) {
            callback.onResult((Kp6PrintSetting) resp.data);
        }
    }

    /**
     * Replaces the response with the shared VoidResp.DEFAULT.
     */
    private static void forwardDefaultVoid(ResultCallback callback, ApiVoidResp resp) {
        if (callback != null) {
            callback.onResult(VoidResp.DEFAULT);
        }
    }

    private void onCloudPrinterUpdated(CloudPrinter printer, ResultCallback callback, ApiVoidResp r) {
        updatePrinterName(printer.deviceId, printer.printerName);
        if (callback != null) {
            callback.onResult(r);
        }
    }

    private void onDeleteResultDefault(ResultCallback callback, ApiResp r) {
        if (r != null) {
            Map extend = r.extend;
            if (extend != null) {
                showDeletedCount(String.valueOf(extend.get("delCount")));
            }
        }
        dispatchResult(callback, new ApiVoidResp());
    }

    /**
     * The deviceId arrives as a string in extend and is parsed with NumberUtils; 0 skips renaming.
     * The callback receives the response data as a Boolean.
     */
    private void onBindResult(BindCloudPrinterReq req, ResultCallback callback, ApiResp resp) {
        long deviceId = NumberUtils.parseLong((String) resp.extend.get("deviceId"));
        if (deviceId != 0) {
            CloudPrinter service = getServiceCloudPrinter();
            if (service != null) {
                if (service.deviceId == deviceId) {
                    service.printerName = req.printerName;
                    saveServiceCloudPrinter(service);
                }
            }
            service = getDeliverCloudPrinter();
            if (service != null) {
                if (service.deviceId == deviceId) {
                    service.printerName = req.printerName;
                    saveDeliverCloudPrinter(service);
                }
            }
            service = getLabelServiceCloudPrinter();
            if (service != null) {
                if (service.deviceId == deviceId) {
                    service.printerName = req.printerName;
                    saveLabelServicePrinter(service);
                }
            }
        }
        callback.onResult((Boolean) resp.data);
    }

    /**
     * Unlike the two helpers below, nothing is delivered when r is null.
     */
    private void onGenLabelList(ResultCallback callback, ApiRespList r) {
        if (r != null) {
            Map extend = r.extend;
            if (extend != null) {
                showDeletedCount(String.valueOf(extend.get("delCount")));
            }
            dispatchResult(callback, r.data);
        }
    }

    private void onGenProductLabelList(ResultCallback callback, ApiRespList r) {
        if (r != null) {
            Map extend = r.extend;
            if (extend != null) {
                showDeletedCount(String.valueOf(extend.get("delCount")));
            }
        }
        if (callback != null) {
            callback.onResult(r.data);
        }
    }

    private void onGenLabelListZ(ResultCallback callback, ApiRespList r) {
        if (r != null) {
            Map extend = r.extend;
            if (extend != null) {
                showDeletedCount(String.valueOf(extend.get("delCount")));
            }
        }
        if (callback != null) {
            callback.onResult(r.data);
        }
    }

    /**
     * type 0 is the cloud list and 1 the local list. With select, an empty list clears the stored
     * selection of that kind. Otherwise the stored template is replaced by the server copy with
     * the same id, or, if it is gone or unset, by the first industryOption template or else the
     * first entry. Example: stored id 7 is missing and the list is [a plain, b industry], so b is
     * stored.
     */
    private void applyLabelTemplates(int type, boolean select, ApiRespList list, ResultCallback callback) {
        if (select) {
            LabelPrintTemplate selected;
            if (type == 0) {
                selected = getCloudLabelTemplate();
            } else {
                selected = getLocalLabelTemplate();
            }
            List data = list.data;
            if (data == null || data.isEmpty()) {
                if (selected != null) {
                    if (type == 0) {
                        saveLabelCloudTemplate(null);
                    } else if (type == 1) {
                        saveLabelLocalTemplate(null);
                    }
                }
                // An empty list returns early, but the data still goes to the callback, which may
                // be null.
                if (callback != null) {
                    callback.onResult(list.data);
                }
                return;
            }
            LabelPrintTemplate temp;
            if (selected == null) {
                List industryTemplates = Stream.of(list.data)
                        .filter(item -> ((LabelPrintTemplate) item).industryOption).toList();
                temp = (LabelPrintTemplate) (industryTemplates.isEmpty() ? list.data : industryTemplates).get(0);
            } else {
                final LabelPrintTemplate current = selected;
                temp = (LabelPrintTemplate) Stream.of(list.data)
                        .filter(item -> ((LabelPrintTemplate) item).templateId == current.templateId).findFirst().orElse(null);
                if (temp == null) {
                    List industryTemplates = Stream.of(list.data)
                            .filter(item -> ((LabelPrintTemplate) item).industryOption).toList();
                    temp = (LabelPrintTemplate) (industryTemplates.isEmpty() ? list.data : industryTemplates).get(0);
                }
            }

            if (type == 0) {
                saveLabelCloudTemplate(temp);
            } else if (type == 1) {
                saveLabelLocalTemplate(temp);
            }
        }
        dispatchResult(callback, list.data);
    }

    /**
     * Old-style variant. With select, the stored template is refreshed by id or replaced by the
     * first entry. An empty list leaves the stored selection as it is, unlike applyLabelTemplates.
     */
    private void handleLabelTemplateList(boolean select, ResultCallback callback, ApiRespList list) {
        if (select) {
            List data = list.data;
            if (data == null || data.isEmpty()) {
                if (callback != null) {
                    callback.onResult(list.data);
                }
                return;
            }
            OldLabelPrintTemplate selected = getOldLabelTemplate();
            if (selected != null) {
                boolean found = false;
                for (Object item : list.data) {
                    OldLabelPrintTemplate temp = (OldLabelPrintTemplate) item;
                    if (selected.templateId == temp.templateId) {
                        found = true;
                        saveOldLabelTemplate(temp);
                        break;
                    }
                }
                if (!found) {
                    saveOldLabelTemplate((OldLabelPrintTemplate) list.data.get(0));
                }
            } else {
                saveOldLabelTemplate((OldLabelPrintTemplate) list.data.get(0));
            }
        }
        dispatchResult(callback, list.data);
    }

    /**
     * Stored cloud printers are pruned before the caller sees the list.
     */
    private void onCloudPrinterListed(Integer storedPrinterType, ResultCallback callback, ApiRespList resp) {
        removeMissingPrinters(storedPrinterType, resp.data);
        dispatchResult(callback, resp.data);
    }

    public void saveServiceCloudPrinter(CloudPrinter cloudPrinter) {
        DataManager.getInstance().putObjectWithFlag("local.service.printer", cloudPrinter, false);
    }

    public void saveOldLabelTemplate(OldLabelPrintTemplate labelPrintTemplate) {
        DataManager.getInstance().putObject("local.label.print.template.type", labelPrintTemplate);
    }

    private void onRemotePrinterDeleted(long deviceId, ResultCallback callback, ApiVoidResp r) {
        CloudPrinter printer = getServiceCloudPrinter();
        if (printer != null) {
            if (printer.deviceId == deviceId) {
                saveServiceCloudPrinter(null);
            }
        }

        printer = getLabelServiceCloudPrinter();
        if (printer != null) {
            if (printer.deviceId == deviceId) {
                saveLabelServicePrinter(null);
            }
        }
        printer = getDeliverCloudPrinter();
        if (printer != null) {
            if (printer.deviceId == deviceId) {
                saveDeliverCloudPrinter(null);
            }
        }
        callback.onResult(r);
    }

    /**
     * Walks the whole list, so when there are several matches, the last size 4 template ends up in
     * fourInchTemplate and the last other template in defaultTemplate.
     */
    private void onCloudStoreTemplates(ResultCallback callback, ApiRespList resp) {
        for (Object item : resp.data) {
            PrintTemplate template = (PrintTemplate) item;
            if (template.mediaSize == 4) {
                fourInchTemplate = template;
                continue;
            }
            defaultTemplate = template;
        }
        if (callback != null) {
            callback.onResult(resp.data);
        }
    }

    /**
     * Applied in getTemplateList2's map step. Only a TransformCallback changes the data, and the
     * transformed list replaces d.data in place before notifyList delivers it.
     */
    private static ApiRespList transformList(ResultCallback callback, ApiRespList d) {
        if (callback instanceof TransformCallback) {
            d.data = (List) ((TransformCallback) callback).transform(d.data);
        }
        return d;
    }
}
