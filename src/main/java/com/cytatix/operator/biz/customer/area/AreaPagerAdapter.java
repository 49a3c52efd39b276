/*
 * Keeps an ordered list of page views for a ViewPager, with a parallel list of tab titles that
 * always stays the same length. Each added page starts with the "please choose" string resource as
 * its title. Callers find pages by identity through indexOfPage, rename them with setPageTitle,
 * and trim trailing pages with clearPagesFrom or removePage. Every change calls
 * notifyDataSetChanged so the pager and its linked tabs refresh. instantiateItem attaches the
 * stored view itself rather than building one, and isViewFromObject matches by reference.
 */
package com.cytatix.operator.biz.customer.area;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.paifa.operator.R;

import java.util.ArrayList;
import java.util.List;

class AreaPagerAdapter extends PagerAdapter {
    private List<View> views = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    public AreaPagerAdapter() {
    }

    public void addPage(View page) {
        views.add(page);
        titles.add(page.getResources().getString(R.string.please_choose));
        notifyDataSetChanged();
    }

    public int indexOfPage(View page) {
        return views.indexOf(page);
    }

    /**
     * Resets page pos to the prompt title and drops every page after it, keeping pos itself. For
     * example, with 4 pages and pos 1, pages 3 and 2 are removed, walking from the end so the
     * remaining indices stay valid. A pos at or past the size does nothing.
     */
    public void clearPagesFrom(int pos) {
        if (pos >= views.size()) return;
        titles.set(pos, views.get(pos).getResources().getString(R.string.please_choose));
        for (int i = views.size() - 1; i > pos; i--) {
            views.remove(i);
            titles.remove(i);
        }
        notifyDataSetChanged();
    }

    public void removePage(int pos) {
        views.remove(pos);
        titles.remove(pos);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    public void setPageTitle(int pos, String title) {
        titles.set(pos, title);
        notifyDataSetChanged();
    }

    public int getPageCount() {
        return views == null ? 0 : views.size();
    }


    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * The same view object is added each time. destroyItem detaches it from the container, so it
     * can be added again later.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }
}
