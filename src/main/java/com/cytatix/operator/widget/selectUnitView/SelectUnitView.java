/*
 * Compound view that inflates a three-column grid of product units and lets the user pick one. A
 * click marks that position as selected in UnitAdapter, redraws the grid, and reports the unit and
 * its index to the registered listener. While editing is limited, a click only shows a toast and
 * changes nothing. refreshUnits and setUnitList replace the data and the selected index together,
 * and setUnitList always selects index 0.
 */
package com.cytatix.operator.widget.selectUnitView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.utils.ToastUtils;
import com.cytatix.operator.widget.decoration.SpaceItemDecoration;
import com.paifa.operator.R;

import java.util.List;

public class SelectUnitView extends RelativeLayout {

    private UnitAdapter unitAdapter;
    private boolean editLimited = false;
    private Context context;
    private OnUnitSelectListener unitSelectListener;

    public SelectUnitView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public SelectUnitView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the layout's views directly under this RelativeLayout,
        // so rv_unit is found inside it.
        View view = inflater.inflate(R.layout.layout_select_unit_view, this);

        RecyclerView rvUnit = view.findViewById(R.id.rv_unit);
        rvUnit.addItemDecoration(new SpaceItemDecoration(20, 3));
        rvUnit.setLayoutManager(new GridLayoutManager(context, 3));
        unitAdapter = new UnitAdapter();
        rvUnit.setAdapter(unitAdapter);

        // A listener is set once here and reads editLimited at click time, so setEditLimited takes
        // effect without rebinding.
        unitAdapter.setOnItemClickListener((adapter, view1, position) -> onItemClick(adapter, view1, position));
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (editLimited) {
            ToastUtils.showShortRes(R.string.editing_order_limit_error);
            return;
        }

        unitAdapter.setSelectUnitIndex(position);
        // A full refresh is needed because the previously selected cell must also redraw as
        // unselected.
        unitAdapter.notifyDataSetChanged();

        if (unitSelectListener != null) {
            // getItem takes the same position that was just selected, so listeners receive a
            // matching unit and index.
            unitSelectListener.onUnitSelected(unitAdapter.getItem(position), position);
        }
    }

    /**
     * The list is untyped, but its items must be Product.Unit, since UnitAdapter and the listener
     * treat them that way.
     */
    public void refreshUnits(List data, int selectUnitIndex){
        if (unitAdapter != null) {
            // The index is set before setNewData, so the rebind that new data triggers already
            // sees it.
            unitAdapter.setSelectUnitIndex(selectUnitIndex);
            unitAdapter.setNewData(data);
        }
    }

    public void setEditLimited(boolean editLimited) {
        this.editLimited = editLimited;
    }

    public void setOnUnitSelectListener(OnUnitSelectListener onUnitSelectListener) {
        unitSelectListener = onUnitSelectListener;
    }

    public void setUnitList(List<Product.Unit> list) {
        refreshUnits(list, 0);
    }

    public interface OnUnitSelectListener {
        void onUnitSelected(Product.Unit unit, int unitIndex);
    }
}
