package com.cytatix.operator.biz.customer.financeflow;

import android.graphics.Bitmap;

import java.util.List;

/**
 * Static no-op hooks taking a {@link FinanceFlowView}.
 */
public abstract class FinanceFlowViewHelper {

  /**
   * Bodies are empty, so calling these has no effect on the view.
   */
  public static void applyFlowList(FinanceFlowView view, List flows) {
  }

  public static void applyChartImage(FinanceFlowView view, Bitmap bitmap) {
  }
}
