package com.cytatix.operator.biz.shareBenefit;

/**
 * HiltBaseActivity.inject casts generatedComponent() to this type and calls it once.
 */
public interface ActivityInjector {

  /**
   * Injects dependencies into {@link ShareBenefitManagerActivity}.
   */
  void injectActivity(ShareBenefitManagerActivity activity);
}
