/*
 * Lists the ports in a pull-to-refresh list and routes the buy, renew, port-detail and
 * renew-record actions. The presenter loads data and calls back into showPorts and
 * updateServiceFees. showPorts refills the ports list that the adapter was built on.
 * updateServiceFees refills serviceFees and decides which buttons show. The item click and both
 * button handlers scan serviceFees for the first fee of a matching type to get a template id, so
 * they do nothing until a fee with a nonzero template has arrived. onPreInit must create the lists
 * before initData builds the adapter over ports, and onPostInit attaches listeners to that
 * adapter.
 */
package com.cytatix.operator.biz.more.setting.portmanager;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.databinding.ActivityPortManagerBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Port;
import com.cytatix.operator.pojo.ServiceFee;
import com.cytatix.operator.utils.LocaleUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 端口管理
 */
public class PortManagerActivity extends PortManagerActivityHilt<PortManagerPresenter, ActivityPortManagerBinding>
        implements View.OnClickListener {

    /**
     * createPresenter hands back this injected instance; PortManagerMembersInjector is what
     * assigns it.
     */
    @Inject
    PortManagerPresenter presenter;
    private PortManagerAdapter adapter;
    /**
     * The same list instance the adapter renders. It is assigned only in onPreInit and is
     * otherwise changed in place by showPorts.
     */
    private List<Port> ports;
    /**
     * The latest fees from updateServiceFees: entries of type 3 feed the buy button, and entries
     * of type 1 feed renew and the port-detail extras.
     */
    private List<ServiceFee> serviceFees;

    /**
     * Opens the detail for the tapped port and passes whether the renew button is visible as
     * show_renew. In that case the first type-1 fee supplies template_id and
     * renew_max_port_number. If that fee's templateId is 0, or no type-1 fee exists, the method
     * returns and no screen opens.
     */
    private void onPortItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(hostActivity, PortDetailActivity.class);
        intent.putExtra("port_id", ports.get(position).portId);
        // The renew button's visibility stands in for "a type-1 fee exists", as set by
        // updateServiceFees.
        boolean needRenew = binding.tvNeedRenew.getVisibility() == View.VISIBLE;
        intent.putExtra("show_renew", needRenew);
        if (needRenew) {
            long templateId = 0;
            int templateMaxPortNum = 0;
            for (ServiceFee serviceFee : serviceFees) {
                if (serviceFee.type == 1) {
                    templateId = serviceFee.templateId;
                    templateMaxPortNum = serviceFee.renewMaxPortNum;
                    break;
                }
            }
            if (templateId == 0) {
                return;
            }
            intent.putExtra("renew_max_port_number", templateMaxPortNum);
            intent.putExtra("template_id", templateId);
        }
        startActivity(intent);
    }

    private void onRenewRecordClick(View view) {
        startActivity(new Intent(hostActivity, RenewRecordActivity.class));
    }

    /**
     * Linear scan for the first match; an empty list gives false.
     */
    private boolean hasServiceFeeType(int type) {
        for (ServiceFee serviceFee : serviceFees) {
            if (serviceFee.type == type) {
                return true;
            }
        }
        return false;
    }

    /**
     * Replaces the fee list and maps two flags to button visibility. Both types show both buttons.
     * Type 3 alone shows only buy, restyled white on orange. Type 1 alone shows only renew, and
     * neither type hides both. For example, fees of types [1, 3] leave both visible.
     */
    public void updateServiceFees(List<ServiceFee> serviceFees) {
        this.serviceFees.clear();
        this.serviceFees.addAll(serviceFees);

        boolean hasBuyFee = hasServiceFeeType(3);
        boolean hasRenewFee = hasServiceFeeType(1);
        if (hasBuyFee && hasRenewFee) {
            binding.tvNeedRenew.setVisibility(View.VISIBLE);
            binding.tvBuyPort.setVisibility(View.VISIBLE);
        } else if (hasBuyFee) {
            binding.tvNeedRenew.setVisibility(View.GONE);
            binding.tvBuyPort.setVisibility(View.VISIBLE);
            binding.tvBuyPort.setTextColor(ContextCompat.getColor(hostActivity, R.color.white));
            binding.tvBuyPort.setBackground(ContextCompat.getDrawable(hostActivity, R.drawable.selector_orange));
        } else if (hasRenewFee) {
            binding.tvNeedRenew.setVisibility(View.VISIBLE);
            binding.tvBuyPort.setVisibility(View.GONE);
        } else {
            binding.tvBuyPort.setVisibility(View.GONE);
            binding.tvNeedRenew.setVisibility(View.GONE);
        }
    }

    @Override
    protected PortManagerPresenter createPresenter() {
        return presenter;
    }

    /**
     * Both lists are created here, before initData builds the adapter over ports, so later
     * clear/addAll calls never meet null.
     */
    @Override
    protected void onPreInit() {
        super.onPreInit();
        ports = new ArrayList<>();
        serviceFees = new ArrayList<>();
    }

    @Override
    protected void onPostInit() {
        setClickListeners(this, binding.tvNeedRenew, binding.tvBuyPort);

        // Refresh reloads from the start (true), while load-more asks for the next page (false).
        binding.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.loadPorts(true);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.loadPorts(false);
            }
        });

        // adapter is assigned only in initData, so this needs initData to have run first.
        adapter.setOnItemClickListener((adapter, view, position) -> onPortItemClick(adapter, view, position));

        binding.topBar.getRightRelativeLayout().setOnClickListener(view -> onRenewRecordClick(view));
    }

    @Override
    protected void initData() {
        // The renew-record button starts hidden and is shown below only when notBoss() is false.
        binding.topBar.getRightRelativeLayout().setVisibility(View.GONE);
        // For language id 5, the title and right text shrink to 15sp and 12sp.
        if (LocaleUtils.resolveLanguageId() == 5) {
            binding.topBar.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            binding.topBar.getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }

        adapter = new PortManagerAdapter(R.layout.item_of_port_manager, ports);
        binding.rvPort.setLayoutManager(new LinearLayoutManager(hostActivity));
        binding.rvPort.setHasFixedSize(true);
        binding.rvPort.setItemAnimator(new DefaultItemAnimator());
        binding.rvPort.addItemDecoration(new SpaceItemDecoration(hostActivity.getResources()
                .getDimensionPixelOffset(R.dimen.dp_10), 1));
        binding.rvPort.setAdapter(adapter);

        // This is skipped when corpType is 1. serviceFees can then stay empty, and the buy and
        // renew handlers return early.
        if (DIProvider.getStockManager().getSyncManager().getCorporation().corpType != 1) {
            presenter.loadPortList();
        }
        //只有老板显示续费记录
        binding.topBar.getRightRelativeLayout().setVisibility(DIProvider.getProductManager().getStaff().notBoss() ? View.GONE : View.VISIBLE);

        // The first load starts from the first page, like a pull-to-refresh.
        presenter.loadPorts(true);
    }

    /**
     * Buy passes the first type-3 fee's templateId to BuyPortActivity. Renew passes the first
     * type-1 fee's templateId and renewMaxPortNum to ChoosePortActivity. A templateId of 0, which
     * includes having no matching fee, makes either branch do nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_buy_port) {
            long templateId = 0;
            for (ServiceFee serviceFee : serviceFees) {
                if (serviceFee.type == 3) {
                    templateId = serviceFee.templateId;
                    break;
                }
            }
            if (templateId == 0) {
                return;
            }
            Intent intent = new Intent(hostActivity, BuyPortActivity.class);
            intent.putExtra("template_id", templateId);
            startActivity(intent);
        } else if (id == R.id.tv_need_renew) {
            long templateId = 0;
            int templateMaxPortNum = 0;
            for (ServiceFee serviceFee : serviceFees) {
                if (serviceFee.type == 1) {
                    templateId = serviceFee.templateId;
                    templateMaxPortNum = serviceFee.renewMaxPortNum;
                    break;
                }
            }
            if (templateId == 0) {
                return;
            }
            ChoosePortActivity.launch(hostActivity, templateId, templateMaxPortNum, false, false, null, null);
        }
    }

    @Override
    protected ActivityPortManagerBinding createBinding() {
        return ActivityPortManagerBinding.inflate(getLayoutInflater());
    }

    /**
     * Ends both the refresh and load-more animations, whichever one ran, then shows the empty
     * image only when ports is empty. INVISIBLE keeps the image's layout space.
     */
    public void updateEmptyView() {
        binding.refreshLayout.finishLoadMore();
        binding.refreshLayout.finishRefresh();

        if (ports.isEmpty()) {
            binding.ivEmpty.setVisibility(View.VISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The rows shown become exactly portList, so on load-more portList must already include
     * earlier pages to keep them. hasMore turns load-more on or off, and the refill happens in
     * place so the adapter, built over this same list, sees it.
     */
    public void showPorts(List<Port> portList, boolean hasMore) {
        binding.refreshLayout.setEnableLoadMore(hasMore);
        ports.clear();
        ports.addAll(portList);
        adapter.notifyDataSetChanged();

        updateEmptyView();
    }
}
