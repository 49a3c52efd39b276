/*
 * Shows a full-window bottom sheet listing items through an ArrayAdapter and passes taps to the
 * caller's listener.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.paifa.operator.R;

import java.util.List;

public class SimpleBottomListDialog extends MyBottomSheetDialog {

  private ListView listView;
  private ArrayAdapter adapter;
  private AdapterView.OnItemClickListener itemClickListener;

  public SimpleBottomListDialog(@NonNull Context context) {
    super(context);
  }

  /**
   * Call this before the dialog is first shown, because onCreate reads adapter and
   * itemClickListener once and later calls never reach the ListView. Items display their toString
   * in text_view.
   */
  public void setItems(List items, AdapterView.OnItemClickListener itemClickListener) {
    adapter = new ArrayAdapter(getContext(), R.layout.item_simple_bottom_list_dialog, R.id.text_view);
    adapter.addAll(items);
    this.itemClickListener = itemClickListener;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutInflater.from(context).inflate(R.layout.layout_simple_bottom_list_dialog, null));

    listView = (ListView) findViewById(R.id.list);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(itemClickListener);
    getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
  }
}
