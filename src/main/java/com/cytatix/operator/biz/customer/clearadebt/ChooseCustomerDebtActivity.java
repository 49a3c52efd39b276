/*
 * Lets a user pick which of one customer's debt orders to clear, fully or in part, and returns
 * those picks to the caller. onPreInit restores earlier picks and the date range from the intent,
 * initData builds the list and asks the presenter for orders, and onDataLoaded receives each
 * result. Picks live in chosenOrders, apart from the shown rows, so they survive date changes and
 * reloads. Every tap edits both the row flags and that set, then runs refreshMonthChoices, the
 * adapter refresh and refreshSummary in that order. Confirm serializes the picks and the range
 * back under the keys read at start.
 */
package com.cytatix.operator.biz.customer.clearadebt;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.ThreadManager;

import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.order.OrderDetailActivity;
import com.cytatix.operator.common.date.DateRangeItem;
import com.cytatix.operator.common.date.DateRangePicker;
import com.cytatix.operator.databinding.ActivityChooseCustomerDebtBinding;
import com.cytatix.operator.pojo.DebtOrder;
import com.cytatix.operator.remote.model.request.DebtOrderPageRequest;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.PrefsUtil;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ClearDebtDialog;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;



public class ChooseCustomerDebtActivity extends ChooseCustomerDebtHiltActivity implements View.OnClickListener {

  /**
   * Set by ChooseCustomerDebtInjector and handed to the base class through createPresenter.
   */
  @Inject ChooseCustomerDebtPresenter presenter;
  private DebtOrderPageRequest request;
  private List<DateRangeItem> dateBeans;
  private Controller mGuideController;
  private DateRangePicker datePicker;
  /**
   * Every held pick, including ones not in the current list; seeded from the intent and returned
   * on confirm. The tap handlers stop adding new picks once it holds 1000.
   */
  private Set<DebtOrder> chosenOrders;
  private DateRangeItem selectedDate;
  /**
   * The same list instance given to the adapter, mixing month header rows (itemType 0) with order
   * rows (itemType 1) that follow their header.
   */
  private List<DebtOrder> orders;
  private ChooseCustomerDebtAdapter adapter;
  /**
   * Whether the presenter reported more pages; it drives the load-more footer.
   */
  private boolean hasMore = false;
  private int decimalDigits;

  /**
   * Copies the choice, the part flag and, for partial picks only, the chosen amount from a held
   * pick onto a freshly loaded row when DebtOrder.equals matches them; a full pick keeps the row's
   * own debt.
   */
  private static void copyChoiceState(DebtOrder order, DebtOrder chosen) {
    if (!order.equals(chosen)) {
      return;
    }
    order.choose = chosen.choose;
    order.part = chosen.part;
    if (chosen.part) {
      order.debt = chosen.debt;
    }
  }

  private void syncChoice(DebtOrder order) {
    chosenOrders.stream().forEach(item -> copyChoiceState(order, item));
  }

  private static boolean isPresetType(DateRangeItem item) {
    return item.getType() == 8;
  }

  private void setPartialDebt(DebtOrder order, double debt) {
    order.choose = true;
    order.debt = debt;
    order.part = true;
    // HashSet.add keeps an existing equal element, so the old entry is removed first to make the
    // set hold this instance with its new amount.
    chosenOrders.remove(order);
    chosenOrders.add(order);
    refreshMonthChoices();
    adapter.notifyDataSetChanged();
    refreshSummary();
  }

  private void handleItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
    DebtOrder order = orders.get(position);
    switch (view.getId()) {
      case R.id.rl_foot:
        // Only rows of type 1 open order details.
        if (orders.get(position).type == 1) {
          Intent intent = new Intent(hostActivity, OrderDetailActivity.class);
          intent.putExtra("from_type", 41);
          intent.putExtra("order_id", orders.get(position).orderId);
          startActivity(intent);
        }
        break;
      case R.id.view_click:
        // A new pick is refused once 1000 are held; deselecting is always allowed.
        if (!order.choose && chosenOrders.size() >= 1000) {
          showToastResId(R.string.choose_debt_order_hint);
          return;
        }
        // Locked rows (orderStatus false) show who holds the lock instead of toggling.
        if (!order.orderStatus) {
          showToastMessage(adapter.getLockHint(order));
          return;
        }

        order.choose = !order.choose;
        if (order.choose) {
          chosenOrders.add(order);
        } else {
          // Deselecting drops any partial amount and restores the full outstanding, receivable
          // minus received.
          order.part = false;
          order.debt = order.receivable - order.received;
          chosenOrders.remove(order);
        }
        refreshMonthChoices();
        adapter.notifyDataSetChanged();
        refreshSummary();
        break;
      case R.id.ll_part:
        // Partial clearing needs something still outstanding.
        if (order.received >= order.receivable) {
          showToastResId(R.string.part_clear_debt_order_hint);
          return;
        }
        // The dialog gets the full outstanding as its bound and the current partial amount, or 0
        // when the order is not partly picked.
        ClearDebtDialog dialog =
            new ClearDebtDialog(
                hostActivity,
                true,
                order.receivable - order.received,
                order.part ? order.debt : 0);
        dialog.setListener(debt -> setPartialDebt(order, debt));
        dialog.showDialog();
        break;
      case R.id.tv_choose_this_month:
        // Here position is a month header; the loop below walks the rows after it until the next
        // header and sets each unlocked row to the header's new state.
        order.choose = !order.choose;

        //标记当月的所有选中状态
        for (int j = position + 1; j < orders.size(); j++) {
          DebtOrder calculateOrder = orders.get(j);
          if (calculateOrder.itemType == 0) {
            break;
          }
          if (calculateOrder.orderStatus) {
            // Only adding a new pick counts against the cap; when it is hit the rest of the month
            // stays as it was, and refreshMonthChoices below corrects the header flag.
            if (order.choose && !calculateOrder.choose && chosenOrders.size() >= 1000) {
              showToastResId(R.string.clear_debt_max_order_number_hint);
              break;
            }
            calculateOrder.choose = order.choose;
            if (calculateOrder.choose) {
              chosenOrders.add(calculateOrder);
            } else {
              calculateOrder.part = false;
              calculateOrder.debt = calculateOrder.receivable - calculateOrder.received;
              chosenOrders.remove(calculateOrder);
            }
          }
        }
        refreshMonthChoices();
        adapter.notifyDataSetChanged();
        refreshSummary();
        break;
      default:
        break;
    }
  }

  /**
   * With no more pages the footer is closed at once so it does not keep spinning.
   */
  private void onLoadMore(RefreshLayout layout) {
    if (hasMore) {
      presenter.loadDebtOrders(false, request);
    } else {
      layout.finishLoadMore();
    }
  }

  private static void resetOrderSelection(DebtOrder order) {
    order.choose = false;
    order.part = false;
    order.debt = order.receivable - order.received;
  }

  private void showGuide() {
    RelativeGuide options =
        new GuideStyleConfig(
            this,
            R.layout.layout_of_choose_debt_guide,
            Gravity.BOTTOM,
            -getResources().getDimensionPixelOffset(R.dimen.dp_12));
    HighlightOptions pageInfo =
        new HighlightOptions.Builder()
            .setRelativeGuide(options)
            .build();
    mGuideController =
        NewbieGuide.with(hostActivity)
            .setLabel("guide_choose_customer_debt")
            .alwaysShow(true)
            .anchor(hostActivity.getWindow().getDecorView())
            .addGuidePage(
                GuidePage.newInstance()
                    .addHighLightWithOptions(
                        binding.ivGuide,
                        HighLight.Shape.RECTANGLE,
                        0,
                        0,
                        pageInfo)
                    .setEverywhereCancelable(true))
            .setOnGuideChangedListener(new GuideListener(this))
            .build();
    mGuideController.show();
    // The guide is built with alwaysShow, so this saved flag is what initData checks to show it
    // only once.
    PrefsUtil.getDefaultPrefs().edit().putBoolean("guide_choose_customer_debt", true).apply();
  }

  private void onDateRangeSelected(DateRangeItem dateRange) {
    // A new range sets the request's range type and, for custom ranges, its start and end through
    // updateDateViews, then reloads with the first argument true, as the first load in initData
    // does.
    request.rangeType = dateRange.getType();
    selectedDate = dateRange;
    updateDateViews();
    presenter.loadDebtOrders(true, request);
  }

  private void clearDateSelectedState() {
    binding.tvSingle.setSelected(false);
  }

  private static double getDebt(DebtOrder order) {
    return order.debt;
  }

  private static boolean isChosen(DebtOrder order) {
    return order.choose;
  }

  private static boolean isChoosable(DebtOrder order) {
    return order.orderStatus && order.itemType != 0;
  }

  /**
   * Custom ranges copy their start and end into the request and show two date labels; other ranges
   * show only their title.
   */
  private void updateDateViews() {
    if (selectedDate.isCustomType()) {
      request.startTime = selectedDate.getStartTime();
      request.endTime = selectedDate.getEndTime();
      binding.tvSingle.setVisibility(View.GONE);
      binding.tvDate1.setVisibility(View.VISIBLE);
      binding.tvDate2.setVisibility(View.VISIBLE);
      binding.tvDate1.setText(selectedDate.getStartTimeText());
      binding.tvDate2.setText(selectedDate.getEndTimeText());
    } else {
      binding.tvSingle.setVisibility(View.VISIBLE);
      binding.tvDate1.setVisibility(View.GONE);
      binding.tvDate2.setVisibility(View.GONE);
      binding.tvSingle.setText(selectedDate.getTitle());
    }
  }

  private void showGuideDelayed() {
    addSubscription(
        ThreadManager.getInstance()
            .scheduleDelayed(
                () -> {
                  showGuide();
                },
            500));
  }

  /**
   * The picker is built once and reused, so its selected type comes from the range current at that
   * first build. tvSingle stays selected while the picker is open and is cleared on dismiss.
   */
  private void showDatePicker() {
    if (datePicker == null) {

      datePicker =
          DateRangePicker.builder(hostActivity)
              .setSelectedType(selectedDate.getType())
              .setItems(dateBeans)
              .setStyle(1)
              .setListener(dateRange -> onDateRangeSelected(dateRange))
              .setOnDismissListener(
                  () -> {
                    clearDateSelectedState();
                  })
              .build();
    }
    binding.tvSingle.setSelected(true);
    datePicker.show(hostActivity, binding.topBar);
  }

  /**
   * Sets each month header's choose flag from its rows. Walking backwards, a header's rows are
   * seen before the header: an unlocked unchosen row sets 1, a chosen row sets 2 unless 1 was
   * already seen, and the header becomes true only on 2 before the state resets. Example: under
   * header H, rows A chosen and B unchosen: B gives 1, A keeps 1, H becomes false; with both
   * chosen H becomes true, and with no unlocked rows it stays false.
   */
  private void refreshMonthChoices() {
    int chooseType = -1;
    for (int i = orders.size() - 1; i >= 0; i--) {
      DebtOrder order = orders.get(i);
      if (!order.orderStatus) {
        continue;
      }
      if (order.itemType == 1) {
        if (!order.choose) {
          chooseType = 1;
        } else if (chooseType != 1) {
          chooseType = 2;
        }
      } else {
        order.choose = chooseType == 2;
        chooseType = -1;
      }
    }
  }

  /**
   * The total covers every held pick, including picks outside the current list. For example, debts
   * 30.5 and 20 show as 50.50 in currency. Select-all is ticked only when the list has unlocked
   * order rows and every one of them is picked.
   */
  private void refreshSummary() {
    double totalDebt = chosenOrders.stream().mapToDouble(order -> getDebt(order)).sum();
    String format = NumberFormatUtils.formatWithCurrency(totalDebt, decimalDigits);
    binding.bottom.tvTotalDebt.setText(format);
    binding.bottom.cbAllSelect.setChecked(orders.stream().anyMatch(order -> isChoosable(order))
        && orders.stream().allMatch(order -> !isChoosable(order) || isChosen(order)));
    binding.bottom.tvOrderNumber.setText(
        getString(R.string.choose_order_number_format1, chosenOrders.size()));
  }

  @Override
  protected ActivityChooseCustomerDebtBinding createBinding() {
    return ActivityChooseCustomerDebtBinding.inflate(getLayoutInflater());
  }

  /**
   * Also ends any pending load-more footer, since it runs after every load.
   */
  public void updateEmptyState() {
    binding.refreshLayout.finishLoadMore();
    binding.tvNoData.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    binding.rvDebtOrder.setVisibility(!orders.isEmpty() ? View.VISIBLE : View.GONE);
  }

  /**
   * Held picks are applied to incoming rows before they replace the list, so choices made earlier
   * or passed in through the intent reappear. The list is cleared and refilled rather than
   * reassigned because the adapter holds this same instance.
   */
  public void onDataLoaded(List list, boolean hasmore, boolean isNew) {
    hasMore = hasmore;
    binding.refreshLayout.setEnableLoadMore(hasMore);
    list.stream().forEach(order -> syncChoice((DebtOrder) order));
    orders.clear();
    orders.addAll(list);
    refreshMonthChoices();
    adapter.notifyDataSetChanged();
    refreshSummary();
    updateEmptyState();
  }

  @Override
  protected ChooseCustomerDebtPresenter createPresenter() {
    return presenter;
  }

  @Override
  protected void onPreInit() {
    super.onPreInit();
    // Totals show two decimal places.
    decimalDigits = 2;
    orders = new ArrayList<>();
    // Earlier picks arrive as a serialized list under "order" and seed chosenOrders.
    List<DebtOrder> completeOrder =
        (List<DebtOrder>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("order"));
    selectedDate = (DateRangeItem) SerializeUtils.deserialize(getIntent().getByteArrayExtra("date_bean"));
    chosenOrders = new HashSet<>(completeOrder);
    dateBeans = presenter.getTimeRangeOptions();
    // Without a passed range the first option of type 8 is used; get throws if no such option
    // exists.
    if (selectedDate == null) {
      selectedDate =
          dateBeans.stream()
              .filter(item -> isPresetType(item))
              .findFirst()
              .get(); // 之前没有选择时间时, 使用默认的时间范围
    }
    request = new DebtOrderPageRequest();
    request.rangeType = selectedDate.getType();
    // A missing customer id reads as 0.
    request.customerId = getIntent().getLongExtra("customer_id", 0);
    request.pageSize = 1000;
  }

  @Override
  protected void onPostInit() {
    super.onPostInit();
    binding.rlCalendar.setOnClickListener(this);
    binding.bottom.tvConfirm.setOnClickListener(this);
    binding.bottom.llAll.setOnClickListener(this);
    // Relies on initData having created the adapter before this runs.
    adapter.setOnItemChildClickListener(
        (BaseQuickAdapter.OnItemChildClickListener)
            (quickAdapter, view, position) -> handleItemChildClick(quickAdapter, view, position));

    binding.refreshLayout.setOnLoadMoreListener(layout -> onLoadMore(layout));
  }

  @Override
  protected void initData() {
    // Shows the total of the picks passed in before any page arrives.
    refreshSummary();
    adapter = new ChooseCustomerDebtAdapter(orders);
    binding.rvDebtOrder.setLayoutManager(
        new LinearLayoutManager(hostActivity));
    binding.rvDebtOrder.setHasFixedSize(
        true);
    binding.rvDebtOrder.setItemAnimator(new DefaultItemAnimator());
    binding.rvDebtOrder.setAdapter(
        adapter);
    boolean guided =
        PrefsUtil.getDefaultPrefs()
            .getBoolean("guide_choose_customer_debt", false);
    // The placeholder guide image stays visible until GuideListener hides it when the guide
    // appears.
    if (guided == false) {
      binding.ivGuide.setVisibility(View.VISIBLE);
      showGuideDelayed();
    }
    updateDateViews();
    presenter.loadDebtOrders(true, request);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_calendar:
        showDatePicker();
        break;
      case R.id.tv_confirm:
        // The same keys onPreInit reads, so reopening the screen with this result restores the
        // picks and the range.
        ArrayList<DebtOrder> debts = new ArrayList<>(chosenOrders);
        Intent intent = new Intent();
        intent.putExtra("order", SerializeUtils.serialize(debts));
        intent.putExtra("date_bean", SerializeUtils.serialize(selectedDate));
        setResult(Activity.RESULT_OK, intent);
        finish();
        break;
      case R.id.ll_all:
        // Select-all adds unlocked order rows of the current list until 1000 picks are held;
        // unselect clears every held pick, including ones outside the list, and resets all rows to
        // their full outstanding.
        if (!binding.bottom.cbAllSelect.isChecked()) {

          binding.bottom.cbAllSelect.setChecked(true);

          for (DebtOrder order : orders) {
            if (order.orderStatus && order.itemType != 0) {
              if (chosenOrders.size() < 1000) {
                order.choose = true;
                chosenOrders.add(order);
              } else {
                showToastResId(R.string.clear_debt_max_order_number_hint);
                break;
              }
            }
          }
        } else {
          chosenOrders.clear();
          binding.bottom.cbAllSelect.setChecked(false);

          orders.stream().forEach(order -> resetOrderSelection(order));
        }
        refreshMonthChoices();
        adapter.notifyDataSetChanged();
        refreshSummary();
        break;
    }
  }

    /**
     * Places the guide layout below the highlighted view, lowered by half the padding, and dp_220
     * in from the right screen edge.
     */
    static class GuideStyleConfig extends RelativeGuide {

        final ChooseCustomerDebtActivity activity;
        GuideStyleConfig(ChooseCustomerDebtActivity activity, int layoutId, int gravity, int offset) {
            super(layoutId, gravity, offset);
            this.activity = activity;
        }
        @Override
        protected void offsetMargin(RelativeGuide.MarginInfo info, ViewGroup parent, View view) {
            super.offsetMargin(info, parent, view);
            info.topMargin =(int) (highLight.getRectF(parent).bottom + padding / 2);
            info.leftMargin = ScreenUtils.getScreenWidth(activity.hostActivity)
                    - activity.getResources().getDimensionPixelOffset(R.dimen.dp_220);
        }
    }

    /**
     * Hides the placeholder guide image once the guide is on screen; removal needs no action.
     */
    static class GuideListener implements OnGuideChangedListener {
        final ChooseCustomerDebtActivity activity;
        GuideListener(ChooseCustomerDebtActivity activity) {
            this.activity = activity;
        }
        @Override
        public void onShowed(Controller controller) {
            activity.binding.ivGuide.setVisibility(View.GONE);
        }
        @Override
        public void onRemoved(Controller controller) {
        }
    }
}
