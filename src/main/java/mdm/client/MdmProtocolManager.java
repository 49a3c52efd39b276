/*
 * Connects the app to an external device management service by binding to it with the caller's
 * package name and SHA1 signing-certificate fingerprint, and serves a DeviceInfoManager as the
 * label provider. init stores the context and starts the bind. The connection callback saves the
 * service interface and passes it to the provider if one already exists. A disconnect unbinds and
 * then binds again with a freshly built intent.
 */
package mdm.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import java.util.Map;

import app.contract.LabelProvider;
import app.mdm.MdmService;

public class MdmProtocolManager extends app.mdm.protocol.MdmProtocolManager {

    private LabelProvider deviceInfoManager;
    private Context context;
    private MdmService mdmService;

    @Override
    public LabelProvider getProtocol() {
        // The provider is created lazily with whatever service is known at that moment, which is
        // null before onServiceConnected; the callback updates it later. Calling this before init
        // passes a null context.
        if (deviceInfoManager == null) {
            deviceInfoManager = new DeviceInfoManager(mdmService, context);
        }

        return deviceInfoManager;
    }

    @Override
    public void init(Context context, Map config) {
        this.context = context;
        Log.d("MDMv4","IDataProtocolManager init init init");
        Intent intent = new Intent();
        intent.setAction("com.idata.mdmpro.MdmServicePro.MdmServAction");
        intent.setClassName("com.idata.mdmpro",
                "com.idata.mdmpro.MdmServicePro");
        // The type carries the current time in milliseconds, so each bind intent gets a different
        // type string.
        String type = "main" + System.currentTimeMillis();
        intent.setType(type);
        String pkgName = context.getPackageName();
        String certificateSHA1Fp = BaseActivity2.getCertificateFingerprint(context,
                "SHA1");
        intent.putExtra("pkgName", pkgName);
        intent.putExtra("SHA1FingerPrint", certificateSHA1Fp);

        Log.d("MDMv4","caller packageName is:" + pkgName + "\n"
                + " caller certificateSHA1Fp is:" + certificateSHA1Fp);
        Log.d("MDMv4","Type:" + intent.getType());
        // serviceConnection is a field initializer, so it is already set when init runs even
        // though it is declared below.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Log.d("MDMv4","onServiceConnected");
            mdmService = MdmService.Stub.asInterface(binder);
            Log.d("MDMv4","onServiceConnected mService=" + mdmService);
            // The cast holds because getProtocol is the only code shown that assigns
            // deviceInfoManager, and it always assigns a DeviceInfoManager.
            if (deviceInfoManager != null) {
                ((DeviceInfoManager) deviceInfoManager).setMdmService(mdmService);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.e("MDMv4","exception onServiceDisconnected");
            // A null context means init has not run, so there is nothing to rebind.
            if (context == null) {
                return;
            }
            // 服务断开后重新绑定
            Intent intent = new Intent();
            intent.setAction("com.idata.mdmpro.MdmServicePro.MdmServAction");
            intent.setClassName("com.idata.mdmpro",
                    "com.idata.mdmpro.MdmServicePro");
            String type = "main" + System.currentTimeMillis();
            intent.setType(type);
            String pkgName = context.getPackageName();
            String certificateSHA1Fp = BaseActivity2.getCertificateFingerprint(context,
                    "SHA1");
            intent.putExtra("pkgName", pkgName);
            intent.putExtra("SHA1FingerPrint", certificateSHA1Fp);
            Log.d("MDMv4","caller packageName is:" + pkgName + "\n"
                    + " caller certificateSHA1Fp is:" + certificateSHA1Fp);
            Log.d("MDMv4","Type:" + intent.getType());
            // Unbinding first releases the old binding before the same connection object is bound
            // again; mdmService keeps its previous value until the next onServiceConnected
            // replaces it.
            context.unbindService(serviceConnection);
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
    };

}
