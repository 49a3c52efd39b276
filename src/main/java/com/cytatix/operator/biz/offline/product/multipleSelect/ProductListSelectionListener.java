/*
 * State listener the multiple-select fragment installs on its list fragment. It reaches the
 * fragment's private adapter and count logic through the fragment's static accessors.
 */
package com.cytatix.operator.biz.offline.product.multipleSelect;

import com.cytatix.operator.biz.product.list.common.ProductListFragment;
import com.cytatix.operator.databinding.FragmentOfflineProductMultipleChoiceBinding;

class ProductListSelectionListener implements ProductListFragment.StateListener {
    final OfflineProductMultipleSelectFragment fragment;

    ProductListSelectionListener(OfflineProductMultipleSelectFragment multipleSelectFragment) {
        this.fragment = multipleSelectFragment;
    }

    @Override
    public void onDataLoaded() {
        // After a load, recomputes the count with the same inversion used for item clicks. With
        // select-all checked it is the item count minus the excluded ids; otherwise it is the size
        // of the map.
        int selectCount = OfflineProductMultipleSelectFragment.accessAdapter(fragment).getSelectProductIds()
            .size();
        OfflineProductMultipleSelectFragment.accessUpdateSelectCount(fragment,
            fragment.binding.cbAllSelect.isChecked()
                ? OfflineProductMultipleSelectFragment.accessAdapter(fragment).getItemCount() - selectCount : selectCount);
    }

    @Override
    public void onFilterChanged(int selectCount) {
        // For any count other than 1, reapplies the current select-all state, which empties the
        // selection map and resets the shown count.
        if (selectCount != 1) {
            OfflineProductMultipleSelectFragment.accessApplySelectAll(fragment,
                fragment.binding.cbAllSelect.isChecked());
        }
    }
}
