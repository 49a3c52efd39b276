/*
 * Bottom sheet for choosing between a default quantity of one and some other quantity. It reports
 * the choice through QtySelectListener as 1 or 0 and then dismisses. defaultQty only decides which
 * of the two check icons is visible; cancel dismisses without calling the listener.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.paifa.operator.R;

public class ChangeDefaultQtyDialog extends BaseDialog{

  /**
   * Any value but 1 counts as the other choice: 0 and 5 both show iv_other_choose and hide
   * iv_one_choose.
   */
  private int defaultQty;

  /**
   * Optional: with no listener set, both choices still dismiss.
   */
  private QtySelectListener listener;

  public ChangeDefaultQtyDialog(Context context, int themeResId, int defaultQty) {
    super(context, themeResId);

    getWindow().setGravity(Gravity.BOTTOM);
    setContentView(R.layout.layout_of_change_default_qty);
    setCancelable(true);
    this.defaultQty = defaultQty;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    findViewById(R.id.rl_one_choose).setOnClickListener(v -> onOneChoiceClick(v));
    findViewById(R.id.rl_other_choose).setOnClickListener(v -> onOtherChoiceClick(v));
    findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClick(v));
    findViewById(R.id.iv_one_choose).setVisibility(defaultQty == 1 ? View.VISIBLE : View.INVISIBLE);
    findViewById(R.id.iv_other_choose).setVisibility(defaultQty != 1 ? View.VISIBLE : View.INVISIBLE);
  }

  private void onOneChoiceClick(View view) {
    if (null != listener) {
      listener.onQtySelected(1);
    }

    dismiss();
  }

  private void onOtherChoiceClick(View view) {
    if (null != listener) {
      listener.onQtySelected(0);
    }

    dismiss();
  }

  private void onCancelClick(View view) {
    dismiss();
  }

  public void setListener(QtySelectListener listener) {
    this.listener = listener;
  }

  public interface QtySelectListener {
    /**
     * 选择默认数目
     *
     * @param qty 0:其他数目 1:1个
     */
    void onQtySelected(int qty);
  }
}
