/*
 * A focusable popup that closes on outside touches and lists PopItems in a vertical RecyclerView,
 * with a 1dp line drawable between rows. Taps go from ItemListPopAdapter's click listener to
 * onItemPicked, which sends the picked item's iconRes to the select listener and then dismisses
 * the popup. Callers set the items and the listener, then show the popup at the activity's
 * top-right corner or at a chosen vertical offset.
 */
package com.cytatix.operator.widget.itemListPop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytatix.operator.utils.ScreenUtils2;
import com.paifa.operator.R;

import java.util.List;

public class ItemListPopupWindow extends PopupWindow {

  private Context context;

  private ItemListPopAdapter adapter;
  private RecyclerView recyclerView;
  private ItemSelectListener selectListener;

  public ItemListPopupWindow(Context context) {
    super(context);
    this.context = context;
    View view = View.inflate(context, R.layout.item_list, null);
    setContentView(view);

    recyclerView = view.findViewById(R.id.list);
    adapter = new ItemListPopAdapter();
    // Routes every row tap through this window's own onItemPicked.
    adapter.setItemClickListener((view1, popItem) -> onItemPicked(view1, popItem));

    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(adapter);
    DividerItemDecoration itemDecoration = new DividerItemDecoration(context,
        DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(context.getResources().getDrawable(R.drawable.h_line_222222_height_1dp));
    recyclerView.addItemDecoration(itemDecoration);

    setTouchable(true);
    setFocusable(true);
    // Focusable together with outside-touchable lets a touch outside the popup, or the back key,
    // close it.
    setOutsideTouchable(true);

    // Wrap content in both directions, so the popup takes the size of its rows.
    setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.transparent)));
  }

  /**
   * With no listener set, the tap is ignored and the popup stays open; with one, the listener gets
   * the item's iconRes value and the popup is dismissed.
   */
  private void onItemPicked(View view, PopItem selectedPopItem) {
    if (selectListener != null) {
      selectListener.onItemSelected(selectedPopItem.iconRes);
      dismiss();
    }
  }

  public void setItems(List popItems) {
    adapter.setData(popItems);
  }

  public void setOnSelectListener(ItemSelectListener listener) {
    selectListener = listener;
  }

  /**
   * The top offset is the dp_33 dimension plus the status bar height, so the popup starts dp_33
   * pixels below the status bar.
   */
  public void showAtTopRight(Activity activity) {
    int yOffset = activity.getResources().getDimensionPixelSize(R.dimen.dp_33)
        + ScreenUtils2.getStatusBarHeight();
    showAtOffsetY(activity, yOffset);
  }

  /**
   * Anchors to the decor view with TOP|END gravity, so x is measured inward from the end edge (the
   * right edge in left-to-right layouts) by the dp_8 dimension, and offsetY downward from the top.
   */
  public void showAtOffsetY(Activity activity, int offsetY) {
    int xOffset = activity.getResources().getDimensionPixelSize(R.dimen.dp_8);
    showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP | Gravity.END, xOffset,
        offsetY);
  }

  /**
   * Receives the int taken from the picked PopItem's iconRes.
   */
  public interface ItemSelectListener {

    void onItemSelected(int position);
  }
}
