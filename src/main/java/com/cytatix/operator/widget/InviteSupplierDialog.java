/*
 * Shows a QR code for inviting a supplier to the current corp. The code is loaded through
 * BasicDataManager.inviteSupplier, and the user can save the card to the gallery or share it to
 * WeChat. initView fetches the manager and the corp id, and initEvents starts the request. A
 * result is stored in inviteInfo before initListeners fills in the card and hides the spinner and
 * retry text. An error shows the retry text, and tapping it reloads. Saving and sharing both need
 * inviteInfo and render lyShareView at its measured size with 8dp rounded corners.
 */
package com.cytatix.operator.widget;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.base.ResultCallback;
import app.base.ThreadManager;
import app.wechat.api.WeChatApi;
import com.cytatix.operator.databinding.DialogInviteSupplierBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.pojo.InviteSupplierRes;
import com.cytatix.operator.utils.BitmapUtils;
import com.cytatix.operator.utils.EditTextUtils;
import com.cytatix.operator.utils.FileUtil;
import com.cytatix.operator.utils.QrCodeUtils;
import com.cytatix.operator.utils.ToastUtils;
import com.paifa.operator.R;

//扫码添加供应商
public class InviteSupplierDialog extends BaseViewBindingDialog<DialogInviteSupplierBinding> {

  private final FragmentActivity mActivity;
  private InviteSupplierRes inviteInfo;
  private BasicDataManager inviteManager;
  private long corpId;

  public InviteSupplierDialog(FragmentActivity activity) {
    super(activity, R.style.DialogActivity);
    mActivity = activity;
  }

  @Override
  protected DialogInviteSupplierBinding inflateBinding(LayoutInflater layoutInflater) {
    return DialogInviteSupplierBinding.inflate(layoutInflater);
  }

  @Override protected void initView() {
    inviteManager = DIProvider.getStockManager().getSyncManager();
    // Both values must be set before initEvents runs loadInviteInfo, which reads them.
    corpId = UserSession.getInstance().getSessionExt().getCorpId();
  }

  @Override protected void initData() {
    binding.tvRetry.setOnClickListener(view -> onRetryClick(view));
    binding.lySaveAlbum.setOnClickListener(view -> onSaveAlbumClick(view));
    binding.lyToWechat.setOnClickListener(view -> onWechatClick(view));
    binding.ivCancel.setOnClickListener(view -> onCloseClick(view));
  }

  @Override protected void initListeners() {
    // Also called from the load callback. Before a result arrives it does nothing, so the spinner
    // stays visible.
    if (inviteInfo != null) {
      binding.tvCorpName.setText(UserSession.getInstance().getSessionExt().getCorpName());
      binding.tvContactName.setText(String.format(context.getString(R.string.invite_contact_name), inviteInfo.contactName));
      binding.tvContactPhone.setText(String.format(context.getString(R.string.invite_contact_phone), inviteInfo.contactPhone));
      Bitmap bitmap = QrCodeUtils.createQrCode(inviteInfo.qrCodeContent);
      binding.ivRqCode.setImageBitmap(bitmap);
      binding.tvRetry.setVisibility(View.GONE);
      binding.pbLoading.setVisibility(View.GONE);
    }
  }

  @Override protected void initEvents() {
    loadInviteInfo(corpId);
  }

  private void loadInviteInfo(long corpId) {
    // Each call, including each retry, issues a new request, and a later result overwrites
    // inviteInfo.
    addDisposable(inviteManager.inviteSupplier(corpId, new ResultCallback<InviteSupplierRes>() {
      @Override public void onResult(InviteSupplierRes result) {
        InviteSupplierDialog.this.inviteInfo = result;
        initListeners();
      }

      @Override public void onError(Throwable throwable) {
        binding.pbLoading.setVisibility(View.GONE);
        binding.tvRetry.setVisibility(View.VISIBLE);
      }
    }));
  }

  private void onWechatClick(View view) {
    startWechatShare();
  }

  private void onRetryClick(View view) {
    // The spinner is shown again here because onError hid it. A successful load hides it again in
    // initListeners.
    binding.pbLoading.setVisibility(View.VISIBLE);
    loadInviteInfo(corpId);
  }

  private void onSaveAlbumClick(View view) {
    saveAlbum();
  }

  private void onCloseClick(View view) {
    dismiss();
  }

  private void startWechatShare() {
    if (inviteInfo == null) {
      ToastUtils.showShortRes(R.string.load_sore_flower_code_error);
      return;
    }
    // The capture and rounding run on a worker thread, and the share call is posted back to the
    // main thread.
    ThreadManager.getInstance().runOnWorker(() -> buildShareImage());
  }

  private void buildShareImage() {
    // Uses the view's measured size, so the card must already have been laid out.
    Bitmap capture = BitmapUtils.captureViewSized(binding.lyShareView, binding.lyShareView.getMeasuredWidth(), binding.lyShareView.getMeasuredHeight(), false);
    Bitmap bitmap = BitmapUtils.roundCorners(capture, EditTextUtils.dpToPx(context, 8.0F));
    ThreadManager.getInstance().runOnMain(() -> sendToWechat(bitmap));
  }

  private void sendToWechat(Bitmap bitmap) {
    if (context == null) return;
    WeChatApi.getInstance().shareWebpage("", "", bitmap, "", 2002);
  }

  private void saveAlbum() {
    if (inviteInfo == null) {
      ToastUtils.showShortRes(R.string.load_sore_flower_code_error);
      return;
    }

    // Unlike sharing, this capture and the gallery save run on the calling thread.
    Bitmap capture = BitmapUtils.captureViewSized(binding.lyShareView, binding.lyShareView.getMeasuredWidth(), binding.lyShareView.getMeasuredHeight(), false);
    Bitmap bitmap = BitmapUtils.roundCorners(capture, EditTextUtils.dpToPx(context, 8.0F));
    FileUtil.saveBitmapToGallery(mActivity, bitmap);
  }
}
