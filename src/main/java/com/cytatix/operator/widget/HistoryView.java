/*
 * Shows recent search keywords as a tag flow inside a white panel, with a clear-all icon and an
 * empty-state text. All taps go to one HistoryItemListener: a tag tap passes that tag's string
 * with isClearAll false, and the clear icon passes null with true. The host supplies the list with
 * setHistoryList and decides what clearing means, while clearHistory only empties the adapter and
 * shows the empty text.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cytatix.operator.biz.search.SearchTagAdapter;
import com.cytatix.operator.widget.searchTagView.TagFlowLayout;
import com.paifa.operator.R;

import java.util.List;

/**
 * 历史搜索记录
 */
public class HistoryView extends RelativeLayout {

  private SearchTagAdapter adapter = null;
  private TextView emptyView = null;
  private TagFlowLayout tagLayout;
  private HistoryItemListener itemClickListener;

  public HistoryView(@NonNull Context context) {
    super(context);
    init(context, null);
  }

  public HistoryView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs, 0);
    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    setBackgroundResource(R.color.white);
    // Inflates with this as the root, so the returned view is this panel itself, and the click
    // listener set on it below covers the whole panel.
    View view = LayoutInflater.from(context).inflate(R.layout.history_view_layout, this);
    ImageView ivClearRecent = (ImageView) view.findViewById(R.id.iv_clear_recent);
    tagLayout = (TagFlowLayout) view.findViewById(R.id.tag_recent);
    emptyView = (TextView) view.findViewById(R.id.tv_no_history);

    adapter = new SearchTagAdapter(null);
    tagLayout.setAdapter(adapter);

    tagLayout.setOnTagClickListener((view1, position, parent) -> {
      if (itemClickListener != null) {
        // Looks the keyword up by position in the adapter's current tags, so it reflects the last
        // list passed to updateData.
        itemClickListener.onHistoryItemClick((String) adapter.getTags().get(position), false);
      }
      return false;
    });

    ivClearRecent.setOnClickListener(v -> {
      if (itemClickListener != null) {
        itemClickListener.onHistoryItemClick(null, true);
      }
    });

    view.setOnClickListener(v -> {
      // 空白处拦截点击事件
    });
  }

  public void clearHistory() {
    if (adapter != null) {
      adapter.updateData(null);
      if (emptyView != null) {
        emptyView.setVisibility(VISIBLE);
      }
    }
  }

  public List<String> getHistoryList() {
    return adapter != null ? adapter.getTags() : null;
  }

  public void setHistoryHeight(int height) {
    if (tagLayout != null) {
      // The cast requires tag_recent's parent in history_view_layout to be a LinearLayout; any
      // other parent type throws ClassCastException.
      LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tagLayout.getLayoutParams();
      params.height = height;
      tagLayout.setLayoutParams(params);
    }
  }

  public void setHistoryList(List<String> list) {
    if (adapter != null) {
      adapter.updateData(list);
      if (emptyView != null) {
        // Null and empty lists both show the empty text, and any non-empty list hides it.
        emptyView.setVisibility(list != null && !list.isEmpty() ? GONE : VISIBLE);
      }
    }
  }

  public void setOnHistoryItemClickListener(HistoryItemListener listener) {
    itemClickListener = listener;
  }

  public interface HistoryItemListener {
    void onHistoryItemClick(String keyword, boolean isClearAll);
  }
}
