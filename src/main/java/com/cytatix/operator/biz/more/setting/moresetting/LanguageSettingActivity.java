/*
 * Lets the user pick the app language and restarts the app to apply it. initData lists six options
 * and marks the row for the stored language id. Row positions and language ids are the same
 * number, both ways. Choosing a row saves the id, resets print state and releases the print
 * service, closes all activities, and starts SplashActivity in a new cleared task. A sync cache is
 * cleared on a worker thread, and a success toast is scheduled 200 ms later.
 */
package com.cytatix.operator.biz.more.setting.moresetting;

import android.content.Intent;
import android.view.View;

import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ThreadManager;
import app.model.Selectable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.adapter.SimpleListSelectAdapter;
import com.cytatix.operator.biz.login.SplashActivity;
import com.cytatix.operator.biz.print.PrintSettingHelper;
import com.cytatix.operator.databinding.ActivityLanguageSettingBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.AppManager;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 语言设置
 */
public class LanguageSettingActivity extends LanguageSettingHiltActivity {

  @Inject
  ReceiptManager languageManager;

  private void onLanguageSelected(BaseQuickAdapter adapter, View view, int position) {
    // The position is saved as the language id as-is; for example, tapping the fourth row saves 3.
    LocaleUtils.setLanguageId(this, positionToLanguage(position));

    // The print helper and print service are reset so they are created again under the new
    // language.
    PrintSettingHelper.getInstance().clearInstance();
    this.languageManager.releasePrintService();

    // restart app
    AppManager.getInstance().stopAll();
    // NEW_TASK with CLEAR_TASK starts the splash screen as the root of a fresh task.
    startActivity(new Intent(this, SplashActivity.class)
        .putExtra("is_main_activity", true)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

    // Runs off the main thread while the restart goes on.
    ThreadManager.getInstance().runOnWorker(LanguageSettingActivity::clearLanguageCache);

    // Delayed 200 ms instead of shown at once while the restart begins.
    ThreadManager.getInstance().scheduleDelayed(this::showLanguageSaved, 200);
  }

  private static void clearLanguageCache() {
    AppManager.getInstance().getSyncManager().onClear();
  }

  private void showLanguageSaved() {
    showToastResId(R.string.set_language_success);
  }

  @Override
  protected void initData() {
    List<Selectable> beans = new ArrayList<>();
    // The order here decides the language ids: 0 follows the system, and ids rise in list order.
    beans.add(new ListSelectBean(getString(R.string.follow_system), false));
    beans.add(new ListSelectBean("简体中文", false));
    beans.add(new ListSelectBean("繁體中文", false));
    beans.add(new ListSelectBean("English", false));
    beans.add(new ListSelectBean("P\u0443\u0441\u0441\u043a\u0438\u0439 \u044f\u0437\u044b\u043a", false));
    beans.add(new ListSelectBean("Tiếng Việt", false));

    Selectable selectable =
        beans.get(languageToPosition(LocaleUtils.getLanguageId()));
    selectable.setSelected(true);

    BaseQuickAdapter adapter =
        new SimpleListSelectAdapter(R.layout.item_of_simple_list_select, beans);
    binding.rvNumberDecimal.setLayoutManager(new LinearLayoutManager(this));
    binding.rvNumberDecimal.setHasFixedSize(true);
    binding.rvNumberDecimal.setAdapter(adapter);
    binding.rvNumberDecimal
        .addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    adapter.setOnItemClickListener((adapter1, view, position) -> onLanguageSelected(adapter1, view, position));
  }

  @Override
  protected ActivityLanguageSettingBinding createBinding() {
    return ActivityLanguageSettingBinding.inflate(getLayoutInflater());
  }

  @Override
  public void addMenuProvider(MenuProvider provider, LifecycleOwner owner, Lifecycle.State state) {}

  /**
   * Identity mapping, so the list order and the language ids must stay aligned.
   */
  private int positionToLanguage(int position) {
    return position;
  }

  private int languageToPosition(int languageId) {
    return languageId;
  }
}
