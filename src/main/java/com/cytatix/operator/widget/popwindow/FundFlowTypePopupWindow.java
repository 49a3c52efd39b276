/*
 * Shows a popup with two three-column grids of flow types, one for income and one for expense, and
 * reports the chosen items through OnChooseListener. The constructor copies the given lists into
 * two FlowTypeAdapters, routes item taps to a selection handler for each grid, and hooks up the
 * clear and confirm buttons. Selection state lives on the item objects themselves, so the tap
 * handlers, onClearClick and onConfirmClick all read and write the same flags. In each grid, the
 * first item and the other items cannot be selected together. Confirm collects the selected items,
 * hands them to the listener if one is set, and then dismisses.
 */
package com.cytatix.operator.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Selectable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.biz.more.fund.FlowTypeAdapter;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.utils.ScreenUtils2;
import com.cytatix.operator.widget.BasePopup;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 【自定义资金流水】选择类型popwindow
 */
public class FundFlowTypePopupWindow {

    /**
     * Receives the selected income and expense items in grid order when confirm is tapped; either
     * list is empty if nothing in that grid is selected.
     */
    public interface OnChooseListener {
        void onChoose(List<CustomFlowType> incomeList, List<CustomFlowType> expenseList);
    }

    protected PopupWindow popupWindow;
    protected PopupWindow.OnDismissListener dismissListener;
    protected OnChooseListener listener;


    //filter views
    protected RecyclerView incomeRecycler;
    protected FlowTypeAdapter incomeAdapter;
    protected RecyclerView expenseRecycler;
    protected FlowTypeAdapter expenseAdapter;


    public FundFlowTypePopupWindow(Context context, List<CustomFlowType> incomeList, List<CustomFlowType> expenseList) {
        View pWView = View.inflate(context, R.layout.layout_of_fund_choose_type_pw, null);

        // The ArrayList copies hold the same CustomFlowType objects as the caller's lists, so taps
        // change the selection on the caller's items; only the list containers are new.
        List<Selectable> tempIncomeList = new ArrayList<>(incomeList);
        List<Selectable> tempExpenseList = new ArrayList<>(expenseList);

        //设置XXPopupWindow
        BasePopup basePopup = new BasePopup(context, pWView, true);
        popupWindow = basePopup.getPopupWindow();

        //筛选点击事件
        incomeRecycler = pWView.findViewById(R.id.rv_income_type);
        incomeAdapter = new FlowTypeAdapter(R.layout.item_of_fund_choose_flow_type, tempIncomeList);
        // Both grids use three columns, and the last SpaceItemDecoration argument matches that
        // count, so the two must change together.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        incomeRecycler.setLayoutManager(layoutManager);
        incomeRecycler.setHasFixedSize(true);
        incomeRecycler.setItemAnimator(new DefaultItemAnimator());
        incomeRecycler.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelOffset(R.dimen.dp_22), 0, 3));
        incomeRecycler.setAdapter(incomeAdapter);
        // Selection is driven by child-view clicks, not whole-item clicks.
        incomeAdapter.setOnItemChildClickListener((adapter, view, position) -> onIncomeItemChildClick(adapter, view, position));

        expenseRecycler = pWView.findViewById(R.id.rv_expense_type);
        expenseAdapter = new FlowTypeAdapter(R.layout.item_of_fund_choose_flow_type, tempExpenseList);
        GridLayoutManager layoutManager2 = new GridLayoutManager(context, 3);
        expenseRecycler.setLayoutManager(layoutManager2);
        expenseRecycler.setHasFixedSize(true);
        expenseRecycler.setItemAnimator(new DefaultItemAnimator());
        expenseRecycler.addItemDecoration(new SpaceItemDecoration(context.getResources().getDimensionPixelOffset(R.dimen.dp_22), 0, 3));
        expenseRecycler.setAdapter(expenseAdapter);
        expenseAdapter.setOnItemChildClickListener((adapter, view, position) -> onExpenseItemChildClick(adapter, view, position));

        pWView.findViewById(R.id.ll_clear).setOnClickListener(v -> onClearClick(v));
        pWView.findViewById(R.id.tv_confirm).setOnClickListener(v -> onConfirmClick(v));
        //设置监听事件
        popupWindow.setOnDismissListener(() -> onDismiss());
    }

    /**
     * 收入筛选点击
     */
    private void onIncomeItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Selectable bean = ((Selectable) adapter.getData().get(position));
        // Tapping the first item while it is selected only deselects it. Tapping it while
        // unselected selects it and clears items 1 to n. Tapping any other item clears the first
        // and toggles the tapped one. Example: with A first and selected, tapping B gives A off
        // and B on; tapping B again leaves nothing selected.
        if (position == 0 && bean.getSelected()) {
            bean.setSelected(false);
        } else {
            if (position == 0) {
                bean.setSelected(true);
                for (int i = 1; i < incomeAdapter.getData().size(); i++) {
                    Selectable itemBean = (incomeAdapter.getData().get(i));
                    itemBean.setSelected(false);
                }
            } else {
                Selectable firstItem = (incomeAdapter.getData().get(0));
                firstItem.setSelected(false);
                bean.setSelected(!bean.getSelected());
            }
        }

        // The whole grid is rebound because one tap can change several items.
        incomeAdapter.notifyDataSetChanged();
    }

    /**
     * 支出筛选点击
     */
    private void onExpenseItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Same rules as the income handler, but the tapped item is read and written through the
        // CustomFlowType isSelect field, while the first item and the rest go through
        // Selectable.setSelected.
        CustomFlowType bean = ((CustomFlowType) adapter.getData().get(position));
        if (position == 0 && bean.isSelect) {
            bean.isSelect = false;
        } else {
            if (position == 0) {
                bean.isSelect = true;
                for (int i = 1; i < expenseAdapter.getData().size(); i++) {
                    Selectable itemBean = (expenseAdapter.getData().get(i));
                    itemBean.setSelected(false);
                }
            } else {
                Selectable firstItem = (expenseAdapter.getData().get(0));
                firstItem.setSelected(false);
                bean.isSelect = !bean.isSelect;
            }
        }

        expenseAdapter.notifyDataSetChanged();
    }

    /**
     * Resets both grids so only their first item is selected; an empty grid is left as is.
     */
    private void onClearClick(View view) {
        for (int i = 0; i < incomeAdapter.getData().size(); i++) {
            Selectable itemBean = (incomeAdapter.getData().get(i));
            itemBean.setSelected(i == 0);
        }
        for (int i = 0; i < expenseAdapter.getData().size(); i++) {
            Selectable itemBean = (expenseAdapter.getData().get(i));
            itemBean.setSelected(i == 0);
        }
        incomeAdapter.notifyDataSetChanged();
        expenseAdapter.notifyDataSetChanged();
    }


    /**
     * Builds new lists of the selected items in grid order. The cast to CustomFlowType holds
     * because both adapters are filled only from CustomFlowType lists, in the constructor and in
     * updateData.
     */
    private void onConfirmClick(View view) {
        if (listener != null) {
            List<CustomFlowType> incomeTypes = new ArrayList<>();
            for (Selectable bean : incomeAdapter.getData()) {
                if (bean.getSelected()) {
                    incomeTypes.add((CustomFlowType) bean);
                }
            }
            List<CustomFlowType> expenseTypes = new ArrayList<>();
            for (Selectable bean : expenseAdapter.getData()) {
                if (bean.getSelected()) {
                    expenseTypes.add((CustomFlowType) bean);
                }
            }
            listener.onChoose(incomeTypes, expenseTypes);
        }
        // Runs even without a listener, so confirm always closes the popup.
        popupWindow.dismiss();
    }

    /**
     * Forwards the dismissal to the listener from setOnDismissListener, which may be null.
     */
    private void onDismiss() {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * 更新界面数据
     */
    public void updateData(List<CustomFlowType> incomeList, List<CustomFlowType> expenseList) {
        // Replaces both grids' data with new copies of the given lists; as in the constructor, the
        // items themselves are shared with the caller.
        List<Selectable> tempIncomeList = new ArrayList<>(incomeList);
        List<Selectable> tempExpenseList = new ArrayList<>(expenseList);
        incomeAdapter.setNewData(tempIncomeList);
        expenseAdapter.setNewData(tempExpenseList);
        incomeAdapter.notifyDataSetChanged();
        expenseAdapter.notifyDataSetChanged();
    }

    public void setOnChooseListener(OnChooseListener listener) {
        this.listener = listener;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void show(Activity activity, View anchor) {
        ScreenUtils2.showPopupWindow(activity, anchor, popupWindow);
    }

}
