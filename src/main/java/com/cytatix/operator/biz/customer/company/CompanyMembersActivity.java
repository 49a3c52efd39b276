/*
 * Screen that lists the members of one company and, in a second list, customers offered as
 * candidates to add. The start helper passes the company and customer ids as extras. onPreInit
 * reads them and creates the backing lists, initData binds two adapters to those lists and asks
 * the presenter to load, and onPostInit attaches the row click handlers. The presenter calls back
 * with members plus statistics and with candidates. Confirming a dialog sends an update or delete
 * request that carries the company id, the chosen customer's id and the current customer id.
 */
package com.cytatix.operator.biz.customer.company;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.biz.customer.merge.ChooseMergeCustomerActivity;
import com.cytatix.operator.databinding.ActivityCompanyMembersBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.remote.model.response.CompanyMembersStatistics;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.cytatix.operator.widget.TwoButtonDialog;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 公司成员列表
 */
public class CompanyMembersActivity extends HiltInjectedBindingActivity implements CompanyMembersView {

  @Inject
  CompanyMembersPresenter injectedPresenter;

  /**
   * Owned by this screen and handed by reference to the adapters, so new results are copied in
   * with clear and addAll; assigning a new list would leave the adapters showing the old one.
   */
  private List<Customer> members;
  private List<Customer> recommendMembers;
  private CompanyMembersAdapter membersAdapter;
  private CompanyMembersAdapter recommendAdapter;

  /**
   * Read from the extras in onPreInit; a missing extra gives 0.
   */
  private long customerId;
  private long companyId;

  public static void start(Context context, long companyId, long customerId) {
    Intent intent = new Intent(context, CompanyMembersActivity.class);
    // Both ids go in as long extras under the keys that onPreInit reads back.
    intent.putExtra("company_id", companyId);
    intent.putExtra("customer_id", customerId);
    context.startActivity(intent);
  }

  @Override
  protected CompanyMembersPresenterApi createPresenter() {
    return injectedPresenter;
  }

  @Override
  protected void onPreInit() {
    super.onPreInit();
    members = new ArrayList<>();
    recommendMembers = new ArrayList<>();
    companyId = getIntent().getLongExtra("company_id", 0);
    customerId = getIntent().getLongExtra("customer_id", 0);
  }

  @Override
  protected void onPostInit() {
    super.onPostInit();

    // Needs the adapters from initData, which are null until it has run. The position indexes the
    // same list the adapter shows.
    recommendAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      if (view.getId() == R.id.iv_order_placing) {
        showAddMemberDialog(recommendMembers.get(position));
      }
    });

    membersAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      if (view.getId() == R.id.tv_remove) {
        showRemoveMemberDialog(members.get(position));
      }
    });

    // The top bar's right area opens the customer picker for adding a member.
    binding.topBar.getRightRelativeLayout().setOnClickListener(this::onAddMemberClick);
  }

  @Override
  protected void initData() {
    // The false flag gives rows the remove action; the recommend adapter below passes true to show
    // the add controls instead.
    membersAdapter = new CompanyMembersAdapter(R.layout.item_of_company_members, members, false);
    binding.rvMembers.setLayoutManager(new LinearLayoutManager(hostActivity));
    binding.rvMembers.setHasFixedSize(true);
    binding.rvMembers.setItemAnimator(new DefaultItemAnimator());
    binding.rvMembers.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    binding.rvMembers.setAdapter(membersAdapter);

    recommendAdapter = new CompanyMembersAdapter(R.layout.item_of_company_members, recommendMembers, true);
    binding.rvRecommend.setLayoutManager(new LinearLayoutManager(hostActivity));
    binding.rvRecommend.setHasFixedSize(true);
    binding.rvRecommend.setItemAnimator(new DefaultItemAnimator());
    binding.rvRecommend.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
    binding.rvRecommend.setAdapter(recommendAdapter);

    // Loading starts only after both adapters exist, so the presenter callbacks can notify them.
    presenter.loadMembers(companyId, customerId);
  }

  @Override
  public void showMembersWithStatistics(List<Customer> members, CompanyMembersStatistics statistics) {
    this.members.clear();
    this.members.addAll(members);
    membersAdapter.notifyDataSetChanged();

    // 更新统计数据
    if (DIProvider.getProductManager().getStaff().notBoss()) {
      binding.tvTotal.setText(
              String.format(getString(R.string.members_list_total_format1),
                      String.valueOf(statistics.companyMembers))
      );
    } else {
      binding.tvTotal.setText(
              String.format(getString(R.string.members_list_total_format2),
                      String.valueOf(statistics.companyMembers),
                      NumberFormatUtils.formatDecimal(statistics.companyTotalAmount, 2),
                      NumberFormatUtils.formatDecimal(statistics.companyBalance, 2))
      );
    }
  }

  @Override
  public void showCustomerList(List<Customer> members) {
    // An empty result only hides the section; earlier entries stay in recommendMembers and its
    // adapter.
    if (members.isEmpty()) {
      binding.tvRecommendHint.setVisibility(View.GONE);
      binding.rvRecommend.setVisibility(View.GONE);
    } else {
      binding.tvRecommendHint.setVisibility(View.VISIBLE);
      binding.rvRecommend.setVisibility(View.VISIBLE);
      recommendMembers.clear();
      recommendMembers.addAll(members);
      recommendAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public long getCompanyId() {
    return companyId;
  }

  @Override
  public void showLoadError() {
    // A load failure closes the screen instead of leaving an empty list.
    hostActivity.finish();
  }

  private void onAddMemberClick(View v) {
    Intent intent = new Intent(hostActivity, ChooseMergeCustomerActivity.class);
    intent.putExtra("customer_id", customerId);
    intent.putExtra("company_id", companyId);
    // The picker gets both ids plus this flag, which marks the request as adding a company member.
    intent.putExtra("add_relevance_member", true);
    startActivity(intent);
  }

  private void showAddMemberDialog(final Customer customer) {
    TwoButtonDialog dialog = new TwoButtonDialog.Builder()
        .setTitle(getString(R.string.confirm_add_member_title))
        .setContent(getString(R.string.confirm_add_member_content))
        .setRightText(getString(R.string.confirm_add_member))
        .setContentGravity(Gravity.START)
        .create(hostActivity);
    dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onLeftClick(View v) {}

      @Override
      public void onRightClick(View v) {
        // Argument order: company id, the selected customer's id, then the customer this screen
        // was opened for.
        presenter.updateMember(CompanyMembersActivity.this.companyId, customer.customerEntity.customerId, CompanyMembersActivity.this.customerId);
      }
    });
    dialog.show();
  }

  private void showRemoveMemberDialog(final Customer customer) {
    TwoButtonDialog dialog = new TwoButtonDialog.Builder()
        .setTitle(getString(R.string.remove_company_member_hint_title))
        .setRightText(getString(R.string.confirm_remove))
        .setContentGravity(Gravity.START)
        .create(hostActivity);
    dialog.setListener(new TwoButtonDialog.OnButtonClickListener() {
      @Override
      public void onLeftClick(View v) {}

      @Override
      public void onRightClick(View v) {
        // Same argument order as the add request; removal happens only through the dialog's right
        // button.
        presenter.deleteMember(CompanyMembersActivity.this.companyId, customer.customerEntity.customerId, CompanyMembersActivity.this.customerId);
      }
    });
    dialog.show();
  }

  @Override
  protected ActivityCompanyMembersBinding createBinding() {
    return ActivityCompanyMembersBinding.inflate(getLayoutInflater());
  }
}
