/*
 * Supplies a pager with fragments from a caller-owned list. getItemPosition always returns
 * POSITION_NONE, so each notifyDataSetChanged makes the pager drop and rebuild every page instead
 * of keeping existing ones.
 */
package com.cytatix.operator.biz.transfer.product;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentAdapter extends FragmentStatePagerAdapter {

    private List items;

    public FragmentAdapter(FragmentManager fm, List items) {
        super(fm);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int i) {
        return (Fragment) items.get(i);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
