/*
 * Shows payment types in a swipeable list whose title carries their count, and turns taps,
 * swipe-menu choices and the name dialog into presenter requests. payTypes is the same list
 * instance the adapter holds, so it is changed in place, and each change is followed by a title
 * update and an adapter notify. One EditDialog serves both adding and renaming: editingPayType is
 * null for an add and holds the chosen item for a rename, and onNameConfirmed picks the request
 * from it. Tapping a row toggles the lowest bit (value 1) of its payTypeStatus on a copy and
 * refuses to clear the last enabled type; lists and deletions come back through showPayTypes and
 * removePayType.
 */
package com.cytatix.operator.biz.more.setting.paytype;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseMvpBindingActivity;
import com.cytatix.operator.databinding.ActivityReceiveMoneyWayBinding;
import com.cytatix.operator.pojo.PayType;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.EditDialog;
import com.cytatix.operator.widget.ListDividerDecoration;
import com.paifa.operator.R;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

import java.util.ArrayList;
import java.util.List;

public class PayTypeActivity extends BaseMvpBindingActivity<ActivityReceiveMoneyWayBinding, PayTypePresenter> implements OnItemMenuClickListener, OnItemClickListener, SwipeMenuCreator {
    private PayTypeAdapter adapter;
    /**
     * Null means the name dialog adds a new type; otherwise it is the list item being renamed.
     * onAddClick clears it and the edit menu item sets it.
     */
    private PayType editingPayType;
    private EditDialog nameDialog;
    /**
     * Shared with the adapter, so it must be cleared and refilled rather than replaced with a new
     * list.
     */
    private List payTypes;

    @Override
    protected PayTypePresenter createPresenter() {
        return new PayTypePresenter();
    }

    @Override
    protected ActivityReceiveMoneyWayBinding createBinding() {
        return ActivityReceiveMoneyWayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onPreInit() {
        this.nameDialog = new EditDialog(this.hostActivity, getString(R.string.add_new_receive_way), getString(R.string.input_new_receive_way_name), "");
        this.payTypes = new ArrayList();
    }

    @Override
    protected void onPostInit() {
        this.binding.topBar.getRightRelativeLayout().setOnClickListener(view -> onAddClick(view));
        this.nameDialog.setOnConfirmListener(value -> onNameConfirmed(value));
    }

    private void onAddClick(View v) {
        this.editingPayType = null;
        this.nameDialog.show();
        // Clears any text left over from an earlier add or edit.
        this.nameDialog.setInputText("");
    }

    @Override
    protected void initData() {
        // The list is still empty at this point, so the title shows a count of 0 until
        // showPayTypes runs.
        this.binding.topBar.setTitle(String.format(getString(R.string.receive_money_way_format), new Object[]{Integer.valueOf(this.payTypes.size())}));
        this.adapter = new PayTypeAdapter(this.hostActivity, this.payTypes);
        this.binding.rvReceiveWay.setLayoutManager(new LinearLayoutManager(this.hostActivity));
        this.binding.rvReceiveWay.setHasFixedSize(true);
        this.binding.rvReceiveWay.setItemAnimator(new DefaultItemAnimator());
        this.binding.rvReceiveWay.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        // This activity supplies the swipe menus and handles both menu clicks and row clicks.
        this.binding.rvReceiveWay.setSwipeMenuCreator(this);
        this.binding.rvReceiveWay.setOnItemMenuClickListener(this);
        this.binding.rvReceiveWay.setOnItemClickListener(this);
        this.binding.rvReceiveWay.setAdapter(this.adapter);
        this.presenter.loadPayTypes();
    }

    private void onNameConfirmed(String value) {
        // An empty name keeps the dialog open and shows a toast, so the user can retry.
        if (TextUtils.isEmpty(value)) {
            showToastMessage(getString(R.string.receive_way_name_is_null));
        } else if (this.editingPayType == null) {
            this.nameDialog.dismiss();
            this.presenter.addPayType(value);
        } else {
            this.nameDialog.dismiss();
            // The rename is sent on a copy with edit type 0, which leaves the list entry itself
            // unchanged.
            PayType payType = (PayType) SerializeUtils.copyObject(this.editingPayType);
            payType.payTypeName = value;
            this.presenter.updatePayType(payType, 0);
        }
    }

    public void showPayTypes(List payTypes) {
        this.payTypes.clear();
        this.payTypes.addAll(payTypes);
        this.binding.topBar.setTitle(String.format(getString(R.string.receive_money_way_format), new Object[]{Integer.valueOf(this.payTypes.size())}));
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
        int width = getResources().getDimensionPixelSize(R.dimen.dp_60);
        if (viewType > 5) {
            // Edit is added first and delete second, which gives them the menu positions 0 and 1
            // that the swipe-menu onItemClick checks.
            rightMenu.addMenuItem(new SwipeMenuItem(this.hostActivity).setBackgroundColor(ContextCompat.getColor(this.hostActivity, R.color.color_FCB606)).setText(getString(R.string.edit)).setTextColor(Color.WHITE).setWidth(width).setTextSize(17).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
            rightMenu.addMenuItem(new SwipeMenuItem(this.hostActivity).setBackgroundColor(ContextCompat.getColor(this.hostActivity, R.color.kpRed)).setText(getString(R.string.delete)).setTextColor(Color.WHITE).setWidth(width).setTextSize(17).setHeight(ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onItemClick(SwipeMenuBridge menuBridge, int position) {
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();
        int menuPosition = menuBridge.getPosition();
        // Only the right-hand menu is handled, since it is the one these items are added to; the
        // library reports that menu as direction -1.
        if (direction == -1) {
            if (menuPosition == 0) {
                this.editingPayType = (PayType) this.payTypes.get(position);
                this.nameDialog.show();
                this.nameDialog.setInputText(this.editingPayType.payTypeName);
            } else if (menuPosition == 1) {
                // This only requests the deletion; the list itself changes later in removePayType.
                this.presenter.deletePayType((PayType) this.payTypes.get(position));
            }
        }
    }

    /**
     * Matches by payTypeId, because the passed object need not be the same instance as the one in
     * the list. Removes the first match and updates the title and rows; with no match, only the
     * toast appears.
     */
    public void removePayType(PayType payType) {
        showToastMessage(String.format(getString(R.string.delete_format), new Object[]{payType.payTypeName}));
        for (int i = 0; i < this.payTypes.size(); i++) {
            if (((PayType) this.payTypes.get(i)).payTypeId == payType.payTypeId) {
                this.payTypes.remove(i);
                this.binding.topBar.setTitle(String.format(getString(R.string.receive_money_way_format), new Object[]{Integer.valueOf(this.payTypes.size())}));
                this.adapter.notifyItemRemoved(i);
                return;
            }
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // Counts the types whose lowest status bit is set, which is the enabled state the adapter
        // draws as selected.
        int avaliableCount = 0;
        for (int i = 0; i < this.payTypes.size(); i++) {
            if ((1 & ((PayType) this.payTypes.get(i)).payTypeStatus) != 0) {
                avaliableCount++;
            }
        }
        // The toggle is applied to a copy, so the list entry keeps its old status.
        PayType curPayType = (PayType) SerializeUtils.copyObject((PayType) this.payTypes.get(position));
        int editType = 1;
        // Example: status 2 becomes 3 with edit type 1. Status 3 with two types enabled becomes 2
        // with edit type 2 (-2 is ~1). If it is the only enabled type, a message is shown and
        // nothing is sent.
        if ((curPayType.payTypeStatus & 1) == 0) {
            curPayType.payTypeStatus |= 1;
        } else if (avaliableCount > 1) {
            curPayType.payTypeStatus &= -2;
            editType = 2;
        } else {
            showMessage(getString(R.string.need_save_one_pay_type));
            return;
        }
        this.presenter.updatePayType(curPayType, editType);
    }
}
