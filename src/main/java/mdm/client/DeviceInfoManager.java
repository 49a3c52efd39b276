/*
 * Supplies a title and a subtitle read from system properties: the title is an IMEI value and the
 * subtitle is the device serial number, each with a fallback property.
 */
package mdm.client;

import android.content.Context;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.Log;

import app.contract.LabelProvider;
import app.mdm.MdmService;

public class DeviceInfoManager implements LabelProvider {

    private MdmService mdmService;
    private Context context;

    public DeviceInfoManager(MdmService mdmService, Context context) {
        this.mdmService = mdmService;
        this.context = context;
    }

    @Override
    public String getTitle(){
        String str = SystemProperties.get("persist.hw.imei");
        // SystemProperties.get returns an empty string for a missing key, so both a missing and an
        // empty primary value fall through to the fallback; the result can still be empty.
        if (TextUtils.isEmpty(str)){
            str = SystemProperties.get("persist.sys.mdm.imei");
        }

        Log.d("MDMv4","DeviceInfoManager>>>getIMEI=" + str);
        return str;
    }

    @Override
    public String getSubtitle(){
        // The default makes a missing serial read as unknown, so both a missing serial and a
        // literal unknown value use the fallback property.
        String str = SystemProperties.get("ro.serialno", "unknown");
        if("unknown".equals(str)){
            str = SystemProperties.get("persist.sys.mdm.sn");
        }

        Log.d("MDMv4","DeviceInfoManager>>>getSN=" + str);
        return str;
    }

    public void setMdmService(MdmService mdmService) {
        this.mdmService = mdmService;
    }
}
