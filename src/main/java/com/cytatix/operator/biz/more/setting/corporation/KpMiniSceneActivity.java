/*
 * Runs a chain of WeChat mini program requests and then closes. It fetches a mini token, builds a
 * KpMiniSceneReq from corporation, staff and device data, and requests a scene code. Then it
 * either opens that scene in WeChat, or, when WeChat is not installed, fetches a base64 QR image
 * and shows it in a dialog whose dismissal finishes the activity. Each failing step dismisses the
 * loading dialog and finishes.
 */
package com.cytatix.operator.biz.more.setting.corporation;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import app.base.ResultCallback;
import app.wechat.api.WeChatApi;

import com.google.gson.Gson;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.KPMiniToken;
import com.cytatix.operator.pojo.KpMiniSceneReq;
import com.cytatix.operator.utils.CodecUtils;
import com.cytatix.operator.widget.OpenPayMiniProgramDialog;
import com.paifa.operator.R;

import javax.inject.Inject;

public class KpMiniSceneActivity extends HiltBizActivity {

  /**
   * Filled by injectOnce through MiniSceneInjector; package-private so
   * MiniSceneActivity_MembersInjector can assign it.
   */
  @Inject
  UserSession tokenManager;
  @Inject
  BasicDataManager userManager;

  @Override
  protected void initView(Bundle savedInstanceState) {
    setContentView(R.layout.activity_kpmini_scene);
    // The flag is true only when WeChat is missing, which selects the QR dialog path over opening
    // WeChat directly.
    fetchTokenAndRequest(!WeChatApi.getInstance().isWxInstalled());
  }

  /**
   * 请求小程序二维码
   */
  private void fetchMiniCode(String url) {

    addSubscription(tokenManager.getMiniFlowCode(url, new ResultCallback() {
      @Override
      public void onError(Throwable e) {
        dismissDialog();
        finish();
      }

      @Override
      public void onSuccess(Object o) {
        onCode((String) o);
      }

      public void onCode(String code) {
        dismissDialog();
        showQrDialog(code);
      }
    }));
  }

  /**
   * 拉取token。
   * 如果请求成功就创建场景值，并回调请求场景值的方法
   */
  private void fetchTokenAndRequest(boolean showDialog) {

    // One loading dialog spans the whole chain and is dismissed only at the final step or on an
    // error.
    showLoadingDialog("");
    addSubscription(tokenManager.getMiniToken(new ResultCallback() {
      @Override
      public void onError(Throwable e) {
        dismissDialog();
        finish();
      }

      @Override
      public void onSuccess(Object o) {
        onToken((KPMiniToken) o);
      }

      // Corporation fields come from userManager, and the staff ID and device uuid from
      // tokenManager, so both must already be injected.
      public void onToken(KPMiniToken token) {
        //根据token创建场景
        KpMiniSceneReq sceneReq = new KpMiniSceneReq();
        sceneReq.adminName = userManager.getCorpRead().getAdminName();
        sceneReq.adminPhone = userManager.getCorpRead().getAdminAccount();
        sceneReq.corpName = userManager.getCorpRead().getCorpName();
        sceneReq.staffId = tokenManager.getStaffRead().getStaffId();
        sceneReq.token = token.token;
        sceneReq.uuid = tokenManager.getDevice().uuid;

        requestSceneCode(sceneReq, showDialog);
      }
    }));
  }

  /**
   * 请求场景值
   */
  private void requestSceneCode(KpMiniSceneReq body, boolean showDialog) {

    String json = new Gson().toJson(body);
    // The body is the scene request serialized to JSON with Gson, sent with the fixed argument 17.
    addSubscription(tokenManager.getMiniScene(json, 17, new ResultCallback() {

      @Override
      public void onError(Throwable e) {
        dismissDialog();
        finish();
      }

      @Override
      public void onSuccess(Object o) {
        onSceneCode((String) o);
      }

      public void onSceneCode(String sceneCode) {
        if (showDialog) {
          fetchMiniCode(sceneCode);
        } else {
          dismissDialog();
          WeChatApi.getInstance().openRouteScene(sceneCode);
          finish();
        }
      }
    }));
  }

  private void onDialogDismissed(Bitmap bitmap, DialogInterface dialogInterface) {

    // decodeByteArray returns null for bytes it cannot decode, so the bitmap may be null here;
    // recycling frees its pixels once the dialog is gone.
    if (bitmap != null) {
      bitmap.recycle();
    }
    finish();
  }

  private void showQrDialog(String base64String) {
    byte[] bytes = CodecUtils.decodeBase64(base64String);
    final Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

    OpenPayMiniProgramDialog dialog =
      new OpenPayMiniProgramDialog(hostActivity, R.style.BottomDialog, bitmap);
    dialog.show();
    // The listener is attached after show; dismissing the dialog by any means recycles the bitmap
    // and finishes the activity.
    dialog.setOnDismissListener(dialogInterface -> onDialogDismissed(bitmap, dialogInterface));
  }

}
