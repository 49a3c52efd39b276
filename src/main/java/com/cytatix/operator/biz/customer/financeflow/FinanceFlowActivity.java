/*
 * Hosts a two-tab screen that shows one customer's finance flow or transaction receipts, with
 * print and export actions in a top-bar menu. The customer, or a company used in its place, is
 * read from intent extras. initData builds one fragment per tab, each with a page request for flow
 * type 0 or 1, and shows the first. Each tab switch stores the visible fragment as the presenter,
 * and both the menu contents and the handling of a chosen item branch on its getFlowType. Printing
 * either goes straight to the presenter with a cloud or local target, or first asks the user
 * through a bottom dialog.
 */
package com.cytatix.operator.biz.customer.financeflow;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cytatix.operator.databinding.ActivityFinanceFlowBinding;
import com.cytatix.operator.entity.ListSelectBean;
import com.cytatix.operator.manager.ReceiptManager;
import com.cytatix.operator.manager.UserSession;
import com.cytatix.operator.manager.BasicDataManager;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.pojo.CustomerCompany;
import com.cytatix.operator.pojo.MerchantInfo;
import com.cytatix.operator.remote.model.request.FinanceFlowPageRequest;
import com.cytatix.operator.utils.KpActivityManager;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.BottomListDialog;
import com.cytatix.operator.widget.popwindow.SimpleListPopupWindow;
import com.paifa.operator.R;

import app.model.SortableItem;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FinanceFlowActivity extends HiltFinanceFlowActivity {

  private FinanceFlowFragment financeFlowFragment;
  private TransactionFlowFragment transactionFlowFragment;

  /**
   * The fragment currently shown, set only by switchFragment. Every print, export and menu choice
   * is routed through it, so it must be set before the menu is opened.
   */
  private FinanceFlowPresenter presenter;

  private SimpleListPopupWindow listPopupWindow;
  /**
   * Built once in showMenu, together with transactionMenuItems. An item's position in these lists
   * is the id that onMenuItemSelected switches on.
   */
  List financeMenuItems;
  List transactionMenuItems;
  private final List titles = new ArrayList<>();
  private Activity activity;

  @Inject UserSession permissionManager;
  @Inject ReceiptManager printerManager;
  @Inject BasicDataManager merchantManager;

  private Customer customer;
  private CustomerCompany customerCompany;

  /**
   * Builds the popup and both menu lists on the first call only, so the optional forward item
   * reflects the pay configs at that moment. Every call then loads the list matching the current
   * flow type: 0 for finance, anything else for transactions.
   */
  private void showMenu() {
    if (null == listPopupWindow) {
      financeMenuItems = new ArrayList<>();
      financeMenuItems.add(new ListSelectBean(activity.getString(R.string.print)));
      financeMenuItems.add(new ListSelectBean(activity.getString(R.string.print_details)));
      financeMenuItems.add(new ListSelectBean(activity.getString(R.string.export_water)));
      financeMenuItems.add(new ListSelectBean(activity.getString(R.string.export_water_details)));

      transactionMenuItems = new ArrayList<>();
      transactionMenuItems.add(new ListSelectBean(activity.getString(R.string.print_no_order_detail)));
      transactionMenuItems.add(new ListSelectBean(activity.getString(R.string.print_order_detail)));
      transactionMenuItems.add(new ListSelectBean(activity.getString(R.string.export_statement_no_detail)));
      transactionMenuItems.add(new ListSelectBean(activity.getString(R.string.export_statement_detail)));

      // The forward item becomes the fifth entry, id 4, only when at least one pay config passes
      // isForwardEnabled. A null or empty list skips the stream check.
      if (merchantManager.getCorpSettingRead().getPayConfigs() != null && merchantManager.getCorpSettingRead().getPayConfigs().size() != 0
          && merchantManager.getCorpSettingRead().getPayConfigs().stream().anyMatch(item -> isForwardEnabled(item))) {
        transactionMenuItems.add(new ListSelectBean(getString(R.string.forward_statement)));
      }

      listPopupWindow = new SimpleListPopupWindow(activity, presenter.getFlowType() == 0 ? financeMenuItems : transactionMenuItems);
      listPopupWindow.setOnItemSelectListener((integer, item) -> onMenuItemSelected(integer, (SortableItem) item));
    }

    listPopupWindow.updateData(presenter.getFlowType() == 0 ? financeMenuItems : transactionMenuItems);
  }

  private void onRightMenuClick(View view) {
    showMenu();
    listPopupWindow.show(activity, binding.topBar);
  }

  /**
   * True when bit value 2 is set in openType. For example, openType 3 gives 3 & 2 = 2, so true,
   * while openType 5 gives 0, so false.
   */
  private static boolean isForwardEnabled(MerchantInfo item) {
    return (item.openType & 2) != 0;
  }

  /**
   * 菜单
   */
  private void onMenuItemSelected(int id, SortableItem item) {
    // When no customer was passed in, a Customer is built from the customerCompany fields so the
    // presenter always receives one. This relies on customerCompany being present whenever
    // customer is null.
    Customer customer = this.customer;
    if (customer == null) {
      customer = new Customer();
      customer.customerEntity = new Customer.CustomerInfo();
      customer.customerEntity.customerId = customerCompany.companyId;
      customer.customerEntity.companyName = customerCompany.companyName;
      customer.customerEntity.customerName = customerCompany.companyManagerName;
      customer.customerEntity.customerPhone = customerCompany.companyManagerPhone;

      customer.addressEntity = new Customer.Address();
      customer.addressEntity.city = customerCompany.city;
      customer.addressEntity.address = customerCompany.address;
      customer.addressEntity.country = customerCompany.country;
      customer.addressEntity.province = customerCompany.province;
      customer.addressEntity.district = customerCompany.district;
    }

    // Source is 10 on the finance tab and 11 on the transaction tab. bankInfo comes from function
    // flag 64 and is passed to export unchanged.
    boolean bankInfo = permissionManager.hasFunctionFlag(64);
    int source = presenter.getFlowType() == 0 ? 10 : 11;
    // Selection flags are cleared on every item of the current menu before acting. In the finance
    // menu, ids 0 and 1 print, with id 1 setting the third argument; id 2 falls to default and
    // exports without flow detail, and id 3 exports with it.
    if (presenter.getFlowType() == 0) {
      for (SortableItem o : (List<SortableItem>) financeMenuItems) {
        o.setSelected(false);
      }
      switch (id) {
        case 0:
        case 1:
          choosePrinterAndPrint(customer, false, id == 1, source);
          break;
        default:
          presenter.exportStatement(customer, false, item.getTitle(), bankInfo, false, source);
          break;
        case 3:
          presenter.exportStatement(customer, false, item.getTitle(), bankInfo, true, source);
          break;
      }
    } else {
      for (SortableItem o : (List<SortableItem>) transactionMenuItems) {
        o.setSelected(false);
      }
      // In the transaction menu, id 1 sets printDetail instead. Id 3 exports with
      // includeOrderDetail true, and id 4 exists only when showMenu added the forward item.
      switch (id) {
        case 0:
        case 1:
          choosePrinterAndPrint(customer, id == 1, false, source);
          break;
        default:
          presenter.exportStatement(customer, false, item.getTitle(), bankInfo, false, source);
          break;
        case 3:
          presenter.exportStatement(customer, true, item.getTitle(), bankInfo, false, source);
          break;
        case 4:
          presenter.forwardStatement();
          break;
      }
    }
  }

  /**
   * Maps the dialog position to the print target: position 0 gives 0 and any other position gives
   * 1. The item itself is not read.
   */
  private void printWithSelectedDevice(Customer customer, boolean printDetail, boolean printTable, int source, int which, SortableItem item) {
    presenter.printStatement(customer, printDetail, printTable, source, which == 0 ? 0 : 1);
  }

  /**
   * Records the fragment as presenter and shows it in fragment_container. The cast assumes each
   * presenter is a Fragment.
   */
  private void switchFragment(FinanceFlowPresenter fragment) {
    presenter = fragment;
    KpActivityManager.showFragment(getSupportFragmentManager(), (Fragment) presenter, R.id.fragment_container);
  }

  /**
   * Static accessors used by the tab listener to reach the fragments built in initData.
   */
  static FinanceFlowFragment getFinanceFragment(FinanceFlowActivity self) {
    return self.financeFlowFragment;
  }

  static TransactionFlowFragment getTransactionFragment(FinanceFlowActivity self) {
    return self.transactionFlowFragment;
  }

  static void switchFragmentFor(FinanceFlowActivity self, FinanceFlowPresenter fragment) {
    self.switchFragment(fragment);
  }


  /**
   * The customer id comes from customer when present, else from customerCompany.companyId.
   * rangeType is always 4, and type 0 or 1 becomes flowType, matching the getFlowType checks
   * elsewhere.
   */
  private FinanceFlowPageRequest createPageRequest(int type) {
    FinanceFlowPageRequest request = new FinanceFlowPageRequest();
    request.customerId = customer == null ? customerCompany.companyId : customer.customerEntity.customerId;
    request.rangeType = 4;
    request.flowType = type;
    return request;
  }

  @Override
  protected void onPreInit() {
    activity = this;
    // Both extras are deserialized independently and either may be null; later code falls back
    // from customer to customerCompany.
    customer = (Customer) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer"));
    customerCompany = (CustomerCompany) SerializeUtils.deserialize(getIntent().getByteArrayExtra("customer_company"));
  }

  public void choosePrinterAndPrint(Customer customer, boolean printDetail, boolean printTransactions, int fromSource) {
    // A cloud printer alone gives target 0 directly, and a default local printer alone gives 1.
    // When both exist or neither does, a dialog lists cloud then local, so its positions match
    // those values.
    boolean serviceEnable = printerManager.getServiceCloudPrinter() != null;
    boolean hasDefaultDevice = printerManager.getDefaultPrinter() != null;
    // 最后一个参数：0 云打印，1 本地打印
    if (serviceEnable && !hasDefaultDevice) {
      presenter.printStatement(customer, printDetail, printTransactions, fromSource, 0);
    } else if (!serviceEnable && hasDefaultDevice) {
      presenter.printStatement(customer, printDetail, printTransactions, fromSource, 1);
    } else {
      List cloudItem = new ArrayList();
      cloudItem.add(new ListSelectBean(getString(R.string.cloud_print)));
      cloudItem.add(new ListSelectBean(getString(R.string.local_print)));

      BottomListDialog bottomListDialog = new BottomListDialog(activity, cloudItem, getString(R.string.select_print_type), R.style.BottomDialog);
      bottomListDialog.setOnItemSelectedListener((b, o) -> printWithSelectedDevice(customer, printDetail, printTransactions, fromSource, b, (SortableItem) o));
      bottomListDialog.show();
    }
  }

  @Override
  protected void onPostInit() {
    // Tab 0 shows the finance fragment and any other position shows the transaction fragment.
    // Reselecting a tab does nothing.
    binding.topBar.setOnTabSelectListener(new OnTabSelectListener() {
      @Override
      public void onTabReselect(int position) {

      }
      @Override
      public void onTabSelect(int position) {
        if (position == 0) {
          switchFragment(getFinanceFragment(FinanceFlowActivity.this));
        } else {
          switchFragment(getTransactionFragment(FinanceFlowActivity.this));
        }
      }
    });

    // The right area of the top bar opens the menu, anchored to the top bar.
    binding.topBar.getRightRelativeLayout().setOnClickListener(v -> onRightMenuClick(v));
  }

  @Override
  protected void initData() {
    // Title order fixes the tab positions, so the financial title must stay first to match the
    // position 0 check in onPostInit.
    titles.add(getString(R.string.financial_flow));
    titles.add(getString(R.string.transaction_receipt));
    binding.topBar.setTitlesRes((String[])titles.toArray(new String[]{}));

    // Both fragments are created up front and reused across tab switches. Showing the finance
    // fragment sets presenter, which showMenu and every action need.
    financeFlowFragment = FinanceFlowFragment.newInstance(createPageRequest(0));
    transactionFlowFragment = TransactionFlowFragment.newInstance(createPageRequest(1));
    switchFragment(financeFlowFragment);
  }

  @Override
  protected ActivityFinanceFlowBinding createBinding() {
    return ActivityFinanceFlowBinding.inflate(getLayoutInflater());
  }

  /**
   * The contract each tab fragment fulfils. getFlowType returning 0 selects the finance menu and
   * source 10; any other value selects the transaction menu and source 11.
   */
  public interface FinanceFlowPresenter {
    void printStatement(Customer customer, boolean printDetail, boolean printTransactions, int fromSource, int which);

    void exportStatement(Customer customer, boolean includeOrderDetail, String title, boolean showBankInfo, boolean includeFlowDetail, int source);

    void forwardStatement();

    int getFlowType();
  }
}
