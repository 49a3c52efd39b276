/*
 * Binds supplier names to list rows and, when default display is on, marks the row whose
 * supplierId matches the selected supplier with a highlighted background and a switch. The switch
 * shows that supplier's isDefault flag. Toggling it writes the flag onto that row's item and
 * reports the row position to the host through DefaultChangeListener.
 */
package com.cytatix.operator.biz.supplier.search;

import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.pojo.SupplierName;
import com.paifa.operator.R;

import java.util.List;

public class SupplierNameSearchAdapter extends BaseQuickAdapter<SupplierName, BaseViewHolder> {

    /**
     * While false, no row shows the switch or the selected background, whatever mSelectedSupplier
     * holds.
     */
    private boolean isShowDefault = false;

    private SupplierName mSelectedSupplier;

    private DefaultChangeListener mListener;

    SupplierNameSearchAdapter(int layoutResId, @Nullable List<SupplierName> data, SupplierName selectedSupplier) {
        super(layoutResId, data);
        mSelectedSupplier = selectedSupplier;
    }

    public void setListener(DefaultChangeListener mListener) {
        this.mListener = mListener;
    }

    public void setSelectedSupplier(SupplierName mSelectedSupplier) {
        this.mSelectedSupplier = mSelectedSupplier;
        notifyDataSetChanged();
    }

    /**
     * Unlike setSelectedSupplier this does not refresh the list, so it only affects rows bound
     * after the call.
     */
    public void setShowDefault(boolean showDefault) {
        this.isShowDefault = showDefault;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SupplierName item) {
        holder.setText(R.id.tv_title, item.companyName);
        SwitchCompat ivSelect = holder.getView(R.id.iv_select);
        // Recycled holders keep the previous row's listener, so it is detached before the reset;
        // otherwise setChecked(false) would fire it for the old item.
        ivSelect.setOnCheckedChangeListener(null);
        ivSelect.setChecked(false);
        if (mSelectedSupplier != null && isShowDefault) {
            // Rows match by supplierId alone: with a selected id of 7, only rows whose id is 7
            // show the switch and selected background.
            holder.setVisible(R.id.iv_select, item.supplierId == mSelectedSupplier.supplierId);
            holder.getView(R.id.tv_bg).setSelected(item.supplierId == mSelectedSupplier.supplierId);
            if (item.supplierId == mSelectedSupplier.supplierId) {
                ivSelect.setChecked(mSelectedSupplier.isDefault);
            }
        } else {
            holder.setVisible(R.id.iv_select, false);
            holder.getView(R.id.tv_bg).setSelected(false);
        }
        // The toggle only acts if this row's id matches the selection at the moment of the toggle.
        // It updates the list item, and the host updates its own copy through the listener.
        ivSelect.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (item.supplierId == mSelectedSupplier.supplierId) {
                item.isDefault = isChecked;
                if (mListener != null) {
                    mListener.onDefaultChanged(holder.getLayoutPosition(), isChecked);
                }
            }
        });
    }

    public interface DefaultChangeListener {
        void onDefaultChanged(int position, boolean isDefault);
    }
}
