/*
 * Shows one type of bulletin message in a pull-to-refresh list and passes list loading and
 * mark-all-read to the presenter. onPreInit reads the type and creates the messages list, initData
 * builds the adapter over that list and starts a refresh, and onPostInit wires item clicks and the
 * refresh gestures. Each refresh or load-more calls presenter.loadList, whose callbacks return
 * through showMessages or stopRefreshing.
 */
package com.cytatix.operator.biz.bulletin.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.bulletin.MessageListAdapter;
import com.cytatix.operator.biz.bulletin.detail.MessageDetailActivity;
import com.cytatix.operator.databinding.ActivityMessageListBinding;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Lists bulletin messages of the one type passed as the "msg_type" extra. The injected messageListPresenter
 * becomes the base class presenter through createPresenter.
 */
public class MessageListActivity extends MessageListBaseActivity {

  @Inject
  MessageListPresenter messageListPresenter;
  private MessageListAdapter<BulletinStaffMsg> adapter;
  private int msgType;
  /**
   * The same list instance is handed to the adapter in initData, and showMessages changes it only
   * through clear and addAll before notifying the adapter.
   */
  private List<BulletinStaffMsg> messages;

  private void onRefresh(RefreshLayout refreshLayout) {
    presenter.loadList(true);
  }

  private void onLoadMore(RefreshLayout refreshLayout) {
    presenter.loadList(false);
  }

  private void markAllRead(Object v) {
    presenter.markAllAsRead(msgType);
  }

  public static void start(Context context, int msgType) {
    Intent intent = new Intent(context, MessageListActivity.class);
    intent.putExtra("msg_type", msgType);
    context.startActivity(intent);
  }

  /**
   * Maps the four known types to title strings; for example, type 3 gives the product bulletin
   * title, and any other type yields 0.
   */
  private int getTitleRes() {
    switch (msgType) {
      case 0:
        return R.string.system_bulletin;
      case 3:
        return R.string.product_bulletin;
      case 2:
        return R.string.product_recommendation;
      case 1:
        return R.string.activity_information;
      default:
        return 0;
    }
  }

  private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Sets the clicked item's status to 1 in the shared list and redraws before opening the detail
    // screen, so the row shows its new status.
    messages.get(position).msgStatus = 1L;
    this.adapter.notifyDataSetChanged();
    MessageDetailActivity.start(this, messages.get(position));
  }

  public void reloadList() {
    presenter.loadList(true);
  }

  public void showMessages(List<BulletinStaffMsg> messages, boolean hasMore) {
    // A null list returns early and leaves the items, the load-more setting and the refresh
    // indicators as they were.
    if (messages == null) {
      return;
    }

    this.messages.clear();
    this.messages.addAll(messages);
    adapter.notifyDataSetChanged();

    binding.ptrLayout.setEnableLoadMore(hasMore);

    binding.ivEmpty.setVisibility(this.messages.isEmpty() ? View.VISIBLE : View.GONE);

    stopRefreshing();
  }

  @Override protected MessageListPresenter createPresenter() {
    return messageListPresenter;
  }

  @Override protected void onPreInit() {
    msgType = getIntent().getIntExtra("msg_type", 0);
    // The type goes into the presenter's request here so that the request carries it when the
    // first load hands it to the pager.
    presenter.setMessageType(msgType);
    messages = new ArrayList<>();
  }

  @Override protected void onPostInit() {
    adapter.setOnItemClickListener(this::onItemClick);
    binding.ptrLayout.setOnRefreshListener(this::onRefresh).setOnLoadMoreListener(this::onLoadMore);
  }

  @Override protected void initData() {
    binding.rvList.setLayoutManager(new LinearLayoutManager(this));
    adapter = new MessageListAdapter<>(messages, msgType);
    adapter.bindToRecyclerView(binding.rvList);

    // type 1 (activity information) has no "all read" action and no dividers
    if (msgType != 1) {
      binding.topBar.showRightTextRes(R.string.all_have_been_read, R.color.black);
      binding.rvList
          .addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
      binding.topBar.setRightOnClickListener(this::markAllRead);
    }
    binding.topBar.setTitle(getTitleRes());
    // autoRefresh triggers the layout's refresh listener, which is onRefresh once onPostInit has
    // set it, so the first load asks for page one.
    binding.ptrLayout.autoRefresh();
  }

  @Override protected ActivityMessageListBinding createBinding() {
    return ActivityMessageListBinding.inflate(getLayoutInflater());
  }

  public void stopRefreshing() {
    // Ends both the refresh and the load-more animation, since either gesture may have started the
    // load.
    binding.ptrLayout.finishRefresh().finishLoadMore();
  }
}
