/*
 * Static setters for LabelTemplateSettingActivity's corporationManager,
 * labelTemplateSettingPresenter and printManager fields. Each one writes its argument straight
 * into the field. The method names do not match the fields: injectStockManager fills
 * corporationManager and injectLabelManager fills the presenter.
 */
package com.cytatix.operator.biz.print.label;

import com.cytatix.operator.biz.print.label.LabelTemplateSettingActivity;
import com.cytatix.operator.biz.print.label.LabelTemplateSettingPresenterImpl;

import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.manager.ReceiptManager;

import dagger.MembersInjector;

public abstract class LabelTemplateSettingActivity_MembersInjector implements MembersInjector<LabelTemplateSettingActivity> {
  public static void injectStockManager(LabelTemplateSettingActivity instance,
      BasicDataManager stockManager) {
    instance.corporationManager = stockManager;
  }

  public static void injectLabelManager(LabelTemplateSettingActivity instance,
      LabelTemplateSettingPresenterImpl labelManager) {
    instance.labelTemplateSettingPresenter = labelManager;
  }

  public static void injectPrintManager(LabelTemplateSettingActivity instance,
      ReceiptManager printManager) {
    instance.printManager = printManager;
  }
}
