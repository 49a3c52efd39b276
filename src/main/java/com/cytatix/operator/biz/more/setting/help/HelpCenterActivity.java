/*
 * Shows the user manual in two languages as a list and downloads the one the user taps. onPreInit
 * needs the manual from KpOperatorApiManager; if it is missing, the screen shows a toast and
 * closes. Otherwise it builds a Chinese row and an English row and attaches them to the
 * RecyclerView with a divider. A tap checks the manual again, shows a downloading dialog, and
 * hands the download to a worker thread. The callback passed to FileManager.downloadPdf closes the
 * dialog.
 */
package com.cytatix.operator.biz.more.setting.help;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ThreadManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityHelpCenterBinding;
import com.cytatix.operator.manager.FileManager;
import com.cytatix.operator.remote.KpOperatorApiManager;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseBindingActivity<ActivityHelpCenterBinding> {

  /**
   * Rows in display order, read by position when a row is clicked.
   */
  private List<HelpItem> helpItems;
  private HelpCenterAdapter adapter;

  /**
   * The downloading prompt shows on the calling thread before the worker starts. The callback
   * handed to FileManager.downloadPdf dismisses it through hideLoading.
   */
  private void downloadManual(String url, String title, String fileName) {
    showLoadingDialog(R.string.downloading);
    ThreadManager.getInstance().runOnWorker(() -> openManual(url, title, fileName));
  }

  private void openManual(String url, String title, String fileName) {
    // The boolean argument is passed as false; the lambda is the completion callback that closes
    // the dialog.
    FileManager.downloadPdf(url, title, fileName, false, () -> hideLoading());
  }

  private void hideLoading() {
    dismissDialog();
  }

  /**
   * 启动帮助中心界面
   */
  public static void open(Context context) {
    context.startActivity(new Intent(context, HelpCenterActivity.class));
  }

  @Override
  protected void onPreInit() {
    super.onPreInit();
    // The early return stops the list from being built when the manual is missing, because both
    // rows read its URLs.
    if (KpOperatorApiManager.getInstance().getUserManual() == null) {
      ToastUtils.showShortRes(R.string.share_user_guide_failed);
      closeScreen();
      return;
    }

    helpItems = new ArrayList<>();
    // Chinese is added first and English second, so position 0 opens the Chinese URL and position
    // 1 the English URL.
    helpItems.add(new HelpItem(HelpCenterAdapter.HELP_CENTER_CN, getString(R.string.help_guide_zh),
        KpOperatorApiManager.getInstance().getUserManual().zhUrl));
    helpItems.add(new HelpItem(HelpCenterAdapter.HELP_CENTER_EN, getString(R.string.help_guide_en),
        KpOperatorApiManager.getInstance().getUserManual().enUrl));

    adapter = new HelpCenterAdapter(R.layout.item_of_help_center, helpItems);
    binding.rlHelp.setAdapter(adapter);
    binding.rlHelp
        .addItemDecoration(
            new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, false));
    binding.rlHelp.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    // The lambda's adapter parameter hides the field; the click handler ignores both.
    adapter.setOnItemClickListener((adapter, view, position) -> onHelpItemClicked(adapter, view, position));
  }

  @Override
  protected void onPostInit() {
    super.onPostInit();
  }

  @Override
  protected void initData() {
    // Sets the host activity field used by the base class.
    this.hostActivity = this;
  }

  @Override
  protected ActivityHelpCenterBinding createBinding() {
    return ActivityHelpCenterBinding.inflate(getLayoutInflater());
  }

  @Override
  public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {}


  private void onHelpItemClicked(
      BaseQuickAdapter adapter, View view, int position) {
    // Checked again on each tap, because the manual can become null after the list was built.
    if (KpOperatorApiManager.getInstance().getUserManual() != null) {
      HelpItem helpItem = helpItems.get(position);
      // The item title is used as the file name as well as the title.
      downloadManual(helpItem.getUrl(), helpItem.getTitle(), helpItem.getTitle());
    } else {
      ToastUtils.showShortRes(R.string.share_user_guide_failed);
    }
  }
}
