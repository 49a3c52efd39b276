/*
 * Static helpers that copy a presenter and a BasicDataManager into an AddFlowActivity's fields,
 * for Dagger's member injection. The class is abstract and keeps no state of its own.
 */
package com.cytatix.operator.biz.more.fund.addflow;

import com.cytatix.operator.biz.more.fund.addflow.AddCustomFlowPresenter;
import com.cytatix.operator.biz.more.fund.addflow.AddFlowActivity;

import com.cytatix.operator.manager.BasicDataManager;

import dagger.MembersInjector;

public abstract class AddFlowActivity_MembersInjector implements MembersInjector<AddFlowActivity> {
  public static void injectPresenter(AddFlowActivity instance, AddCustomFlowPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The parameter is named manager, but it lands in the activity's corporationManager field.
   */
  public static void injectManager(AddFlowActivity instance, BasicDataManager manager) {
    instance.corporationManager = manager;
  }
}
