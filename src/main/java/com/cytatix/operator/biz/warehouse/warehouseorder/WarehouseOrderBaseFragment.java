/*
 * Base for pages in the warehouse order pager: it keeps an optional callback from the host, run
 * when the history panel closes, and takes its search hint from SearchHintProvider.
 */
package com.cytatix.operator.biz.warehouse.warehouseorder;

import androidx.viewbinding.ViewBinding;

import com.cytatix.operator.base.BaseMvpBindingFragment;
import com.cytatix.operator.base.LifecycleListener;
import com.cytatix.operator.widget.history.DismissListener;

public abstract class WarehouseOrderBaseFragment<R extends ViewBinding, T extends LifecycleListener>
    extends BaseMvpBindingFragment<R, T>
    implements SearchableOrderPage {

  /**
   * Null until the host calls setHistoryPanel; hideHistory does nothing while null.
   */
  protected DismissListener historyPanel;

  public void hideHistory() {
    if (historyPanel != null) {
      historyPanel.onDismiss();
    }
  }

  public int getSearchHint() {
    return SearchHintProvider.getSearchHintRes(this);
  }

  public void setHistoryPanel(DismissListener historyPanel) {
    this.historyPanel = historyPanel;
  }
}
