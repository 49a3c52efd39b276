package qrlogin;

import android.graphics.Bitmap;
import android.net.Uri;

import com.cytatix.operator.base.BasePresenter;
import com.cytatix.operator.biz.login.kp.KPLoginActivity;
import com.cytatix.operator.entity.CodeEntity;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.Device;
import com.cytatix.operator.utils.DeviceInfo;
import com.cytatix.operator.utils.QrCodeUtils;

/**
 * Loads the login QR code of this device for KPLoginActivity. The code carries the values that
 * ScanConfirmActivity reads from its intent (uuid, imei, seq, device_name) as query parameters;
 * seq is new on every load, so each shown code is told apart.
 */
public class KPLoginPresenter extends BasePresenter<KPLoginActivity> {

    public void loadQrCode() {
        Device device = UserSession.getInstance().getDevice();
        String content = new Uri.Builder()
                .appendQueryParameter(CodeEntity.SCAN_CONFIRM_UUID, device.uuid)
                .appendQueryParameter(CodeEntity.SCAN_CONFIRM_IMEI, DeviceInfo.getImei2())
                .appendQueryParameter(CodeEntity.SCAN_CONFIRM_SEQ, String.valueOf(System.currentTimeMillis()))
                .appendQueryParameter(CodeEntity.SCAN_DEVICE_NAME, device.name)
                .build().toString();
        Bitmap bitmap = QrCodeUtils.createQrCode(content);
        if (view != null) {
            view.showQrCode(bitmap);
        }
    }
}
